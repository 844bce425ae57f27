package unnamed;

/**
 * Named only as the type of the unused field FieldHandle.source; nothing calls it, so it has no
 * members.
 */
public final class FieldSource {
}
