package unnamed;

/**
 * Named only as the type of an unused field of DamageSource; nothing calls it, so it has no members.
 */
public final class PaddingStyle {
}
