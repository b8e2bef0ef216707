// Stand-in for the Xaero minimap's HUD modules: only the minimap and its current session.
package xaero.hud.minimap;

import xaero.hud.minimap.module.MinimapSession;

public final class BuiltInHudModules {
    public static final HudModule<MinimapSession> MINIMAP = new HudModule<>();

    public static final class HudModule<S> {
        private S currentSession;

        public S getCurrentSession() { return currentSession; }

        public void setCurrentSession(S session) { currentSession = session; }
    }
}
