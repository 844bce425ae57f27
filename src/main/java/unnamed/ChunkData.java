package unnamed;

/** A chunk's stored data; held by WorldProvider and GenerationContext, which never read it. */
public final class ChunkData {
}
