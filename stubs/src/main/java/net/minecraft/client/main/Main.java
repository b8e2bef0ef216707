// Stand-in for the Minecraft client, the two Xaero maps it runs and the server it is connected to,
// driven by one command a line on standard input.
package net.minecraft.client.main;

import cc.zenvotia.xaero.ClaimsSyncPayload;
import io.netty.buffer.Unpooled;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import xaero.hud.minimap.module.MinimapSession;
import xaero.map.WorldMapSession;
import xaero.map.gui.GuiMap;
import xaero.map.gui.dropdown.rightclick.RightClickOption;

public final class Main {

    /**
     * The arguments go unused, whereas Minecraft's main parses launch options from them. The loop
     * ends when standard input ends, not when a window closes.
     */
    public static void main(String[] args) throws IOException {
        Minecraft mc = Minecraft.getInstance();
        WorldMapSession worldMap = WorldMapSession.start();
        MinimapSession minimap = MinimapSession.start();
        mc.player = new LocalPlayer(new ClientPacketListener());
        mc.level = new Level(key("minecraft:overworld"));
        List<ClaimsSyncPayload.Entry> queued = new ArrayList<>();
        GuiMap screen = null;
        List<RightClickOption> options = List.of();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // At most six fields, so a label with spaces such as Beta (Subclaim) stays whole in
            // a[5].
            String[] a = line.trim().split("\\s+", 6);
            try {
                switch (a[0]) {
                    case "claim" -> queued.add(new ClaimsSyncPayload.Entry(Identifier.parse(a[1]).toString(), Integer.parseInt(a[2]), Integer.parseInt(a[3]),
                            a[5], Integer.parseInt(a[4].substring(1), 16)));
                    case "sync" -> {
                        // The server writes the payload's id, then the payload with its codec
                        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
                        buf.writeUtf(ClaimsSyncPayload.ID.id().toString(), 32767);
                        ClaimsSyncPayload.CODEC.encode(buf, new ClaimsSyncPayload(Integer.parseInt(a[1]), List.copyOf(queued)));
                        queued.clear();
                        // The bytes go straight to the listener on this thread instead of being
                        // read off a network connection.
                        mc.player.connection.handleCustomPayload(buf);
                    }
                    case "dimension" -> mc.level = new Level(key(a[1]));
                    case "map" -> {
                        int x = Integer.parseInt(a[2]), z = Integer.parseInt(a[3]);
                        System.out.println(worldMap.getMapProcessor().getMapWorld().getDimension(key(a[1])).getHighlightHandler().draw(x, z));
                        System.out.println(minimap.getProcessor().getMinimapWriter().getDimensionHighlightHandler().draw(key(a[1]), x, z));
                    }
                    case "rightclick" -> {
                        screen = new GuiMap(key(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                        options = screen.getRightClickOptions();
                        options.forEach(System.out::println);
                    }
                    case "option" -> options.get(Integer.parseInt(a[1])).onAction(screen);
                    case "disconnect" -> {
                        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(mc.player.connection, mc);
                        mc.player = null;
                        mc.level = null;
                        System.out.println("disconnected");
                    }
                    default -> throw new IllegalArgumentException("unknown command " + a[0]);
                }
            } catch (RuntimeException e) {
                System.out.println(e + "\ncommands: claim <dimension> <chunkX> <chunkZ> <#RRGGBB> <label>, sync <revision>,"
                        + " dimension <dimension>, map|rightclick <dimension> <blockX> <blockZ>, option <n>, disconnect");
            }
        }
    }

    private static ResourceKey<Level> key(String dimension) {
        return new ResourceKey<>(Identifier.parse(dimension));
    }
}
