package cc.zenvotia.xaero.mixin;

import cc.zenvotia.xaero.ClientClaimCache;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xaero.map.gui.GuiMap;
import xaero.map.gui.IRightClickableElement;
import xaero.map.gui.dropdown.rightclick.RightClickOption;

/**
 * Mixin on {@code xaero.map.gui.GuiMap} to append claim options to the
 * right-click dropdown.
 *
 * <p>At the return of {@code getRightClickOptions()} the chunk that was
 * right-clicked is known and we can check {@link ClientClaimCache} for a
 * claim there. Depending on whether there's a claim we add different options:
 *
 * <ul>
 *   <li><b>No claim here</b> → "Claima chunk" + "Claima per citta"</li>
 *   <li><b>Claimed</b> → "Gestisci claim" + "Imposta/Rimuovi Subclaim"
 *       + "Unclaim chunk"</li>
 * </ul>
 *
 * <p>Each option runs the corresponding {@code /claim} or {@code /unclaim}
 * command. Only "Gestisci claim" closes the map before sending.
 */
@Mixin(value = GuiMap.class, remap = false)
public abstract class GuiMapRightClickMixin {

    @Shadow private int rightClickX;
    @Shadow private int rightClickZ;
    @Shadow private ResourceKey<Level> rightClickDim;

    @Inject(method = "getRightClickOptions", at = @At("RETURN"))
    private void zenvotia$addClaimOptions(CallbackInfoReturnable<ArrayList<RightClickOption>> cir) {
        // Runs after the original method has built its list, so claim entries always come last.
        // options.size() is read before each add, so each entry's index equals its position.
        ArrayList<RightClickOption> options = cir.getReturnValue();
        if (options == null) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null || rightClickDim == null) return;
        // The cache lookup and every command use only chunk coordinates, so options appear only
        // when the clicked dimension matches the player's current level.
        if (!rightClickDim.equals(mc.level.dimension())) return; // stessa dimensione della mappa aperta

        // floorDiv rounds toward negative infinity, so block -1 gives chunk -1 and 17 gives chunk
        // 1; plain division would put block -1 in chunk 0.
        int cx = Math.floorDiv(rightClickX, 16);
        int cz = Math.floorDiv(rightClickZ, 16);

        // At runtime this is the GuiMap instance; the cast goes through Object because the
        // compiler sees only the abstract mixin class.
        IRightClickableElement self = (IRightClickableElement) (Object) this;

        ClientClaimCache.Claim claim = ClientClaimCache.get(rightClickDim, cx, cz);
        if (claim == null) {
            // Chunk libero: claim singola e claim di citta
            options.add(new RightClickOption("Claima chunk", options.size(), self) {
                @Override public void onAction(Screen screen) {
                    zenvotia$send(screen, "claim at " + cx + " " + cz, false);
                }
            });
            options.add(new RightClickOption("Claima per città", options.size(), self) {
                @Override public void onAction(Screen screen) {
                    zenvotia$send(screen, "claim town " + cx + " " + cz, false);
                }
            });
        } else {
            // Chunk claimato: gestione del claim, subclaim (imposta o
            // rimuovi a seconda dell'etichetta) e unclaim.
            options.add(new RightClickOption("Gestisci claim", options.size(), self) {
                @Override public void onAction(Screen screen) {
                    zenvotia$send(screen, "claim manage " + cx + " " + cz, true);
                }
            });
            // The label suffix only picks the text; both labels send the same subclaim command.
            boolean isSub = claim.label().endsWith("(Subclaim)");
            options.add(new RightClickOption(isSub ? "Rimuovi Subclaim" : "Imposta Subclaim", options.size(), self) {
                @Override public void onAction(Screen screen) {
                    zenvotia$send(screen, "claim subclaim " + cx + " " + cz, false);
                }
            });
            options.add(new RightClickOption("Unclaim chunk", options.size(), self) {
                @Override public void onAction(Screen screen) {
                    zenvotia$send(screen, "unclaim at " + cx + " " + cz, false);
                }
            });
        }
    }

    /**
     * Sends a command to the server. {@code closeMap=true} chiude la
     * mappa prima di mandare il comando.
     */
    @Unique
    private static void zenvotia$send(Screen screen, String command, boolean closeMap) {
        Minecraft mc = Minecraft.getInstance();
        // With no player or connection the command is silently dropped.
        if (mc.player == null || mc.player.connection == null) return;
        // Only "Gestisci claim" passes true; the map is closed before the command goes out.
        if (closeMap && screen != null) screen.onClose();
        mc.player.connection.sendCommand(command);
    }
}
