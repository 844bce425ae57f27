/*
 * Wraps an atlas sprite's size so sprites can be ordered. The constructor sets flipped when the
 * wrapped height exceeds the wrapped width. getScaledPrimary and getScaledSecondary pick one
 * dimension each, depending on flipped, and return it scaled and then wrapped with sortIndex.
 * compareTo sorts larger primaries first, then larger secondaries, then by sprite name.
 */
package unnamed;

public class SortedNode implements Comparable
{
    public AtlasSprite sprite;
    public boolean flipped;
    /**
     * rawValue holds the sprite width and primaryKey its height, copied once in the constructor.
     */
    public int rawValue;
    public int primaryKey;
    /**
     * Both dimensions are multiplied by this and truncated to int before wrapping.
     */
    public float scale = 1.0F;
    private int sortIndex;
    private SortKey sortKey;
    private NamedOwner owner;
    private BrewingStandBlock emitter;
    private EnvironmentSettings settings;

    @Override
    public int compareTo(Object tileBox)
    {
        // A non-SortedNode argument fails this cast with a ClassCastException.
        SortedNode SortedNode = (SortedNode)tileBox;
        int b0 = -1;

        if (getScaledPrimary() == SortedNode.getScaledPrimary())
        {
            if (this.getScaledSecondary() == SortedNode.getScaledSecondary())
            {
                // When both sizes tie, a node whose sprite has a null name sorts before a named
                // one, and two null names compare equal.
                return this.sprite.spriteName == null ? (SortedNode.sprite.spriteName == null ? 0 : -1) : this.sprite.spriteName.compareTo(SortedNode.sprite.spriteName);
            }

            // Example: primaries tie at 16, and this secondary 32 is not below 16, so the result
            // is -1 and this node sorts first.
            b0 = this.getScaledSecondary() < SortedNode.getScaledSecondary() ? 1 : -1;
        }
        else
        {
            b0 = this.getScaledPrimary() < SortedNode.getScaledPrimary() ? 1 : -1;
        }

        return b0;
    }

    @Override
    public String toString()
    {
        return CommandMessages.stringTable[860] + this.rawValue + AttributeStrings.strings[740] + this.primaryKey + '}';
    }

    public final int getScaledPrimary()
    {
        // Example: with scale 1.5 and flipped false, primaryKey 16 gives wrap(24, sortIndex). With
        // flipped true, rawValue is used instead.
        return this.flipped ? Stitcher.wrap((int)((float)this.rawValue * this.scale), this.sortIndex) : Stitcher.wrap((int)((float)this.primaryKey * this.scale), this.sortIndex);
    }

    public final int getScaledSecondary()
    {
        return this.flipped ? Stitcher.wrap((int)((float)this.primaryKey * this.scale), this.sortIndex) : Stitcher.wrap((int)((float)this.rawValue * this.scale), this.sortIndex);
    }

    /**
     * Flipping swaps which dimension is primary, so it changes where this node sorts.
     */
    public final void toggleFlipped()
    {
        this.flipped = !this.flipped;
    }

    public SortedNode(AtlasSprite sprite, int index)
    {
        this.sprite = sprite;
        this.rawValue = sprite.width;
        this.primaryKey = sprite.height;
        this.sortIndex = index;
        this.flipped = Stitcher.wrap(this.primaryKey, index) > Stitcher.wrap(this.rawValue, index);
    }
}
