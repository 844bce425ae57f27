/*
 * Builds an OpenGL RGB texture filled with deterministic noise computed from pixel coordinates,
 * uploads it once in the constructor and deletes it on reset. Construction needs a current GL
 * context, and the same size always gives the same image.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public final class NoiseTexture
implements DimensionedSource {

	private AudioDeviceHolder sampler;
	private int textureId;
	private int maxLevel;


	/**
	 * Xorshift mixing with shifts 13, 17 and 5; >> is arithmetic, so negative values keep their
	 * sign bit. An input of 0 gives 0.
	 */
	private static int xorshift(final int n) {
		final int a = n ^ n << 13;
		final int b = a ^ a >> 17;
		final int result = b ^ b << 5;
		return result;
	}


	private byte[] generatePixels(final int width, final int height) {
		// Three bytes per pixel, row by row from y = 0, matching the GL_RGB / GL_UNSIGNED_BYTE
		// upload.
		final byte[] buf = new byte[width * height * 3];
		int i = 0;
		for (int y = 0; y < height; y++ ) {
			for (int x = 0; x < width; x++ ) {
				// one hashed value per RGB channel
				for (int c = 1; c < 4; c++ ){
					// Mixes the hashes of x, y*19 and c*23, then subtracts c. The % 128 leaves
					// -127..127, so the byte cast keeps the value, and GL reads negative results
					// as 129..255.
					buf[i++] = (byte)(xorshift(
						(xorshift(x) + xorshift(y * 19)) * xorshift(c * 23) - c
					) % 128);
				}
			}
		}
		return buf;
	}


	public NoiseTexture(final int width, final int height) {
		this.textureId = GL11.glGenTextures();
		this.maxLevel = 15;
		final byte[] data = generatePixels(width, height);
		final ByteBuffer bByte = BufferUtils.createByteBuffer(data.length);
		bByte.put(data);
		// flip sets position 0 and limit to the data length, so GL reads the whole buffer from the
		// start.
		bByte.flip();
		// Repeat wrapping and linear filtering
		// without mipmaps
		GlState.bindTexture(this.textureId);
		GL11.glTexImage2D(
			GL11.GL_TEXTURE_2D, 0,
			GL11.GL_RGB, width, height, 0, GL11.GL_RGB,
			GL11.GL_UNSIGNED_BYTE, bByte
		);
		GL11.glTexParameteri(
			GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S,
			GL11.GL_REPEAT
		);
		GL11.glTexParameteri(
			GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T,
			GL11.GL_REPEAT
		);
		GL11.glTexParameteri(
			GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER,
			GL11.GL_LINEAR
		);
		GL11.glTexParameteri(
			GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER,
			GL11.GL_LINEAR
		);
		// Unbinding leaves no texture bound for later GL calls.
		GlState.bindTexture(0);
	}


	@Override
	public final int getHeight() {
		return this.textureId;
	}


	@Override
	public final int getWidth() {
		return this.maxLevel;
	}


	@Override
	public final void reset() {
		GlState.deleteTexture(this.textureId);
		// Zeroing marks the texture as released, so a second reset passes 0 to deleteTexture.
		this.textureId = 0;
	}

}
