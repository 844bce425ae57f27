/*
 * Collects vertices into an int array, eight ints per vertex, and sends them to OpenGL through
 * client-side vertex arrays when draw is called. A batch opens with begin, which clears the
 * attribute flags. setTexture, color, setNormal and setPackedNormal then set the current
 * attributes, and addVertex writes them into rawBuffer with the offset-adjusted position. draw
 * copies rawBuffer into a byte buffer that has int, float and short views, points the GL arrays at
 * fixed slots, draws and resets. sortedSnapshot reorders whole quads and returns them as a
 * ChunkRenderHolder that copyFrom can load back. When Config2.isNativeBatchEnabled() is true,
 * adding and drawing go through NativeBatch instead.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.PriorityQueue;

import org.lwjgl.opengl.GL11;

/**
 * Vertex buffer builder for immediate-mode geometry rendering; collects vertices
 * into an int array and flushes them to OpenGL via client-side arrays and glDrawArrays.
 */
public final class Tessellator {
	/**
	 * Three signed bytes built by setPackedNormal; it is stored in int slot 6 of each vertex.
	 */
	private int packedNormal;
	public NativeBatch nativeBatch;
	
	public boolean hasTexture;
	public boolean hasColor;
	public boolean hasNormal;
	public boolean hasPackedNormal;
	
	public IntBuffer intBuffer;
	public ShortBuffer shortBuffer;
	public FloatBuffer floatBuffer;
	public ByteBuffer byteBuffer;
	private boolean[] flags;
	public int color;
	/**
	 * Chooses the byte order color uses to pack its components into an int.
	 */
	private static boolean littleEndian = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;
	public boolean isDrawing;
	public boolean started;
	public boolean renderingChunk;
	/**
	 * Vertices added since the last reset; the non-growing flush in addVertex only fires when this
	 * is a multiple of 4.
	 */
	public int primitiveCount;
	/**
	 * Length of rawBuffer in ints; the byte buffer holds capacity * 4 bytes.
	 */
	public int capacity;
	public int drawMode;
	public double offsetX;
	public double offsetZ;
	public double offsetY;
	public double textureU;
	public double textureV;
	private int reserved;
	/**
	 * Shared instance with 0x80000 ints, which is a 2,097,152-byte buffer.
	 */
	public static Tessellator instance = new Tessellator(0x00080000);
	public boolean directMode;
	public int vertexCount;
	public int[] rawBuffer;
	public boolean colorLocked;
	private boolean autoGrow;// expand buffer on demand
	public boolean flushRequired = false;
	/**
	 * Int index in rawBuffer where the next vertex starts; it advances by 8 per vertex.
	 */
	public int writeIndex;
	public int normal;
	
	public final void beginQuads() {
		this.begin(GL11.GL_QUADS);
	}
	
	/**
	 * Throws if a batch is already open. Every attribute flag is cleared, so texture, color and
	 * normals must be set again after each begin or they are not sent.
	 */
	public final void begin(int mode) {
		if (isDrawing) {
			throw new IllegalStateException(CommonStrings.literals[375]);
		}
		isDrawing = true;
		reset();
		drawMode = mode;
		hasPackedNormal = false;
		hasColor = false;
		hasTexture = false;
		hasNormal = false;
		colorLocked = false;
	}
	
	private SlimeModel slimeModel;
	private MilkBucketItem relay;
	private StringTag4 stringTag;
	private LocalizedStringComparator comparator;
	private BlockModelStore blockModelStore;
	private PacketRegistry2 registry;
	private ToggleWidget2 toggleWidget;
	private static boolean handleOverflowed;
	private BoundingData[] boundingBoxes;
	private AtlasSprite[] sprites;
	
	/**
	 * Returns null when nothing has been written. Otherwise it takes every block of 32 ints (four
	 * vertices) as one unit and orders the blocks with VertexSortComparator. The comparator uses
	 * the given point shifted by the current offset, which matches how the stored positions were
	 * shifted. Example: writeIndex 64 queues blocks at 0 and 32. Both are copied out in queue
	 * order, written back over rawBuffer, and returned with the current counts and flags.
	 */
	public final ChunkRenderHolder sortedSnapshot(float dx, float dy, float dz) {
		if (writeIndex <= 0) {
			return null;
		}
		int[] intData = new int[writeIndex];
		PriorityQueue indexQueue = new PriorityQueue(writeIndex, new VertexSortComparator(rawBuffer, dx + (float) offsetX, dy + (float) offsetY, dz + (float) offsetZ));
		int offset = 32;
		
		if (Config2.isNativeBatchEnabled()) {
			// In native batch mode, each block is taken as 72 ints.
			offset = 72;
		}
		for (int k = 0; k < writeIndex; k += offset) {
			indexQueue.add(k);
		}
		int writePos = 0;
		while (!indexQueue.isEmpty()) {
			int vertIdx = ((Integer) indexQueue.remove()).intValue();
			for (int j = 0; j < offset; j++) {
				intData[writePos + j] = rawBuffer[vertIdx + j];
			}
			writePos += offset;
		}
		// The sorted order also replaces the live buffer, so a later draw uses it.
		System.arraycopy(intData, 0, rawBuffer, 0, intData.length);
		return new ChunkRenderHolder(intData, writeIndex, vertexCount, hasTexture, hasNormal, hasPackedNormal, hasColor);
	}
	
	public final void addVertexUv(double vx, double vy, double vz, double u, double v) {
		addVertexUV(vx, vy, vz, u, v);
	}

	public final void vertex(double x, double y, double z) {
		addVertex(x, y, z);
	}

	public final void addVertexUV(double vx, double vy, double vz, double u, double v) {
		setTexture(u, v);
		addVertex(vx, vy, vz);
	}
	
	public final void setPackedNormal(float nx, float ny, float nz) {
		if (Config2.isNativeBatchEnabled()) {
			NativeBatch batch = this.nativeBatch;
			batch.x = nx;
			batch.y = ny;
			batch.z = nz;
		}
		
		hasPackedNormal = true;
		// Each component is scaled by 127, truncated and kept as one byte. Example: (1, -1, 0)
		// gives 0x7f, 0x81 and 0x00, which packs to 0x0000817f. The top byte stays 0.
		packedNormal = (((int) (nx * 127) & 0xff) | ((int) (ny * 127) & 0xff)
				<< 8 | ((int) (nz * 127) & 0xff) << 16);
	}
	/**
	 * Alpha defaults to 255. It is taken from the hudVisibleSetting's featureGenerator content
	 * only when a Launcher instance exists, its eventBus is non-null and the setting is enabled.
	 */
	private void colorWithHudAlpha(int r, int g, int b) {
		int alpha = 0xff;
		if (Launcher.getInstance() != null) {
			Launcher client = Launcher.getInstance();
			if (client.eventBus != null
					&& client.modules.hudVisibleSetting.enabled) {
				client = Launcher.getInstance();
				alpha = ((Integer) client.modules.hudVisibleSetting.featureGenerator.content)
						.intValue();
			}
		}
		color(r, g, b, alpha);
	}
    
	
	/**
	 * Uses 0x10000 ints and clears directMode, which the other constructor sets.
	 */
	public Tessellator() {
		this(0x10000);
		directMode = false;
	}
	
	public Tessellator(int initialCapacity) {
		directMode = true;
		autoGrow = true;
		boundingBoxes = null;
		sprites = null;
		capacity = initialCapacity;
		// The int, float and short views below all share this buffer, so draw can address one
		// vertex layout by int, float, short or byte offsets.
		byteBuffer = BufferUtil.createByteBuffer(initialCapacity << 2);
		intBuffer = byteBuffer.asIntBuffer();
		floatBuffer = byteBuffer.asFloatBuffer();
		shortBuffer = byteBuffer.asShortBuffer();
		rawBuffer = new int[initialCapacity];
		boundingBoxes = new BoundingData[4];
		for (int i = 0; i < boundingBoxes.length; i++) {
			boundingBoxes[i] = new BoundingData();
		}
		nativeBatch = new NativeBatch();
	}
	
	/**
	 * Stored in int slot 7. draw reads it as two shorts for texture unit 1's coordinates.
	 */
	public final void setNormal(int normal) {
		hasNormal = true;
		this.normal = normal;
	}

	/** The vertex normal, under the name the model and block renderers use. */
	public final void setNormal(float nx, float ny, float nz) {
		this.setPackedNormal(nx, ny, nz);
	}

	public final void addVertex(double x, double y, double z, double u, double v) {
		this.addVertexUV(x, y, z, u, v);
	}
	
	/**
	 * The non-native path throws if no batch is open. It returns the bytes used, which is
	 * writeIndex * 4: one quad is 32 ints, which gives 128.
	 */
	public final int draw() {
		if (Config2.isNativeBatchEnabled()) {
			return NativeBatch.draw(this);
		}
		if (!isDrawing)
			throw new IllegalStateException(CommonStrings.literals[374]);
		isDrawing = false;

		if (vertexCount > 0) {
			if (flushRequired)
				Config2.flushBuffers();

			// rawBuffer is the source of truth. The byte buffer is refilled from it on every draw,
			// which also covers a buffer replaced while growing.
			intBuffer.clear();
			intBuffer.put(rawBuffer, 0, writeIndex);
			byteBuffer.position(0);
			byteBuffer.limit(writeIndex << 2);
			if (hasTexture) {
				// All strides are 32 bytes, one vertex. Float 3 is byte 12, where u and v start.
				floatBuffer.position(3);
				GL11.glTexCoordPointer(2, 32, floatBuffer);
				GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
			}

			if (hasNormal) {
				// Texture unit 1's pointer is set at short 14 (byte 28, int slot 7), then unit 0
				// is made active again so later texture pointer calls affect unit 0.
				GLCompat.setClientActiveTexture(GLCompat.textureUnit1);
				shortBuffer.position(14);
				GL11.glTexCoordPointer(2, 32, shortBuffer);
				GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
				GLCompat.setClientActiveTexture(GLCompat.textureUnit0);
			}
			if (hasColor) {
				// Byte 20 is int slot 5, the color. The four bytes are read as normalized unsigned
				// values.
				byteBuffer.position(20);
				GL11.glColorPointer(4, true, 32, byteBuffer);
				GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
			}
			if (hasPackedNormal) {
				// Byte 24 is int slot 6, the packed normal.
				byteBuffer.position(24);
				GL11.glNormalPointer(32, byteBuffer);
				GL11.glEnableClientState(GL11.GL_NORMAL_ARRAY);
			}
			floatBuffer.position(0);
			GL11.glVertexPointer(3, 32, floatBuffer);
			GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
			GL11.glDrawArrays(drawMode, 0, vertexCount);

			GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
			if (hasTexture) {
				GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
			}
			if (hasNormal) {
				GLCompat.setClientActiveTexture(GLCompat.textureUnit1);
				GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
				GLCompat.setClientActiveTexture(GLCompat.textureUnit0);
			}
			if (hasColor)
				GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
			if (hasPackedNormal)
				GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);
		}
		int bytesOut = writeIndex << 2;
		// State is cleared after drawing even when there were no vertices.
		reset();
		return bytesOut;
	}
	
	public final void reset() {
		vertexCount = 0;
		byteBuffer.clear();
		writeIndex = 0;
		primitiveCount = 0;
	}
	
	/**
	 * Does nothing while colorLocked is set. Each component is clamped to 0..255, so 300 becomes
	 * 255 and -5 becomes 0.
	 */
	public final void color(int r, int g, int b, int alpha) {
		if (colorLocked) {
			return;
		}
		
		if (r > 255) {
			r = 255;
		}
		if (g > 255) {
			g = 255;
		}
		if (b > 255) {
			b = 255;
		}
		if (alpha > 255) {
			alpha = 255;
		}
		if (r < 0) {
			r = 0;
		}
		if (g < 0) {
			g = 0;
		}
		if (b < 0) {
			b = 0;
		}
		if (alpha < 0) {
			alpha = 0;
		}
		hasColor = true;
		// Red goes in the low byte on little-endian hosts and the high byte otherwise, so in
		// native memory order the bytes read r, g, b, alpha either way.
		if (littleEndian) {
			color = alpha << 24 | b << 16 | g << 8 | r;
		} else {
			color = r << 24 | g << 16 | b << 8 | alpha;
		}
	}
	
	/**
	 * rgb is read as 0xRRGGBB; alpha comes from colorWithHudAlpha.
	 */
	public final void color(int rgb) {
		colorWithHudAlpha(rgb >> 16 & 0xff, rgb >> 8 & 0xff, rgb & 0xff);
	}
	
	public final void addVertex(double x, double y, double z) {
		if (Config2.isNativeBatchEnabled()) {
			NativeBatch.addVertex(this, x, y, z);
			return;
		}
		
		// Grows before writing when fewer than 32 ints remain. Example: capacity 65536 grows at
		// writeIndex 65504 to 131072. rawBuffer keeps its data. The byte buffer and views are
		// replaced without copying, since draw refills them.
		if (autoGrow && writeIndex >= capacity - 32) {
			Config2.logInfo(CommonStrings.literals[376] + capacity
					+ CommonStrings.literals[377] + (capacity << 1));
			capacity <<= 1;
			int[] newBuf = new int[capacity];
			System.arraycopy(rawBuffer, 0, newBuf, 0, rawBuffer.length);
			rawBuffer = newBuf;
			byteBuffer = BufferUtil.createByteBuffer(capacity << 2);
			intBuffer = byteBuffer.asIntBuffer();
			floatBuffer = byteBuffer.asFloatBuffer();
			shortBuffer = byteBuffer.asShortBuffer();
			if (sprites != null) {
				AtlasSprite[] newSprites = new AtlasSprite[capacity / 4];
				System.arraycopy(sprites, 0, newSprites, 0, sprites.length);
				sprites = newSprites;
			}
		}
		primitiveCount++;
		// each vertex takes 8 ints in rawBuffer
		if (hasTexture) {
			rawBuffer[writeIndex + 3] = Float.floatToRawIntBits((float) textureU);
			rawBuffer[writeIndex + 4] = Float.floatToRawIntBits((float) textureV);
		}
		if (hasNormal)
			rawBuffer[writeIndex + 7] = normal;
		if (hasColor)
			rawBuffer[writeIndex + 5] = color;
		if (hasPackedNormal)
			rawBuffer[writeIndex + 6] = packedNormal;
		// The current offset is added here, in double precision, before narrowing to float.
		rawBuffer[writeIndex] = Float.floatToRawIntBits((float) (x + offsetX));
		rawBuffer[writeIndex + 1] = Float.floatToRawIntBits((float) (y + offsetY));
		rawBuffer[writeIndex + 2] = Float.floatToRawIntBits((float) (z + offsetZ));

		writeIndex += 8;
		vertexCount++;

		// Without growth, the batch is drawn once a whole group of four vertices would leave fewer
		// than 32 ints free. isDrawing is then set again so the caller can keep adding vertices
		// after the reset that draw performs.
		if (!autoGrow) {
			if (primitiveCount % 4 == 0
					&& writeIndex >= capacity - 32) {
				draw();
				isDrawing = true;
			}
		}
	}
	
	public final void setOffset(double ox, double oy, double oz) {
		offsetX = ox;
		offsetY = oy;
		offsetZ = oz;
	}
	
	/**
	 * vertexData.data must fit in rawBuffer, or arraycopy throws. Holder flags map across:
	 * hasBrightness sets hasNormal and hasNormals sets hasPackedNormal. isDrawing is not changed.
	 */
	public final void copyFrom(ChunkRenderHolder vertexData) {
		System.arraycopy(vertexData.data, 0, rawBuffer, 0, vertexData.data.length);
		writeIndex = vertexData.size;
		vertexCount = vertexData.vertexCount;
		hasTexture = vertexData.hasTexture;
		hasNormal = vertexData.hasBrightness;
		hasColor = vertexData.hasColor;
		hasPackedNormal = vertexData.hasNormals;
	}
	
	/** The saved vertices back in the buffer, under the name the chunk sections use. */
	public final void setVertexState(ChunkRenderHolder vertexData) {
		this.copyFrom(vertexData);
	}

	/**
	 * Adds to the offset, unlike setOffset, which replaces it.
	 */
	public final void translate(float dx, float dy, float dz) {
		offsetX += dx;
		offsetY += dy;
		offsetZ += dz;
	}
	
	public final void setTexture(double u, double v) {
		hasTexture = true;
		textureU = u;
		textureV = v;
	}
	
	public final void color(float r, float g, float b) {
		// Each float is scaled by 255 and truncated, so 0.5f becomes 127. Alpha comes from
		// colorWithHudAlpha.
		colorWithHudAlpha((int) (r * 255f), (int) (g * 255f), (int) (b * 255f));
	}
	
	/**
	 * r is unpacked as 0xRRGGBB, and g is used as the alpha.
	 */
	public final void color(int r, int g) {
		color(r >> 16 & 0xff, r >> 8 & 0xff, r & 0xff, g);
	}
	
	public final void color(float r, float g, float b, float alpha) {
		color((int) (r * 255f), (int) (g * 255f), (int) (b * 255f),
				(int) (alpha * 255f));
	}

	public final void startDrawing(int mode) {
		this.begin(mode);
	}

	public final void startDrawingQuads(int mode) {
		this.begin(mode);
	}

	public final void startQuads(int mode) {
		this.begin(mode);
	}

	public final void startQuads() {
		// 7 is the value of GL11.GL_QUADS.
		this.begin(7);
	}

	public final void addVertexWithUV(double x, double y, double z, double u, double v) {
		this.addVertexUV(x, y, z, u, v);
	}

	public final void setTextureUV(double u, double v) {
		this.setTexture(u, v);
	}

	public final void setTranslation(double ox, double oy, double oz) {
		this.setOffset(ox, oy, oz);
	}

	public final void setBrightness(int brightness) {
		this.setNormal(brightness);
	}

	public final ChunkRenderHolder getVertexState(float dx, float dy, float dz) {
		return this.sortedSnapshot(dx, dy, dz);
	}

	public final ChunkRenderHolder obtainVector(float dx, float dy, float dz) {
		return this.sortedSnapshot(dx, dy, dz);
	}

	/**
	 * Draws the open batch and returns draw's byte count.
	 */
	public final int getSystemTimeMillis() {
		return this.draw();
	}

	public final void setColor(int rgb) {
		this.color(rgb);
	}

	public final void setColorOpaque(int rgb) {
		this.color(rgb);
	}

	public final void setColorOpaqueInt(int rgb) {
		this.color(rgb);
	}

	public final void setColor(float r, float g, float b) {
		this.color(r, g, b);
	}

	public final void setColorRGB(float r, float g, float b) {
		this.color(r, g, b);
	}

	public final void setColor(float r, float g, float b, float alpha) {
		this.color(r, g, b, alpha);
	}

	public final void setColorRGBA(float r, float g, float b, float alpha) {
		this.color(r, g, b, alpha);
	}

	public final void setColorRgba(float r, float g, float b, float alpha) {
		setColorRGBA_F(r, g, b, alpha);
	}

	public final void start(int mode) {
		this.begin(mode);
	}

	public final void setColorRGBA_F(float r, float g, float b, float alpha) {
		this.color(r, g, b, alpha);
	}

	public final void setColorRGBAF(float r, float g, float b, float alpha) {
		this.color(r, g, b, alpha);
	}

	public final void setColorRGBA(int r, int g, int b, int alpha) {
		this.color(r, g, b, alpha);
	}

	public final void setColorRGBA(int rgb, int alpha) {
		this.color(rgb, alpha);
	}

	public final void setColorAlpha(int rgb, int alpha) {
		this.color(rgb, alpha);
	}

	public final void setColorWithAlpha(int rgb, int alpha) {
		this.color(rgb, alpha);
	}
}
