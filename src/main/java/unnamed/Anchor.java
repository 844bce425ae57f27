package unnamed;

/**
 * Named only as the type of the unused field SlotContainer.anchor; nothing calls it, so it has no
 * members.
 */
public final class Anchor {
}
