package unnamed;

/**
 * Named only as the type of the unused field ItemStack.posY; nothing calls it, so it has no
 * members.
 */
public final class StackOwner {
}
