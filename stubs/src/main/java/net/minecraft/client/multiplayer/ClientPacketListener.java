// Stand-in for Minecraft's client connection: commands go out to the stand-in server, custom
// payload packets come in as an id followed by the payload's bytes.
package net.minecraft.client.multiplayer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;

public class ClientPacketListener {

    /**
     * This only prints, whereas Minecraft's listener sends the command to the server as a packet.
     */
    public void sendCommand(String command) { System.out.println("server received /" + command); }

    public void handleCustomPayload(FriendlyByteBuf buf) { ClientPlayNetworking.receive(Identifier.parse(buf.readUtf(32767)), buf); }
}
