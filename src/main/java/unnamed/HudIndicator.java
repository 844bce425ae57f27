package unnamed;

/**
 * Named only as the type of the unused field InGameHud.indicator; nothing calls it, so it has no
 * members.
 */
public final class HudIndicator {
}
