// Stand-in for the Xaero minimap's highlighter: what it draws in a region and a chunk, and its tooltip.
package xaero.common.minimap.highlight;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import xaero.hud.minimap.info.render.compile.InfoDisplayCompiler;

public abstract class AbstractHighlighter {

    public abstract boolean regionHasHighlights(ResourceKey<Level> dimension, int regionX, int regionZ);

    public abstract boolean chunkIsHighlit(ResourceKey<Level> dimension, int chunkX, int chunkZ);

    // The fill, then the north, east, south and west edges, as RGBA
    protected abstract int[] getColors(ResourceKey<Level> dimension, int chunkX, int chunkZ);

    public abstract void addChunkHighlightTooltips(InfoDisplayCompiler compiler, ResourceKey<Level> dimension,
                                                   int chunkX, int chunkZ, int width);
}
