/*
 * Tells both map mods to redraw claim highlights after the cache changes. The world map path
 * clears each dimension's cached highlight hashes so regions are recomputed against the new
 * revision, and the minimap path asks its highlight handler for a refresh. Each path returns
 * quietly when a session, world, processor or handler is absent.
 */
package cc.zenvotia.xaero;

import xaero.common.minimap.MinimapProcessor;
import xaero.hud.minimap.BuiltInHudModules;
import xaero.hud.minimap.module.MinimapSession;
import xaero.map.WorldMapSession;
import xaero.map.highlight.DimensionHighlighterHandler;
import xaero.map.world.MapDimension;
import xaero.map.world.MapWorld;

final class XaeroRefresh {

    static void refreshWorldMap() {
        WorldMapSession session = WorldMapSession.getCurrentSession();
        if (session == null || !session.isUsable()) return;
        MapWorld world = session.getMapProcessor().getMapWorld();
        if (world == null) return;
        // Every dimension is cleared, not only the current one, because the snapshot covers all
        // dimensions.
        for (MapDimension dim : world.getDimensionsList()) {
            DimensionHighlighterHandler handler = dim.getHighlightHandler();
            if (handler != null) handler.clearCachedHashes();
        }
    }

    static void refreshMinimap() {
        MinimapSession session = BuiltInHudModules.MINIMAP.getCurrentSession();
        if (session == null) return;
        MinimapProcessor processor = session.getProcessor();
        if (processor == null || processor.getMinimapWriter() == null) return;
        xaero.common.minimap.highlight.DimensionHighlighterHandler handler = processor.getMinimapWriter().getDimensionHighlightHandler();
        if (handler != null) handler.requestRefresh();
    }
}
