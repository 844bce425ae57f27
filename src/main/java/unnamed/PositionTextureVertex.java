package unnamed;

/**
 * A model vertex: its position and its texture coordinates.
 */
public final class PositionTextureVertex {
	public Vec3 pos;
	public float u;
	public float v;

	public PositionTextureVertex(float x, float y, float z, float u, float v) {
		this(Vec3.of(x, y, z), u, v);
	}

	public PositionTextureVertex(Vec3 pos, float u, float v) {
		this.pos = pos;
		this.u = u;
		this.v = v;
	}

	/**
	 * A copy at the same position with other texture coordinates.
	 */
	public final PositionTextureVertex remap(float u, float v) {
		return new PositionTextureVertex(this.pos, u, v);
	}
}
