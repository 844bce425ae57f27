package unnamed;

/**
 * Named only as the type of the unused field MessageScreen2.itemSubject; nothing calls it, so it
 * has no members.
 */
public final class ItemSubject {
}
