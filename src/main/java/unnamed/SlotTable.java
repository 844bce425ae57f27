package unnamed;

/**
 * Named only as the type of the unused field BoundedContainer.slots; nothing calls it, so it has
 * no members.
 */
public final class SlotTable {
}
