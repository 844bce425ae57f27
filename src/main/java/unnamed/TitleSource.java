package unnamed;

/**
 * Named only as the type of the unused field SpawnPoint.screenTitle; nothing calls it, so it has no
 * members.
 */
public final class TitleSource {
}
