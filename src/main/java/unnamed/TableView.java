package unnamed;

/**
 * Named only as the type of the unused field KindSwitchTable.view; nothing calls it, so it has no
 * members.
 */
public final class TableView {
}
