package unnamed;

/** A pool of reusable vectors; held by PerlinNoise, which never reads it. */
public final class Vec3Pool {
}
