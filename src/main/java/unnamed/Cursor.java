package unnamed;

/**
 * Named only as the type of the unused fields ClickEvent.listener, DelegatingContainer.cacheRef,
 * NamedItem2.value, SlotIndex.source and StreamIterator.cursor, so it has no members.
 * (ChangelogScreen2 sends the respawn status through IndexedValueTag, the client status packet.)
 */
public final class Cursor {
}
