// Stand-in for the Xaero minimap's processor: only its writer.
package xaero.common.minimap;

import xaero.common.minimap.write.MinimapWriter;

public class MinimapProcessor {
    private final MinimapWriter minimapWriter;

    public MinimapProcessor(MinimapWriter minimapWriter) { this.minimapWriter = minimapWriter; }

    public MinimapWriter getMinimapWriter() { return minimapWriter; }
}
