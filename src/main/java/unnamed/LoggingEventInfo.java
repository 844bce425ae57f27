package unnamed;

/**
 * Named only as the type of the unused fields EnumSwitchMap4.cache and Potion.effectIcon; nothing calls it, so it has no
 * members.
 */
public final class LoggingEventInfo {
}
