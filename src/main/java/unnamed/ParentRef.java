package unnamed;

/**
 * Named only as the type of the unused field ClassReferenceTag.parentRef; nothing calls it, so it
 * has no members.
 */
public final class ParentRef {
}
