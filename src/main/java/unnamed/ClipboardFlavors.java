package unnamed;

/**
 * What a chat text shows while the mouse is over it (PairKey2): a text, an achievement by its
 * name, or an item from its tag.
 */
public enum ClipboardFlavors {
    SHOW_TEXT,
    SHOW_ACHIEVEMENT,
    SHOW_ITEM;
}
