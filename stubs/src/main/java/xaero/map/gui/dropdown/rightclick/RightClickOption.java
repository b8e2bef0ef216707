// Stand-in for an option of the Xaero world map's right-click menu.
package xaero.map.gui.dropdown.rightclick;

import net.minecraft.client.gui.screens.Screen;
import xaero.map.gui.IRightClickableElement;

public abstract class RightClickOption {
    private final String name;
    private final int index;

    public RightClickOption(String name, int index, IRightClickableElement target) {
        this.name = name;
        this.index = index;
    }

    public abstract void onAction(Screen screen);

    @Override
    public String toString() { return index + ". " + name; }
}
