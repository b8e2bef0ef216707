// Stand-in for the Xaero minimap's writer: only its highlight handler.
package xaero.common.minimap.write;

import xaero.common.minimap.highlight.DimensionHighlighterHandler;

public class MinimapWriter {
    private final DimensionHighlighterHandler highlightHandler;

    public MinimapWriter(DimensionHighlighterHandler highlightHandler) { this.highlightHandler = highlightHandler; }

    public DimensionHighlighterHandler getDimensionHighlightHandler() { return highlightHandler; }
}
