/*
 * Holds the latest claim snapshot on the client and answers per-chunk and per-region lookups for
 * both map highlighters. update rebuilds everything from a payload and clear empties it, and both
 * then ask the map mods to redraw. Dimensions are keyed by their identifier string, and chunks or
 * regions by two coordinates packed into one long.
 */
package cc.zenvotia.xaero;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ClientClaimCache {

    private static final Logger LOG = LoggerFactory.getLogger("Zenvotia Xaero");

    public record Claim(String label, int rgb) {}

    private static volatile int revision = 0;

    /**
     * Replaced as a whole and not changed after it is assigned, so readers on other threads see
     * either the old map or the finished new one.
     */
    private static volatile Map<String, Map<Long, Claim>> byDimension = Map.of();

    /**
     * Region keys holding at least one claim, so highlighters can skip empty regions without
     * checking each chunk.
     */
    private static volatile Map<String, Set<Long>> regionsByDimension = Map.of();

    public static void update(ClaimsSyncPayload payload) {
        Map<String, Map<Long, Claim>> next = new HashMap<>();
        Map<String, Set<Long>> regions = new HashMap<>();
        for (ClaimsSyncPayload.Entry e : payload.entries()) {
            next.computeIfAbsent(e.dimension(), k -> new HashMap<>())
                    .put(pack(e.x(), e.z()), new Claim(e.label(), e.rgb()));
            // A map region spans 32x32 chunks
            regions.computeIfAbsent(e.dimension(), k -> new HashSet<>())
                    .add(pack(e.x() >> 5, e.z() >> 5));
        }
        byDimension = next;
        regionsByDimension = regions;
        revision = payload.revision();
        LOG.info("Synced {} claims (rev {})", payload.entries().size(), revision);
        refreshXaero();
    }

    public static void clear() {
        byDimension = Map.of();
        regionsByDimension = Map.of();
        // Bumps the local revision so the world map's region hashes change and its cached
        // highlights are redrawn.
        revision++;
        refreshXaero();
    }

    private static void refreshXaero() {
        // Throwable is caught so that an error or unloadable class in one map mod blocks neither
        // the other refresh nor the caller.
        try {
            XaeroRefresh.refreshWorldMap();
        } catch (Throwable ignored) {}
        try {
            XaeroRefresh.refreshMinimap();
        } catch (Throwable ignored) {}
    }

    public static int revision() {
        return revision;
    }

    public static boolean regionHasHighlights(ResourceKey<Level> dimension, int regionX, int regionZ) {
        if (dimension == null) return false;
        Set<Long> regs = regionsByDimension.get(dimension.identifier().toString());
        return regs != null && regs.contains(pack(regionX, regionZ));
    }

    public static Claim get(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
        if (dimension == null) return null;
        Map<Long, Claim> map = byDimension.get(dimension.identifier().toString());
        return map == null ? null : map.get(pack(chunkX, chunkZ));
    }

    // RGB to RGBA with a translucent alpha for the chunk fill
    public static int fillRgba(int rgb) {
        // Example: 0xFF8800 becomes 0xFF880048; any top byte in rgb is dropped first.
        return ((rgb & 0x00FFFFFF) << 8) | 0x48;
    }

    // RGB to RGBA with a mostly opaque alpha for claim borders
    public static int borderRgba(int rgb) {
        return ((rgb & 0x00FFFFFF) << 8) | 0xD0;
    }

    public static boolean sameOwner(Claim a, Claim b) {
        // Compares labels only, so neighbouring chunks with the same label but different colours
        // still draw no border between them.
        return a != null && b != null && a.label.equals(b.label);
    }

    // Packs two ints into one long key: x in the high half, z in the low half
    private static long pack(int x, int z) {
        // Masking z stops its sign extension from overwriting x; for example, x=-1, z=2 packs to
        // 0xFFFFFFFF00000002.
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }
}
