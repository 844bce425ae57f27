package unnamed;

/**
 * Named only as the type of the unused field EntityIdMap.holder; nothing calls it, so it has no
 * members.
 */
public final class IdMapHolder {
}
