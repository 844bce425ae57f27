package unnamed;

/**
 * Named only as the type of the unused field ItemUseAction.condition; nothing calls it, so it has
 * no members.
 */
public final class ColorGradient {
}
