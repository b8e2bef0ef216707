// Stand-in for the Xaero world map's highlights of one dimension: draws a chunk with the
// registered highlighters and caches each region's hash until the cache is cleared.
package xaero.map.highlight;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class DimensionHighlighterHandler {
    private final ResourceKey<Level> dimension;
    private final HighlighterRegistry registry;
    private final Map<Long, Integer> hashes = new HashMap<>();

    public DimensionHighlighterHandler(ResourceKey<Level> dimension, HighlighterRegistry registry) {
        this.dimension = dimension;
        this.registry = registry;
    }

    public void clearCachedHashes() {
        hashes.clear();
        System.out.println("world map " + dimension.identifier() + ": cached hashes cleared");
    }

    // The region's cached hash, then the colours and tooltips of each highlighter that has the chunk
    public String draw(int blockX, int blockZ) {
        int chunkX = blockX >> 4, chunkZ = blockZ >> 4, regionX = chunkX >> 5, regionZ = chunkZ >> 5;
        List<AbstractHighlighter> highlighters = registry.getHighlighters();
        int hash = hashes.computeIfAbsent(((long) regionX << 32) | (regionZ & 0xFFFFFFFFL), key -> highlighters.stream()
                .mapToInt(h -> h.calculateRegionHash(dimension, regionX, regionZ)).reduce(0, (a, b) -> a * 31 + b));
        StringBuilder out = new StringBuilder("world map: region hash " + hash);
        List<Component> blockTooltips = new ArrayList<>();
        for (AbstractHighlighter h : highlighters) {
            h.addMinimapBlockHighlightTooltips(blockTooltips, dimension, blockX, blockZ, 200);
            if (!h.regionHasHighlights(dimension, regionX, regionZ) || !h.chunkIsHighlit(dimension, chunkX, chunkZ)) continue;
            int[] c = h.getColors(dimension, chunkX, chunkZ);
            out.append(String.format(", fill %08X, edges N %08X E %08X S %08X W %08X", c[0], c[1], c[2], c[3], c[4]))
                    .append(", subtle ").append(h.getChunkHighlightSubtleTooltip(dimension, chunkX, chunkZ))
                    .append(", blunt ").append(h.getChunkHighlightBluntTooltip(dimension, chunkX, chunkZ));
        }
        return out.append(", block tooltips ").append(blockTooltips).toString();
    }
}
