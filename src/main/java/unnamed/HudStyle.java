package unnamed;

/**
 * Named only as the type of the unused field HudElement.style; nothing calls it, so it has no
 * members.
 */
public final class HudStyle {
}
