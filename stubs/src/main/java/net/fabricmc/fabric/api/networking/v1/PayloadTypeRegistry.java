// Stand-in for Fabric API's payload type registry: the codec of each payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class PayloadTypeRegistry<B extends FriendlyByteBuf> {
    private static final PayloadTypeRegistry<FriendlyByteBuf> CLIENTBOUND_PLAY = new PayloadTypeRegistry<>();
    private final Map<Identifier, StreamCodec<? super B, ? extends CustomPacketPayload>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<FriendlyByteBuf> clientboundPlay() { return CLIENTBOUND_PLAY; }

    /**
     * A second codec for an id replaces the first here, while Fabric's registry throws on a
     * duplicate.
     */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) {
        codecs.put(type.id(), codec);
    }

    public CustomPacketPayload decode(Identifier id, B buf) { return codecs.get(id).decode(buf); }
}
