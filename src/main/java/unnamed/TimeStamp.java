package unnamed;

/**
 * Named only as the type of the unused field NotificationOverlay.lastUpdate; nothing calls it, so it has no
 * members.
 */
public final class TimeStamp {
}
