package unnamed;

/**
 * Named only as the type of the unused field NamedDataTag.payload; nothing calls it, so it has no
 * members.
 */
public final class TagPayload {
}
