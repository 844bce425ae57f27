package unnamed;

import java.io.IOException;

/**
 * Texture state helpers the texture manager and the screenshot code use; the GL work is
 * MipmapGenerator's.
 */
public final class RenderStateHelper {
    /** The texture shown where a texture failed to load: the missing-art checkerboard. */
    public static ByteSink emptySink = createMissingTexture();

    private static ByteSink createMissingTexture() {
        PixelImage image = new PixelImage(16, 16);
        System.arraycopy(MipmapGenerator.baseData, 0, image.pixels, 0, MipmapGenerator.baseData.length);
        image.upload();
        return image;
    }

    public static void uploadTexture(int textureId) {
        MipmapGenerator.prepare(textureId);
    }

    public static void deleteTexture(int textureId) {
        MipmapGenerator.release(textureId);
    }

    public static int[] readLocator(ResourceLocator locator, ResourceLocation location) throws IOException {
        return MipmapGenerator.write(locator, location);
    }

    /**
     * Turns the rows of a frame read back from GL (bottom row first) the right way up.
     */
    public static void processPixels(int[] pixels, int width, int height) {
        int[] row = new int[width];
        for (int y = 0; y < height / 2; ++y) {
            int top = y * width;
            int bottom = (height - 1 - y) * width;
            System.arraycopy(pixels, top, row, 0, width);
            System.arraycopy(pixels, bottom, pixels, top, width);
            System.arraycopy(row, 0, pixels, bottom, width);
        }
    }
}
