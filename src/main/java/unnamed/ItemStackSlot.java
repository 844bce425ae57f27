package unnamed;

/**
 * Named only as the type of the unused fields ClampedDoubleAttribute.typeHolder and
 * TrackedNode.data; nothing calls it, so it has no members.
 */
public final class ItemStackSlot {
}
