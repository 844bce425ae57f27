/*
 * Pairs a character with an integer position; the constructor sets only those two fields, and the
 * rest stay null.
 */
package unnamed;

public final class IndexedChar
{
    private int index;
    
    private MovingEntity entry;
    
    private char symbol;
    
    private HostResolverThread style;
    
    private SlotKind slot;
    
    public IndexedChar(int index, char symbol)
    {
        this.index = index;
        this.symbol = symbol;
    }
}
