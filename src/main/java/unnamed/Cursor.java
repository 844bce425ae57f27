package unnamed;

/**
 * Named only as the type of the unused fields ClickEvent.listener, DelegatingContainer.cacheRef,
 * NamedItem2.value, SlotIndex.source and StreamIterator.cursor, so it has no members.
 * ChangelogScreen2's Cursor.canContinue is another thing: the respawn state that goes with
 * ClientStatusPacket.
 */
public final class Cursor {
}
