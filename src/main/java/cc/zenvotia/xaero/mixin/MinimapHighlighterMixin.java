package cc.zenvotia.xaero.mixin;

import cc.zenvotia.xaero.MinimapClaimsHighlighter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xaero.common.minimap.highlight.AbstractHighlighter;
import xaero.common.minimap.highlight.HighlighterRegistry;

/**
 * Anchor mixin for the Xaero Minimap integration. Hooks into
 * {@code HighlighterRegistry.end()} and registers our highlighter at the
 * head of the method body.
 *
 * <p>Marked {@code @Pseudo} since the target class may be absent.
 */
@Pseudo
@Mixin(value = HighlighterRegistry.class, remap = false)
public abstract class MinimapHighlighterMixin {

    @Shadow
    public abstract void register(AbstractHighlighter highlighter);

    /**
     * Injected at HEAD, so the highlighter is registered before the original body of end() runs.
     * Each call to end() registers a new instance.
     */
    @Inject(method = "end", at = @At("HEAD"))
    private void zenvotia$registerMinimapClaims(CallbackInfo ci) {
        register(new MinimapClaimsHighlighter());
    }
}
