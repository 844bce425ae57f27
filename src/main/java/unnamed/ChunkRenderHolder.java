package unnamed;

/**
 * A copy of the tessellator's buffered vertices and which attributes they carry, kept so that a
 * chunk's translucent layer can be sorted and drawn again later.
 */
public final class ChunkRenderHolder {
	public int[] data;
	public int size;
	public int vertexCount;
	public boolean hasTexture;
	public boolean hasBrightness;
	public boolean hasNormals;
	public boolean hasColor;

	public ChunkRenderHolder(int[] data, int size, int vertexCount, boolean hasTexture, boolean hasBrightness, boolean hasNormals, boolean hasColor) {
		this.data = data;
		this.size = size;
		this.vertexCount = vertexCount;
		this.hasTexture = hasTexture;
		this.hasBrightness = hasBrightness;
		this.hasNormals = hasNormals;
		this.hasColor = hasColor;
	}
}
