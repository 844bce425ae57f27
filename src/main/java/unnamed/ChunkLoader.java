package unnamed;

/**
 * Only the base of ProfileData2, the type of fields nothing reads; it declares no members.
 */
public class ChunkLoader {
}
