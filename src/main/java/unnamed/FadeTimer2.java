package unnamed;

/**
 * Named only as the type of the unused field NotificationOverlay.fadeTimer; nothing calls it, so it has no
 * members.
 */
public final class FadeTimer2 {
}
