package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

/** Downloaded player skins (TextureProcessor) and capes (TextureResizer) are fixed up before upload. */
public class SkinTextureProcessingTest {

    private static BufferedImage skin(int width, int height, int argb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, argb);
            }
        }
        return image;
    }

    @Test
    public void anOpaqueHatLayerIsClearedAndTheBodyKeptOpaque() {
        BufferedImage out = new TextureProcessor().process(skin(64, 32, 0xFF336699));
        assertEquals(64, out.getWidth());
        assertEquals(32, out.getHeight());
        assertEquals(0xFF336699, out.getRGB(5, 5));
        // The hat layer (top right) had no see-through pixel, so it is made fully transparent.
        assertEquals(0x00336699, out.getRGB(40, 5));
        assertEquals(0xFF336699, out.getRGB(40, 20));
    }

    /** Drawing blends colours at partial alpha, so only alpha is compared here. */
    @Test
    public void aHatLayerWithSeeThroughPixelsKeepsItsAlpha() {
        BufferedImage in = skin(64, 32, 0x80112233);
        in.setRGB(45, 3, 0x10112233);
        BufferedImage out = new TextureProcessor().process(in);
        assertEquals(0x10, out.getRGB(45, 3) >>> 24);
        assertEquals(0x80, out.getRGB(50, 10) >>> 24);
        // The head (top left) is forced opaque whatever it held.
        assertEquals(0xFF, out.getRGB(3, 3) >>> 24);
    }

    @Test
    public void anOddSizedSkinIsPaddedToTwoToOne() {
        BufferedImage out = new TextureProcessor().process(skin(100, 40, 0xFFFFFFFF));
        assertEquals(128, out.getWidth());
        assertEquals(64, out.getHeight());
    }

    /** A cape is padded to a 2:1 power-of-two canvas of at least 64x32, its pixels kept. */
    @Test
    public void aCapeGrowsToTheNextDoubledCanvasButNeverBelow64x32() {
        BufferedImage out = new TextureResizer(null, null).process(skin(100, 40, 0xFF112233));
        assertEquals(128, out.getWidth());
        assertEquals(64, out.getHeight());
        assertEquals(0xFF112233, out.getRGB(99, 39));
        assertEquals(0, out.getRGB(120, 60) >>> 24);
        out = new TextureResizer(null, null).process(skin(22, 17, 0xFF445566));
        assertEquals(64, out.getWidth());
        assertEquals(32, out.getHeight());
    }
}
