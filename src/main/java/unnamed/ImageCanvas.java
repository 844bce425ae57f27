/*
 * An AWT canvas that paints an optional image at a fixed size over a background in the system
 * control color.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.SystemColor;

public final class ImageCanvas extends Canvas
{
	private int imageWidth;
	private int imageHeight;
	private Image image;

	public ImageCanvas(final Image image, final int imageWidth, final int imageHeight) {
		this.image = image;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}

	public void paint(final Graphics graphics) {
		graphics.setColor(SystemColor.control);
		// Fills the whole current bounds first, so earlier paint and any area outside the image
		// are cleared.
		graphics.fillRect(0, 0, this.getBounds().width, this.getBounds().height);
		if (this.image != null) {
			// Scales to the stored size. Passing this as observer repaints once the image has
			// loaded.
			graphics.drawImage(this.image, 0, 0, this.imageWidth, this.imageHeight, this);
		}
	}
}
