// Stand-in for Minecraft's level: only the dimension it is in.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

public record Level(ResourceKey<Level> dimension) {}
