package unnamed;

/**
 * Named only as the type of the unused field StringPair.middle; nothing calls it, so it has no
 * members.
 */
public final class Separator {
}
