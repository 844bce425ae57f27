package unnamed;

/**
 * Named only as the type of the unused field EntryListOverlay.clickHandler; nothing calls it, so it has no
 * members.
 */
public final class ClickHandler {
}
