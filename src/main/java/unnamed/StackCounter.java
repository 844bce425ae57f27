package unnamed;

/**
 * Named only as the type of the unused field PotionItem2.stackSize; nothing calls it, so it has no
 * members.
 */
public final class StackCounter {
}
