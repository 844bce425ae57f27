package unnamed;

/**
 * Named only as the type of the unused field BeanPropertyCache.lookup; nothing calls it, so it has
 * no members.
 */
public final class BeanInfoHelper {
}
