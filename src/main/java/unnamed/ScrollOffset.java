package unnamed;

/**
 * Named only as the type of the unused field StaminaGauge.scrollOffset; nothing calls it, so it has
 * no members.
 */
public final class ScrollOffset {
}
