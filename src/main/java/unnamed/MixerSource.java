package unnamed;

/**
 * Named only as the type of the unused field LevelBuffer.mixer; nothing calls it, so it has no
 * members.
 */
public final class MixerSource {
}
