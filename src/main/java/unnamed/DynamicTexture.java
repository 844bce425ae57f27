/*
 * Keeps an image whose pixel bytes setRGB edits in place. upload copies those bytes into a direct
 * native-order buffer and sends it to OpenGL as one texture. pixelLock guards the array during
 * writes and during upload's copy, and clearPixels zeroes the array and then uploads it again.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.lwjgl.opengl.GL11;

public final class DynamicTexture extends BufferedImage {

	public byte[] pixelData;
	public int glTextureId = 0;
	public Object pixelLock = new Object();
	private ByteBuffer pixelBuffer;

	public DynamicTexture(int width, int height, int imageType) {
		super(width, height, 6);
		// pixelData is the raster's own backing array, so writes to it change the image itself.
		pixelData = ((DataBufferByte) getRaster().getDataBuffer()).getData();
		pixelBuffer = ByteBuffer.allocateDirect(pixelData.length).order(ByteOrder.nativeOrder());
	}

	public final void upload() {
		if (glTextureId != 0) {
			GL11.glDeleteTextures(glTextureId);
		} else {
			glTextureId = GL11.glGenTextures();
		}
		pixelBuffer.clear();

		synchronized (pixelLock) {
			pixelBuffer.put(pixelData);
		}
		// The put left the position at the end, so rewinding to 0 with the limit at the array
		// length makes the upload read every byte from the start.
		pixelBuffer.position(0).limit(pixelData.length);

		// make edge pixels transparent
		if (!GlTextureUtil.isFboSupported && !GlTextureUtil.fboSupported) {
			if (GameOptions.textureSettings.clampEdges) {
				for (int i = 0; i < getWidth(); i++) {
					// These absolute puts change the fourth byte of each pixel in the first row,
					// and only in the buffer, never in pixelData.
					pixelBuffer.put((i << 2) + 3, (byte) 0);
				}
				for (int i = 0; i < getHeight(); i++) {
					pixelBuffer.put((i * getWidth() << 2) + 3, (byte) 0);
				}
			}
			if (GameOptions.textureSettings.clampEdges && (GameOptions.textureSettings.mipmapLevels > 0 || BaseFactory.instance.getLimits().getMaxAnisotropy() > 1.0F))
				for (int i = 0; i < getHeight(); i++) {
					pixelBuffer.put((i * getWidth() << 2) + 7, (byte) 0);
				}
			if (GameOptions.textureSettings.clampEdges && (GameOptions.textureSettings.mipmapLevels > 0 || BaseFactory.instance.getLimits().getMaxLevel() > 1.0F))
				for (int i = 0; i < getWidth(); i++) {
					pixelBuffer.put((i << 2) + 3 + (getWidth() << 2), (byte) 0);
				}
		}
		GL11.glBindTexture(3553, glTextureId);
		GL11.glTexParameteri(3553, 10241, 9728);
		GL11.glTexParameteri(3553, 10240, 9728);
		GL11.glTexParameteri(3553, 10242, 33071);
		GL11.glTexParameteri(3553, 10243, 33071);
		GL11.glTexImage2D(3553, 0, 6408, getWidth(), getHeight(), 0, 32993, 5121, pixelBuffer);
	}

	@Override
	public final void setRGB(int x, int y, int argb) {
		// Addition binds before the shift, so this is (x + y * width) * 4; x 3, y 2 and width 10
		// give 92.
		int index = x + y * getWidth() << 2;

		// stores premultiplied BGRA with full alpha
		synchronized (pixelLock) {
			int alpha = argb >>> 24;
			// For 0x80FF0000 alpha is 128, so the red byte at index + 2 becomes 255 * 128 / 255 =
			// 128.
			pixelData[index] = (byte) ((argb & 0xFF) * alpha / 255);
			pixelData[index + 1] = (byte) ((argb >> 8 & 0xFF) * alpha / 255);
			pixelData[index + 2] = (byte) ((argb >> 16 & 0xFF) * alpha / 255);
			pixelData[index + 3] = (byte) 255;
		}
	}

	public final void clearPixels() {
		for (int i = 0; i < pixelData.length; i++) {
			pixelData[i] = 0;
		}

		upload();
	}
}
