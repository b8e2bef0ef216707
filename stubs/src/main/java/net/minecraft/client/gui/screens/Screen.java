// Stand-in for Minecraft's screen: closing one prints it.
package net.minecraft.client.gui.screens;

public class Screen {

    /**
     * This only prints, whereas Minecraft's onClose sets no screen, returning to the game.
     */
    public void onClose() { System.out.println(getClass().getSimpleName() + " closed"); }
}
