package unnamed;

/**
 * Named only as the type of the unused field Notification2.listener; nothing calls it, so it has no
 * members.
 */
public final class NotificationListener {
}
