package unnamed;

/**
 * Named only as the type of the unused field ConfigHolder3.options; nothing calls it, so it has no
 * members.
 */
public final class ConfigOptions {
}
