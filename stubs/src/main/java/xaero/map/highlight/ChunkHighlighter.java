// Stand-in for the Xaero world map's chunk highlighter: the array that getColors fills.
package xaero.map.highlight;

public abstract class ChunkHighlighter extends AbstractHighlighter {
    protected final int[] resultStore = new int[5];

    protected ChunkHighlighter(boolean coversWholeChunk) {}
}
