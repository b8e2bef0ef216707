// Stand-in for Minecraft's text component: a literal text and its colour.
package net.minecraft.network.chat;

public record Component(String text, int color) {

    /**
     * White here, whereas Minecraft's literal sets no colour.
     */
    public static Component literal(String text) { return new Component(text, 0xFFFFFF); }

    public Component withColor(int color) { return new Component(text, color); }

    @Override
    public String toString() { return String.format("%s #%06X", text, color); }
}
