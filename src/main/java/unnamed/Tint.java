package unnamed;

/** A colour tint layer; held by BiomeLayer2, which never reads it. */
public final class Tint {
}
