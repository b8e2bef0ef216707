// Stand-in for the Xaero world map's processor: only its map world.
package xaero.map;

import xaero.map.world.MapWorld;

public class MapProcessor {
    private final MapWorld mapWorld;

    public MapProcessor(MapWorld mapWorld) { this.mapWorld = mapWorld; }

    public MapWorld getMapWorld() { return mapWorld; }
}
