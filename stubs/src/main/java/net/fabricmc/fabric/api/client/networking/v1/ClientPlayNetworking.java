// Stand-in for Fabric API's client play networking: one global receiver a payload id.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type,
                                                                                PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    // Decodes the bytes with the codec registered for the id and hands the payload to its receiver
    public static void receive(Identifier id, FriendlyByteBuf buf) {
        CustomPacketPayload payload = PayloadTypeRegistry.clientboundPlay().decode(id, buf);
        PlayPayloadHandler handler = RECEIVERS.get(id);
        if (handler != null) handler.receive(payload, new Context(Minecraft.getInstance()));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {

        void receive(T payload, Context context);
    }

    /**
     * The context holds only the client, while Fabric's also gives the player and a response
     * sender.
     */
    public record Context(Minecraft client) {}
}
