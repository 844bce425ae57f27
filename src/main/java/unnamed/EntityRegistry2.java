package unnamed;

/**
 * Named only as the type of the unused fields PagedMenuScreen.selectionHandler,
 * SessionCommand.registry and ValidatedStateScreen.stateSource; nothing calls it, so it has no
 * members.
 */
public final class EntityRegistry2 {
}
