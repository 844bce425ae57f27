package unnamed;

/**
 * Named only as the type of the unused field ConfigHolder3.index; nothing calls it, so it has no
 * members.
 */
public final class ConfigIndex {
}
