// Stand-in for the Xaero world map's screen, opened on a block of a dimension and right-clicked there.
package xaero.map.gui;

import java.util.ArrayList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import xaero.map.gui.dropdown.rightclick.RightClickOption;

public class GuiMap extends Screen implements IRightClickableElement {
    private int rightClickX;
    private int rightClickZ;
    private ResourceKey<Level> rightClickDim;

    public GuiMap(ResourceKey<Level> dimension, int blockX, int blockZ) {
        rightClickDim = dimension;
        rightClickX = blockX;
        rightClickZ = blockZ;
    }

    @Override
    public ArrayList<RightClickOption> getRightClickOptions() {
        ArrayList<RightClickOption> options = new ArrayList<>();
        options.add(new RightClickOption("X: " + rightClickX + ", Z: " + rightClickZ, options.size(), this) {
            @Override public void onAction(Screen screen) {}
        });
        return options;
    }
}
