/*
 * Carries the server's full claim list to the client as one custom packet: a revision number, then
 * one entry per claimed chunk giving its dimension, chunk x and z, an owner label and a colour.
 * CODEC writes and reads the fields in one fixed order, so a change to either side must be
 * mirrored in the other.
 */
package cc.zenvotia.xaero;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ClaimsSyncPayload(int revision, List<ClaimsSyncPayload.Entry> entries)
        implements CustomPacketPayload {

    public static final Type<ClaimsSyncPayload> ID =
            new Type<>(Identifier.parse("zenvotia:claims_sync"));

    public static final StreamCodec<FriendlyByteBuf, ClaimsSyncPayload> CODEC = StreamCodec.of(
            (buf, p) -> {
                // Revision, count and coordinates are VarInts, so small values stay short, while
                // any negative value takes five bytes.
                buf.writeVarInt(p.revision);
                buf.writeVarInt(p.entries.size());
                for (Entry e : p.entries) {
                    // Strings longer than 128 or 64 characters make the write fail, and the reader
                    // enforces the same limits.
                    buf.writeUtf(e.dimension, 128);
                    buf.writeVarInt(e.x);
                    buf.writeVarInt(e.z);
                    buf.writeUtf(e.label, 64);
                    buf.writeInt(e.rgb);
                }
            },
            buf -> {
                int rev = buf.readVarInt();
                // Caps the declared entry count so a bad packet can't force a huge allocation
                int size = Math.min(buf.readVarInt(), 100_000);
                List<Entry> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(new Entry(
                            buf.readUtf(128),
                            buf.readVarInt(),
                            buf.readVarInt(),
                            buf.readUtf(64),
                            buf.readInt()));
                }
                return new ClaimsSyncPayload(rev, list);
            }
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        // Returning ID lets the networking layer match this payload to its registered codec and
        // receiver.
        return ID;
    }

    public record Entry(String dimension, int x, int z, String label, int rgb) {}
}
