package unnamed;

/**
 * Named only as the type of the unused field ColorState.tag; nothing calls it, so it has no
 * members.
 */
public interface UniformTag {
}
