/*
 * Fits a skin image onto a 2:1 ARGB canvas and sets alpha by region. The top-left quarter and
 * bottom half become fully opaque, while the top-right quarter is made fully clear unless the
 * right half already holds a pixel with alpha under 128.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.image.ImageObserver;

public class TextureProcessor implements ImageProcessor {
   private int[] pixels;
   private int paddedHeight;
   private int paddedWidth;
   private PaddingHelper helper;

   @Override
   public BufferedImage process( BufferedImage source ) {
      if ( source == null ) return null;

      paddedWidth = 64;
      paddedHeight = 32;
      int realWidth = source.getWidth();
      int realHeight = source.getHeight();

      // Sizes other than 64 wide by 32 or 64 high double both sides until the source fits: 100x20
      // grows once to 128x64.
      if ( realWidth != 64 || realHeight != 32 && realHeight != 64 ) {
         while ( paddedWidth < realWidth || paddedHeight < realHeight ) {
            paddedWidth <<= 1;
            paddedHeight <<= 1;
         }
      }
      
      BufferedImage paddedImage = new BufferedImage( paddedWidth, paddedHeight, BufferedImage.TYPE_INT_ARGB );
      Graphics g = paddedImage.getGraphics();
      // Drawn at the origin, so padding stays at the right and bottom.
      g.drawImage( source, 0, 0, (ImageObserver) null );
      g.dispose();
      // The image's own buffer, so writes through pixels change the returned image.
      pixels = ((DataBufferInt)paddedImage.getRaster().getDataBuffer()).getData();
      int width = paddedWidth, height = paddedHeight;
      setOpaque( 0, 0, width / 2, height / 2 ); // Make the top-left area opaque.
      clearTransparent( width / 2, 0, width, height ); // Clear alpha on the right half unless it already uses transparency.
      // Runs after the clear, so the bottom-right quarter ends opaque.
      setOpaque( 0, height / 2, width, height ); // Make the bottom half opaque.
      
      return paddedImage;
   }

   private void setOpaque( int minU, int minV, int maxU, int maxV ) {
      for ( int pixU = 0 ; pixU < maxU ; pixU++ )
         for ( int pixV = minV ; pixV < maxV ; pixV++  )
            pixels[pixU + pixV * paddedWidth] |= 0xff000000;
   }

   private void clearTransparent( int minU, int minV, int maxU, int maxV ) {
      boolean ignore = false;
      for ( int pixU = minU ; pixU < maxU ; pixU++ ) {
         for ( int pixV = 0 ; pixV < maxV ; pixV++  ) {
            int argb = pixels[pixU + pixV * paddedWidth];
            int alpha = (argb >>> 24);
            if ( alpha < 128 ) {
               ignore = true;
               break;
            }
         }
      }

      if ( !ignore ) for ( int pixU = minU ; pixU < maxU ; pixU++ )
         for ( int pixV = 0 ; pixV < maxV ; pixV++  )
            pixels[pixU + pixV * paddedWidth] &= 0x00ffffff;
   }

   @Override
   public void reset() { }
}
