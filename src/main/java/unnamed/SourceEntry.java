package unnamed;

/**
 * Named only as the type of the unused field EnumSwitchMap4.source; nothing calls it, so it has no
 * members.
 */
public final class SourceEntry {
}
