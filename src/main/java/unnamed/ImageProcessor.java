package unnamed;

import java.awt.image.BufferedImage;

/**
 * Turns a downloaded image into the one a texture shows (a skin into the expected layout).
 */
public interface ImageProcessor {
    BufferedImage process(BufferedImage image);

    /**
     * Called when the texture the processor works for is loaded or downloaded anew.
     */
    void reset();
}
