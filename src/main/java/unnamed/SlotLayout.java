package unnamed;

/**
 * Named only as the type of the unused field ContainerDispenser.layout; nothing calls it, so it
 * has no members.
 */
public final class SlotLayout {
}
