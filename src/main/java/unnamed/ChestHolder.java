package unnamed;

/**
 * Named only as the type of the unused field NamedDataTag.extra; nothing calls it, so it has no
 * members.
 */
public final class ChestHolder {
}
