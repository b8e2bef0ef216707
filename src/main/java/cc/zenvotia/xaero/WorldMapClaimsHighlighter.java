/*
 * Plugs the claim cache into the world map's chunk highlighting, answering region, chunk, colour
 * and tooltip queries from ClientClaimCache. Unlike the minimap version, it also supplies a region
 * hash that ties the world map's cached region highlights to the cache revision. It also adds
 * claim labels to tooltips for both world map chunks and minimap block hovers.
 */
package cc.zenvotia.xaero;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import xaero.map.highlight.ChunkHighlighter;

public final class WorldMapClaimsHighlighter extends ChunkHighlighter {

    public WorldMapClaimsHighlighter() {
        super(true);
    }

    @Override
    public int calculateRegionHash(ResourceKey<Level> dimension, int regionX, int regionZ) {
        // Every region gets the same hash, the cache revision, so after a sync with a new
        // revision, or a clear, every region's hash changes at once and its highlights are
        // rebuilt.
        return ClientClaimCache.revision();
    }

    @Override
    public boolean regionHasHighlights(ResourceKey<Level> dimension, int regionX, int regionZ) {
        return ClientClaimCache.regionHasHighlights(dimension, regionX, regionZ);
    }

    @Override
    public boolean chunkIsHighlit(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
        return ClientClaimCache.get(dimension, chunkX, chunkZ) != null;
    }

    @Override
    protected int[] getColors(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
        ClientClaimCache.Claim claim = ClientClaimCache.get(dimension, chunkX, chunkZ);
        if (claim == null) return null;
        int fill = ClientClaimCache.fillRgba(claim.rgb());
        int border = ClientClaimCache.borderRgba(claim.rgb());
        // Same layout as the minimap: slot 0 is the fill, then edges for z-1, x+1, z+1 and x-1,
        // each drawn as a border only where the neighbour's label differs.
        resultStore[0] = fill;
        resultStore[1] = ClientClaimCache.sameOwner(claim, ClientClaimCache.get(dimension, chunkX, chunkZ - 1)) ? fill : border;
        resultStore[2] = ClientClaimCache.sameOwner(claim, ClientClaimCache.get(dimension, chunkX + 1, chunkZ)) ? fill : border;
        resultStore[3] = ClientClaimCache.sameOwner(claim, ClientClaimCache.get(dimension, chunkX, chunkZ + 1)) ? fill : border;
        resultStore[4] = ClientClaimCache.sameOwner(claim, ClientClaimCache.get(dimension, chunkX - 1, chunkZ)) ? fill : border;
        return resultStore;
    }

    @Override
    public Component getChunkHighlightSubtleTooltip(
            ResourceKey<Level> dimension, int chunkX, int chunkZ) {
        ClientClaimCache.Claim claim = ClientClaimCache.get(dimension, chunkX, chunkZ);
        return claim == null ? null : Component.literal(claim.label()).withColor(claim.rgb());
    }

    @Override
    public Component getChunkHighlightBluntTooltip(
            ResourceKey<Level> dimension, int chunkX, int chunkZ) {
        // Both tooltip styles show the same coloured label.
        return getChunkHighlightSubtleTooltip(dimension, chunkX, chunkZ);
    }

    @Override
    public void addMinimapBlockHighlightTooltips(List<Component> list, ResourceKey<Level> dimension,
                                                 int blockX, int blockZ, int width) {
        // Converts block to chunk by a flooring divide by 16: block -1 lies in chunk -1, and block
        // 17 in chunk 1.
        ClientClaimCache.Claim claim = ClientClaimCache.get(dimension, blockX >> 4, blockZ >> 4);
        if (claim != null) {
            list.add(Component.literal(claim.label()).withColor(claim.rgb()));
        }
    }
}
