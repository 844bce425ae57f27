package unnamed;

/**
 * Named only as the type of the unused field WorldSaveHandler.stateHolder; nothing calls it, so it has no
 * members.
 */
public final class SaveStateHolder {
}
