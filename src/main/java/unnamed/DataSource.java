package unnamed;

/**
 * Named only as the type of the unused field SoundData.source; nothing calls it, so it has no
 * members.
 */
public final class DataSource {
}
