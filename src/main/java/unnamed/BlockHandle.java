package unnamed;

/**
 * Named only as the type of the unused field PlanksBlock.handle; nothing calls it, so it has no
 * members.
 */
public final class BlockHandle {
}
