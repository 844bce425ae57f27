package unnamed;

/**
 * Named only as the type of the unused field AbsorptionPotion.spacing; nothing calls it, so it has no
 * members.
 */
public final class SpacingHolder {
}
