package unnamed;

/**
 * Named only as the type of the unused field RandomDelayUpdater.snapshot; nothing calls it, so it
 * has no members.
 */
public interface SnapshotHolder {
}
