// Stand-in for Minecraft's client: the player, the level and the game thread's task runner.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public Level level;

    public static Minecraft getInstance() { return INSTANCE; }

    // The stand-in game has one thread, so a task runs at once on it.
    public void execute(Runnable task) { task.run(); }
}
