/*
 * Reads the resource at a fixed location through the given locator and passes it to
 * ColorMap.setColorMap. An IOException is swallowed, so setColorMap is simply not called.
 */
package unnamed;

import java.io.IOException;

public final class PacketSender implements Reloadable {
    private SetBlockCommand2 connection;
    private static ResourceLocation packetCodec;

    @Override
    public final void visit(final ResourceLocator locator) {
        try {
            ColorMap.setColorMap(RenderStateHelper.readLocator(locator, packetCodec));
        } catch (final IOException ex) {}
    }
    
    static {
        PacketSender.packetCodec = new ResourceLocation(FallbackStrings.stringTable[95]);
    }
}
