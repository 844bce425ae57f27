package unnamed;

/**
 * Named only as the type of the unused field SystemProperties.handler; nothing calls it, so it has
 * no members.
 */
public final class PropertyHandler {
}
