package unnamed;

/**
 * Named only as the type of the unused field GeneratorSettings.presets; nothing calls it, so it
 * has no members.
 */
public final class Presets {
}
