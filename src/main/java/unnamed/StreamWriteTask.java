/*
 * Loads the image at a fixed resource location through the given locator and writes it as a
 * texture, skipping silently when loading fails.
 */
package unnamed;

import java.io.IOException;

public final class StreamWriteTask implements Acceptor {
    private EntryListOverlay output;
    private static ResourceLocation DEFAULT_BUFFER;
    private CarpetBlock carpetBlock;
    private EntryListRenderer renderer;
    private ResourceEntry resource;

    @Override
    public final void visit(ResourceLocator i) {
        try {
            Texture.write(MipmapGenerator.write(i, DEFAULT_BUFFER));
        } catch (IOException ioexception) {
            return;
        }
    }

    static {
        DEFAULT_BUFFER = new ResourceLocation(StringPool.strings[94]);
    }
}
