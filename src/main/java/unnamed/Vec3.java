package unnamed;

public class Vec3 {
	private ResourceLoaderThread bounds;
	private CacheRegistry plane;
	public double y;
	public double z;
	public double x;
	private TextureLoader segment;

	/**
	 * Returns v minus this, the offset from this to v.
	 */
	public final Vec3 subtract(Vec3 v) {
		return of(v.x - x, v.y - y, v.z - z);
	}

	public final Vec3 subtract(double d, double e, double f) {
		return add(-d, -e, -f);
	}

	public final Vec3 add(double d, double e, double f) {
		return of(x + d, y + e, z + f);
	}

	/**
	 * Returns the point on the segment from this to v where z equals d, at t = (d - z) / dz. From
	 * z 0 to 10 with d 4, t is 0.4. Returns null when t falls outside 0..1.
	 */
	public final Vec3 intersectZPlane(Vec3 v, double d) {
		double d2 = v.x - x;
		double d1 = v.y - y;
		double d3 = v.z - z;
		// If the squared z change is below about 1e-7, the segment is nearly flat in z, so this
		// returns null instead of dividing.
		if (d3 * d3 < 1.0000000116860974E-7) {
			return null;
		}
		double d4 = (d - z) / d3;
		if (d4 >= 0 && d4 <= 1) {
			return of(x + d2 * d4, y + d1 * d4, z + d3 * d4);
		} else {
			return null;
		}
	}

	public final double distanceSquared(Vec3 v) {
		double d = v.x - x;
		double d1 = v.y - y;
		double d2 = v.z - z;
		return d * d + d1 * d1 + d2 * d2;
	}

	public final double squaredDistanceTo(Vec3 v) {
		return distanceSquared(v);
	}

	public final Vec3 set(double d, double e, double f) {
		x = d;
		y = e;
		z = f;
		return this;
	}

	public final Vec3 intersectYPlane(Vec3 v, double d) {
		double d2 = v.x - x;
		double d1 = v.y - y;
		double d3 = v.z - z;
		if (d1 * d1 < 1.0000000116860974E-7) {
			return null;
		}
		double d4 = (d - y) / d1;
		if (d4 >= 0 && d4 <= 1) {
			return of(x + d2 * d4, y + d1 * d4, z + d3 * d4);
		} else {
			return null;
		}
	}

	public final double length() {
		return MathHelper.sqrtToFloat(x * x + y * y + z * z);
	}

	@Override
	public String toString() {
		return StringTable2.strings[578] + x + StringTable2.strings[291] + y + StringTable2.strings[291] + z + StringTable2.strings[23];
	}

	public final Vec3 normalize() {
		double d = MathHelper.sqrtToFloat(x * x + y * y + z * z);
		// A length under 0.0001 gives the zero vector instead of dividing.
		if (d < 0.0001D) {
			return of(0, 0, 0);
		} else {
			return of(x / d, y / d, z / d);
		}
	}

	public final double dot(Vec3 v) {
		return x * v.x + y * v.y + z * v.z;
	}

	public final Vec3 cross(Vec3 v) {
		return of(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
	}

	/**
	 * Unlike the other operations, the rotations change this vector in place.
	 */
	public final void rotateX(float f) {
		float f1 = MathHelper.cos(f);
		float f2 = MathHelper.fastSinRaw(f);
		set(x, y * f1 + z * f2, z * f1 - y * f2);
	}

	public static Vec3 of(double d, double d1, double d2) {
		return new Vec3(d, d1, d2);
	}

	public static Vec3 create(double d, double d1, double d2) {
		return new Vec3(d, d1, d2);
	}

	public final Vec3 intersectXPlane(Vec3 v, double d) {
		double d3;
		double d4 = v.x - x;
		double d1 = v.y - y;
		double d5 = v.z - z;
		if (d4 * d4 < 1.0000000116860974E-7) {
			return null;
		}
		if ((d3 = (d - x) / d4) >= 0 && d3 <= 1) {
			return of(x + d4 * d3, y + d1 * d3, z + d5 * d3);
		} else {
			return null;
		}
	}

	public final void rotateY(float yaw) {
		float f1 = MathHelper.cos(yaw);
		float f2 = MathHelper.fastSinRaw(yaw);
		set(x * f1 + z * f2, y, z * f1 - x * f2);
	}

	public final double distanceTo(Vec3 v) {
		double d = v.x - x;
		double d1 = v.y - y;
		double d2 = v.z - z;
		return MathHelper.sqrtToFloat(d * d + d1 * d1 + d2 * d2);
	}

	public Vec3(double d, double d1, double d2) {
		// Java treats -0.0 as equal to 0.0, so this test matches either zero and stores positive
		// zero.
		if (d == -0) {
			d = 0;
		}

		if (d1 == -0) {
			d1 = 0;
		}

		if (d2 == -0) {
			d2 = 0;
		}

		x = d;
		y = d1;
		z = d2;
	}
}
