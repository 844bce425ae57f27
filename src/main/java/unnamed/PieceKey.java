/*
 * A key made of five ints and a Block, with equals and hashCode defined so it can be used in
 * hash-based collections. Block equality is checked by reference, both in equals and in the hash.
 * The fields are public and mutable, so changing one after the key is stored in a hash set or map
 * makes that entry impossible to find.
 */
package unnamed;

public final class PieceKey
{

    @Override
    public final String toString()
    {
        // The string lists the values in the order minX, minY, minZ, maxZ, maxX and then the
        // block, which is not the order of the field names.
        return (((((((FallbackStrings.strings[838] + minX) + LocalizedStrings.strings[4]) + minY) + LocalizedStrings.strings[4]) + minZ) + FallbackStrings.strings[839] + maxZ) + LocalizedStrings.strings[4]) + maxX + LocalizedStrings.strings[4]+
               piece;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(!(obj instanceof PieceKey))
        {
            return false;
        }
        PieceKey key = (PieceKey)obj;
        if(minX == key.minX && minY == key.minY && minZ == key.minZ && maxZ == key.maxZ && maxX == key.maxX && piece == key.piece)
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        int h = minX;
        h = 31 * h + minY;
        h = 31 * h + minZ;
        h = 31 * h + maxZ;
        h = 31 * h + maxX;
        // identityHashCode matches the == test in equals, so two distinct Block instances never
        // give equal keys.
        h = 31 * h + System.identityHashCode(piece);
        return h;
    }

    /**
     * The block is the fourth parameter and maxZ comes before maxX, so calls that pass values in
     * field-name order will swap them.
     */
    public PieceKey(int minX, int minY, int minZ, Block piece, int maxZ, int maxX)
    {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxZ = maxZ;
        this.maxX = maxX;
        this.piece = piece;
    }

    public int minX;
    public int minY;
    public int minZ;
    public int maxZ;
    public int maxX;
    public Block piece;
    private AbstractSelectorCommand handler;
    private BoneNode boneNode;
    private JsonUtils jsonUtils;
    private StateHolder stateHolder;
}
