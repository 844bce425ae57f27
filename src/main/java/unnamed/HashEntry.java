package unnamed;

/**
 * One entry of an EntityIdMap bucket chain: its hash, int key, value and the next entry.
 */
final class HashEntry
{
    final int FONT_HEIGHT;
    final int COMMA;
    Object COLON;
    HashEntry HYPHEN;

    HashEntry(int hash, int key, Object value, HashEntry next)
    {
        this.COLON = value;
        this.HYPHEN = next;
        this.COMMA = key;
        this.FONT_HEIGHT = hash;
    }
}
