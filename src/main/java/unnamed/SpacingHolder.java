package unnamed;

/**
 * Named only as the type of the unused field SpacedLayout.spacing; nothing calls it, so it has no
 * members.
 */
public final class SpacingHolder {
}
