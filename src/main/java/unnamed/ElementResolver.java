package unnamed;

/**
 * Named only as the type of the unused field MBeanDescriptor.connection; nothing calls it, so it
 * has no members.
 */
public final class ElementResolver {
}
