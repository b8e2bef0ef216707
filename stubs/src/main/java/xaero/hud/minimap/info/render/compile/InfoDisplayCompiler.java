// Stand-in for the Xaero minimap's info display compiler: the lines shown under the minimap.
package xaero.hud.minimap.info.render.compile;

import java.util.List;
import net.minecraft.network.chat.Component;

public record InfoDisplayCompiler(List<Component> lines) {

    public void addLine(Component line) { lines.add(line); }
}
