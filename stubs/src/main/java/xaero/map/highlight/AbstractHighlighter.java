// Stand-in for the Xaero world map's highlighter: what it draws in a region, a chunk and a tooltip.
package xaero.map.highlight;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public abstract class AbstractHighlighter {

    public abstract int calculateRegionHash(ResourceKey<Level> dimension, int regionX, int regionZ);

    public abstract boolean regionHasHighlights(ResourceKey<Level> dimension, int regionX, int regionZ);

    public abstract boolean chunkIsHighlit(ResourceKey<Level> dimension, int chunkX, int chunkZ);

    // The fill, then the north, east, south and west edges, as RGBA
    protected abstract int[] getColors(ResourceKey<Level> dimension, int chunkX, int chunkZ);

    public abstract Component getChunkHighlightSubtleTooltip(ResourceKey<Level> dimension, int chunkX, int chunkZ);

    public abstract Component getChunkHighlightBluntTooltip(ResourceKey<Level> dimension, int chunkX, int chunkZ);

    public abstract void addMinimapBlockHighlightTooltips(List<Component> list, ResourceKey<Level> dimension,
                                                          int blockX, int blockZ, int width);
}
