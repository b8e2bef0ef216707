// Stand-in for the Xaero world map's session: started with its highlighter registry closed,
// usable while the game has a level.
package xaero.map;

import net.minecraft.client.Minecraft;
import xaero.map.highlight.HighlighterRegistry;
import xaero.map.world.MapWorld;

public class WorldMapSession {
    private static WorldMapSession current;
    private final MapProcessor mapProcessor;

    private WorldMapSession(MapProcessor mapProcessor) { this.mapProcessor = mapProcessor; }

    public static WorldMapSession start() {
        HighlighterRegistry registry = new HighlighterRegistry();
        registry.end();
        System.out.println("world map highlighters: " + registry.getHighlighters().stream().map(h -> h.getClass().getSimpleName()).toList());
        return current = new WorldMapSession(new MapProcessor(new MapWorld(registry)));
    }

    public static WorldMapSession getCurrentSession() { return current; }

    public boolean isUsable() { return Minecraft.getInstance().level != null; }

    public MapProcessor getMapProcessor() { return mapProcessor; }
}
