// Stand-in for the Xaero minimap's chunk highlighter: the array that getColors fills.
package xaero.common.minimap.highlight;

public abstract class ChunkHighlighter extends AbstractHighlighter {
    protected final int[] resultStore = new int[5];

    protected ChunkHighlighter(boolean coversWholeChunk) {}
}
