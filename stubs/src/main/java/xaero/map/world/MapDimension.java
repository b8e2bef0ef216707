// Stand-in for one dimension of the Xaero world map: only its highlight handler.
package xaero.map.world;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import xaero.map.highlight.DimensionHighlighterHandler;
import xaero.map.highlight.HighlighterRegistry;

public class MapDimension {
    private final DimensionHighlighterHandler highlightHandler;

    public MapDimension(ResourceKey<Level> dimension, HighlighterRegistry registry) {
        highlightHandler = new DimensionHighlighterHandler(dimension, registry);
    }

    public DimensionHighlighterHandler getHighlightHandler() { return highlightHandler; }
}
