package unnamed;

/**
 * Named only as the type of the unused fields RecordStore.codec and ErrorReport.stack; nothing
 * calls it, so it has no members.
 */
public final class DoorPlacer {
}
