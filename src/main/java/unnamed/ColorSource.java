package unnamed;

/**
 * Named only as the type of the unused field ColorMap.source; nothing calls it, so it has no
 * members.
 */
public interface ColorSource {
}
