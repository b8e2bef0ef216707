/*
 * Plugs the claim cache into the minimap's chunk highlighting, answering region, chunk, colour and
 * tooltip queries with lookups in ClientClaimCache. Colours are a fill plus one edge per side, and
 * an edge is drawn only where the neighbouring chunk has no claim or a different label.
 */
package cc.zenvotia.xaero;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import xaero.common.minimap.highlight.ChunkHighlighter;
import xaero.hud.minimap.info.render.compile.InfoDisplayCompiler;

public final class MinimapClaimsHighlighter extends ChunkHighlighter {

    public MinimapClaimsHighlighter() {
        super(true);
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
        // Unclaimed chunks get no colours.
        if (claim == null) return null;
        int fill = ClientClaimCache.fillRgba(claim.rgb());
        int border = ClientClaimCache.borderRgba(claim.rgb());
        // Slot 0 is the fill, and slots 1 to 4 are the edges toward z-1, x+1, z+1 and x-1; each
        // takes the fill colour when that neighbour has the same label, so adjacent claims merge.
        resultStore[0] = fill;
        resultStore[1] = ClientClaimCache.sameOwner(claim, ClientClaimCache.get(dimension, chunkX, chunkZ - 1)) ? fill : border;
        resultStore[2] = ClientClaimCache.sameOwner(claim, ClientClaimCache.get(dimension, chunkX + 1, chunkZ)) ? fill : border;
        resultStore[3] = ClientClaimCache.sameOwner(claim, ClientClaimCache.get(dimension, chunkX, chunkZ + 1)) ? fill : border;
        resultStore[4] = ClientClaimCache.sameOwner(claim, ClientClaimCache.get(dimension, chunkX - 1, chunkZ)) ? fill : border;
        // resultStore is an inherited field, so the same array is returned and overwritten on each
        // call.
        return resultStore;
    }

    @Override
    public void addChunkHighlightTooltips(InfoDisplayCompiler compiler,
                                          ResourceKey<Level> dimension, int chunkX, int chunkZ, int width) {
        ClientClaimCache.Claim claim = ClientClaimCache.get(dimension, chunkX, chunkZ);
        if (claim != null) {
            compiler.addLine(Component.literal(claim.label()).withColor(claim.rgb()));
        }
    }
}
