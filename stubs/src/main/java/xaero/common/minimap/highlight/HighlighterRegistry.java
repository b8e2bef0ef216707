// Stand-in for the Xaero minimap's highlighter registry: closed to new highlighters by end().
package xaero.common.minimap.highlight;

import java.util.ArrayList;
import java.util.List;

public class HighlighterRegistry {
    private List<AbstractHighlighter> highlighters = new ArrayList<>();

    public void register(AbstractHighlighter highlighter) { highlighters.add(highlighter); }

    public void end() { highlighters = List.copyOf(highlighters); }

    public List<AbstractHighlighter> getHighlighters() { return highlighters; }
}
