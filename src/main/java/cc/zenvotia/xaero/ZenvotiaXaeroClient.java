/*
 * Wires the claim sync in at client start. It registers the payload codec for play-phase packets,
 * applies each received payload to ClientClaimCache on the client thread, and empties the cache on
 * disconnect so one server's claims do not carry over to the next.
 */
package cc.zenvotia.xaero;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public final class ZenvotiaXaeroClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        PayloadTypeRegistry.clientboundPlay()
                .register(ClaimsSyncPayload.ID, ClaimsSyncPayload.CODEC);

        ClientPlayNetworking.registerGlobalReceiver(ClaimsSyncPayload.ID, (payload, context) ->
                context.client().execute(() -> ClientClaimCache.update(payload)));

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientClaimCache.clear());
    }
}
