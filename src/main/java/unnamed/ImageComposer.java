/*
 * Builds one image by drawing each listed resource image in order over the last, then uploads it
 * to this handle. Null paths are skipped. The canvas takes the size of the first image read, so
 * later images are drawn at the top-left corner and clipped to it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ImageComposer extends ResourceHandle {
    private ImageSource source;
    private List imagePaths;
    private ImageData imageData;
    private static Logger logger = LogManager.getLogger();
    private ImageMetadata metadata;
    private ImageCache cache;

    public ImageComposer(String... args) {
        super();
        // Paths keep the order given, which is the drawing order.
        this.imagePaths = Lists.newArrayList(args);
    }

    @Override
    public final void write(ResourceLocator i) {
        release();

        BufferedImage result = null;
        try {
            Iterator iterator = this.imagePaths.iterator();
            while (iterator.hasNext()) {
                String s;
                if ((s = (String) iterator.next()) != null) {
                    InputStream in = i.openResourcePack(new ResourceLocation(s)).getInputStream();
                    BufferedImage image;
                    try {
                        image = ImageIO.read(in);
                    } finally {
                        // Closing in finally releases the stream even when the image cannot be
                        // read.
                        in.close();
                    }
                    if(result == null) {
                        // Type 2 is ARGB, so transparent parts of later images leave earlier ones
                        // visible.
                        result = new BufferedImage(image.getWidth(), image.getHeight(), 2);
                    }

                    result.getGraphics().drawImage(image, 0, 0, null);
                }
            }
        }
        catch(IOException e) {
            // Any read failure stops the whole build, and nothing is uploaded.
            logger.error(ImageStrings.strings[363], e);
            return;
        }

        MipmapGenerator.uploadImage(getHandleId(), result);
    }
}
