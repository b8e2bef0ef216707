// Stand-in for the Xaero world map's world: a map dimension for each dimension shown so far.
package xaero.map.world;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import xaero.map.highlight.HighlighterRegistry;

public class MapWorld {
    private final Map<ResourceKey<Level>, MapDimension> dimensions = new LinkedHashMap<>();
    private final HighlighterRegistry registry;

    public MapWorld(HighlighterRegistry registry) { this.registry = registry; }

    public MapDimension getDimension(ResourceKey<Level> dimension) {
        return dimensions.computeIfAbsent(dimension, key -> new MapDimension(key, registry));
    }

    public List<MapDimension> getDimensionsList() { return List.copyOf(dimensions.values()); }
}
