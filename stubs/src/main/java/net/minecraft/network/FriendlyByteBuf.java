// Stand-in for Minecraft's packet buffer over a Netty buffer: VarInts, capped UTF-8 strings, ints.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift == 35) throw new IllegalArgumentException("VarInt too big");
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    // maxLength caps the characters, and so the UTF-8 bytes at three a character
    public void writeUtf(String s, int maxLength) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // Too-long strings throw IllegalArgumentException here, whereas Minecraft throws Netty's
        // EncoderException, and DecoderException when reading.
        if (s.length() > maxLength) throw new IllegalArgumentException("String too long");
        writeVarInt(bytes.length);
        source.writeBytes(bytes);
    }

    public String readUtf(int maxLength) {
        int length = readVarInt();
        if (length < 0 || length > maxLength * 3) throw new IllegalArgumentException("String too long");
        String s = source.readCharSequence(length, StandardCharsets.UTF_8).toString();
        if (s.length() > maxLength) throw new IllegalArgumentException("String too long");
        return s;
    }

    public void writeInt(int value) { source.writeInt(value); }

    public int readInt() { return source.readInt(); }
}
