package unnamed;

/**
 * Named only as the type of the unused field ReflectionFactory.handle; nothing calls it, so it has
 * no members.
 */
public final class Handle {
}
