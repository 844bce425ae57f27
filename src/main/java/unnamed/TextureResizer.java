/*
 * Copies an image onto a transparent ARGB canvas that starts at 64x32 and doubles in both
 * dimensions until it covers the source. The source is placed at the top-left corner, and
 * uncovered space stays transparent. Resetting makes the target's active location the stored owner
 * location.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

public final class TextureResizer extends TextureProcessor {
   private ResourceLocation textureOwner;
   private TextureHandle sourceTexture;
   private NotificationOverlay2 textureData;
   public AbstractSkinPlayer textureTarget;

   public TextureResizer(AbstractSkinPlayer target, ResourceLocation owner) {
      this.textureTarget = target;
      this.textureOwner = owner;
   }

   @Override
   public final BufferedImage process(BufferedImage image) {
      BufferedImage src = image;
      int newWidth = 64;
      int newHeight = 32;
      int width = src.getWidth();
      int height = src.getHeight();

      // Both sides double together, keeping the 2:1 ratio: a 100x40 source grows the canvas to
      // 128x64.
      while(newWidth < width || newHeight < height) {
         newWidth <<= 1;
         newHeight <<= 1;
      }

      BufferedImage result;
      Graphics graphics;
      (graphics = (result = new BufferedImage(newWidth, newHeight, 2)).getGraphics()).drawImage(src, 0, 0, (ImageObserver)null);
      graphics.dispose();
      return result;
   }

   @Override
   public final void reset() {
      if(this.textureTarget != null) {
         this.textureTarget.activeLocation = this.textureOwner;
      }

   }
}
