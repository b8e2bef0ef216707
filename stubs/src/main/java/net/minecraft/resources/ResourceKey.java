// Stand-in for Minecraft's resource key: a typed identifier, equal when the identifiers are.
package net.minecraft.resources;

/**
 * Minecraft's key also names its registry.
 */
public record ResourceKey<T>(Identifier identifier) {}
