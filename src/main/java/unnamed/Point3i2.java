/*
 * Integer 3D point that caches a packed hash of its coordinates at construction and offers float
 * distances to another point; index starts at -1, so hasIndex stays false until a non-negative
 * index is set.
 */
package unnamed;

public class Point3i2 {
	private Block2 material;
	private HorseEntity texture;
	public Point3i2 neighbor;
	public float weight;
	public float scale;
	public boolean visible;
	public float radius;
	public int index = -1;

	private int hash;

	public int x;
	public int y;
	public int z;
	private Bounds bounds;
	private ConfigException chunk;

	@Override
	public int hashCode() {
		return hash;
	}

	public final float distanceSquared(Point3i2 pos) {
		float dx = pos.x - x;
		float dy = pos.y - y;
		float dz = pos.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public final float distance(Point3i2 pos) {
		float dx = pos.x - x;
		float dy = pos.y - y;
		float dz = pos.z - z;
		return MathHelper.sqrtOfFloat(dx * dx + dy * dy + dz * dz);
	}

	public Point3i2(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
		hash = pack(x, y, z);
	}

	@Override
	public String toString() {
		return x + StringTable2.table[291] + y + StringTable2.table[291] + z;
	}

	/**
	 * y fills the low 8 bits, x's low 15 bits shift up by 8 and z's by 24, then sign flags are
	 * ORed in; e.g. pack(1, 2, 3) = 2 + 256 + 50331648 = 50331906.
	 */
	public static int pack(int x, int y, int z) {
		return (y & 255) | ((short) x & '\u7fff') << 8 | (((short) z & '\u7fff') << 24)
				| (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? '耀' : 0);
	}

	public final boolean hasIndex() {
		if (index >= 0)
			return true;
		else
			return false;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Point3i2))
			return false;
		Point3i2 pos = (Point3i2) obj;

		// Different coordinates can pack to the same hash, so a matching hash only rules out a
		// fast mismatch and the coordinates decide.
		if ((hash == pos.hash) && (x == pos.x) && (y == pos.y) && (z == pos.z)) {
			return true;
		}
		return false;
	}
}
