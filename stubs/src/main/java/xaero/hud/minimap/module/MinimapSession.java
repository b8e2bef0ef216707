// Stand-in for the Xaero minimap's session: started with its highlighter registry closed.
package xaero.hud.minimap.module;

import xaero.common.minimap.MinimapProcessor;
import xaero.common.minimap.highlight.DimensionHighlighterHandler;
import xaero.common.minimap.highlight.HighlighterRegistry;
import xaero.common.minimap.write.MinimapWriter;
import xaero.hud.minimap.BuiltInHudModules;

public class MinimapSession {
    private final MinimapProcessor processor;

    private MinimapSession(MinimapProcessor processor) { this.processor = processor; }

    public static MinimapSession start() {
        HighlighterRegistry registry = new HighlighterRegistry();
        registry.end();
        System.out.println("minimap highlighters: " + registry.getHighlighters().stream().map(h -> h.getClass().getSimpleName()).toList());
        MinimapSession session = new MinimapSession(new MinimapProcessor(new MinimapWriter(new DimensionHighlighterHandler(registry))));
        BuiltInHudModules.MINIMAP.setCurrentSession(session);
        return session;
    }

    public MinimapProcessor getProcessor() { return processor; }
}
