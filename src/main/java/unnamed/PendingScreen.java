package unnamed;

/**
 * Named only as the type of the unused field ScreenState2.screen; nothing calls it, so it has no
 * members.
 */
public final class PendingScreen {
}
