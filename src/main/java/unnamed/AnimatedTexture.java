/*
 * Animates one rectangle of an existing texture by uploading successive frames from a strip of
 * RGBA pixel data. The constructor splits the data into frames of width×height×4 bytes and builds
 * a frame list with per-frame delays from the given properties. Each uploadNextFrame call is one
 * tick: it resolves the texture id and the direct buffer lazily, counts ticks on the current
 * frame, and writes the next frame into the texture once that frame's delay has elapsed.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Properties;

import org.lwjgl.opengl.GL11;

public final class AnimatedTexture {

	public final boolean uploadNextFrame() {
		// A negative id means no texture yet; while the load returns null the method returns false
		// and the id stays -1, so every later call retries the load.
		if (this.textureId < 0) {
			final ByteSink downloader = ImageScaler.load(this.dataStore);
			if (downloader != null) {
				this.textureId = downloader.getTextureId();
			} else {
				return false;
			}
		}

		// The byte array is copied once into a direct buffer and then released, so pixelData is
		// null after the first call.
		if (this.pixelBuffer == null) {
			this.pixelBuffer = BufferUtil.allocateDirect(this.pixelData.length);
			this.pixelBuffer.put(this.pixelData);
			this.pixelData = null;
		}

		// Count ticks on the current frame; move on once its delay has been reached
		boolean uploadReady;
		if (frames.length <= 0) {
			uploadReady = false;
		} else {
			if (frameIndex >= frames.length) {
				frameIndex = 0;
			}
			final GridPosition3 currentFrame = this.frames[frameIndex];
			GridPosition3 frame2 = currentFrame;
			frame2.hitCount++;
			// The frame's row serves as its delay in ticks; with a delay of 3, the third call on
			// that frame advances the index.
			if (frame2.hitCount >= frame2.row) {
				frame2.hitCount = 0;
				this.frameIndex++;
				if (this.frameIndex >= this.frames.length) {
					this.frameIndex = 0;
				}
				uploadReady = true;
			} else {
				uploadReady = false;
			}
		}
		if (uploadReady) {
			// Four bytes per pixel, so a 16×16 frame is 1024 bytes.
			int frameSize = this.width * this.height << 2;
			int frameOffset;
			if (this.frames.length <= 0) {
				frameOffset = 0;
			} else {
				if (this.frameIndex >= this.frames.length) {
					this.frameIndex = 0;
				}
				// The column of the frame just advanced to is its frame number; frame 3 of a 16×16
				// strip starts at byte 3072, which needs a capacity of at least 4096.
				frameOffset = this.frames[frameIndex].column;
			}
			frameOffset *= frameSize;
			if (frameOffset + frameSize > this.pixelBuffer.capacity()) {
				return false;
			}
			this.pixelBuffer.position(frameOffset);
			GlStateHelper.bindTexture(this.textureId);
			GL11.glTexSubImage2D(3553, 0, this.originX, this.originY, width, height, 6408, 5121, this.pixelBuffer);
			return true;
		}

		return false;
	}

	/**
	 * A width or height of zero gives a frame size of zero, and the modulo below then throws
	 * ArithmeticException.
	 */
	public AnimatedTexture(final String folder, final byte[] pixelData, final String name, final ResourceLocation resLoc, final int x, final int y, final int width, final int height, final Properties properties, final int mcMetaDefaultDelay) {
		this.name = null;
		this.dataStore = null;
		this.originX = 0;
		this.originY = 0;
		this.width = 0;
		this.height = 0;
		this.textureId = -1;
		this.frames = null;
		this.frameIndex = 0;
		this.pixelData = null;
		this.pixelBuffer = null;
		this.name = name;
		this.dataStore = resLoc;
		this.originX = x;
		this.originY = y;
		this.width = width;
		this.height = height;
		final int frameSize = this.width * this.height << 2;
		if (pixelData.length % frameSize != 0) {
			AnimationUtil.logWarning(TextureStrings.strings[36] + pixelData.length + TextureStrings.strings[37] + this.width + TextureStrings.strings[38] + height);
		}
		this.pixelData = pixelData;
		// Integer division drops a trailing partial frame, the case the warning above reports.
		int frameCount = pixelData.length / frameSize;
		if (properties.get(TextureStrings.strings[39]) != null) {
			// The frame count becomes the number of consecutive indexed keys from 0 up to the
			// first gap; if index 0 is missing, the count from the pixel data is kept.
			for (int i = 0; properties.get(TextureStrings.strings[40] + i) != null; ++i) {
				frameCount = i + 1;
			}
		}
		final int defaultDelay = AnimationUtil.parseIntOr((String)properties.get(ConstantKeys.stringTable[782]), mcMetaDefaultDelay);
		this.frames = new GridPosition3[frameCount];
		for (int i = 0; i < this.frames.length; ++i) {
			// A frame with no explicit number shows the i-th frame of the strip, and a frame with
			// no explicit delay uses the default delay.
			final int frameNumber = AnimationUtil.parseIntOr((String)properties.get(TextureStrings.strings[40] + i), i);
			final int delay = AnimationUtil.parseIntOr((String)properties.get(TextureStrings.strings[41] + i), defaultDelay);
			final GridPosition3 frame = new GridPosition3(frameNumber, delay);
			this.frames[i] = frame;
		}
	}

	public String name;
	private ResourceLocation dataStore;
	private String lookupKey;
	private int originX;
	private int originY;
	private int width;
	private int height;
	private int textureId;
	private ByteBuffer pixelBuffer;
	private GridPosition3[] frames;
	private int frameIndex;
	private byte[] pixelData;
	private FontRenderer3 source;
}
