package unnamed;

/**
 * Named only as the type of the unused fields EntityRegistry.dataWatcher and IslandLayer.actions;
 * nothing calls it, so it has no members.
 */
public final class Actions {
}
