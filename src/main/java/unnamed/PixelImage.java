/*
 * Keeps a width-by-height int pixel array alongside a texture, which the constructors allocate
 * through getTextureId before any upload. The BufferedImage constructor fills the array from the
 * image and pushes it to the texture in one step, while upload resends the current array after
 * later edits.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class PixelImage extends ResourceHandle {
    private int width;
    public int[] pixels;
    private TextureSource texture;
    private int height;
    private MipmapGenerator pixelSink;

    @Override
    public final void write(ResourceLocator locator) {

    }

    public final void upload() {
        MipmapGenerator.uploadTexture(this.getTextureId(), this.pixels, this.width, this.height);
    }

    public PixelImage(BufferedImage bufferedImage) {
        this(bufferedImage.getWidth(), bufferedImage.getHeight());
        // Offset 0 and a scan width equal to the image width store the ARGB values row by row, so
        // pixel (x, y) lands at index y * width + x.
        bufferedImage.getRGB(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight(), this.pixels, 0, bufferedImage.getWidth());
        this.upload();
    }

    public PixelImage(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
        MipmapGenerator.allocateTexture(this.getTextureId(), width, height);
    }
}
