// Stand-in for the Xaero minimap's highlights: draws a chunk with the registered highlighters.
package xaero.common.minimap.highlight;

import java.util.ArrayList;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import xaero.hud.minimap.info.render.compile.InfoDisplayCompiler;

public class DimensionHighlighterHandler {
    private final HighlighterRegistry registry;

    public DimensionHighlighterHandler(HighlighterRegistry registry) { this.registry = registry; }

    public void requestRefresh() { System.out.println("minimap: refresh requested"); }

    // The colours of each highlighter that has the block's chunk, then the info display's lines
    public String draw(ResourceKey<Level> dimension, int blockX, int blockZ) {
        int chunkX = blockX >> 4, chunkZ = blockZ >> 4;
        StringBuilder out = new StringBuilder("minimap:");
        InfoDisplayCompiler compiler = new InfoDisplayCompiler(new ArrayList<>());
        for (AbstractHighlighter h : registry.getHighlighters()) {
            if (!h.regionHasHighlights(dimension, chunkX >> 5, chunkZ >> 5) || !h.chunkIsHighlit(dimension, chunkX, chunkZ)) continue;
            int[] c = h.getColors(dimension, chunkX, chunkZ);
            out.append(String.format(" fill %08X, edges N %08X E %08X S %08X W %08X,", c[0], c[1], c[2], c[3], c[4]));
            h.addChunkHighlightTooltips(compiler, dimension, chunkX, chunkZ, 200);
        }
        return out.append(" lines ").append(compiler.lines()).toString();
    }
}
