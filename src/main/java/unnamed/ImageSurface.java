/*
 * Describes an image's pixels, size, alpha handling and colour palette, and lets the whole image
 * be turned into a BufferedImage.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Set;

public interface ImageSurface
{
	boolean hasAlpha();
	
	int blend(int first, int second, int amount);
	
	void setAlpha(int alpha);
	
	Set<Integer> getColors();
	
	HashMap<String, Integer[]> getPaletteIndex();
	
	int getPixel(int x, int y);
	
	int getWidth();
	
	boolean isOpaque();
	
	int getOffset(int x, int y);
	
	int getHeight();
	
	BufferedImage toImage();
	
	int getIndexAt(int x, int y);
}
