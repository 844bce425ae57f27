package unnamed;

/**
 * Named only as the type of the unused field ClassReferenceTag.kindRef; nothing calls it, so it
 * has no members.
 */
public final class KindRef {
}
