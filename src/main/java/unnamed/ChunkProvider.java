package unnamed;

/** A chunk source; held by FeatureGenerator2 and CreativeTab, which never read it. */
public final class ChunkProvider {
}
