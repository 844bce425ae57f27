/*
 * A block item that ignores its argument and always places metadata 7.
 */
package unnamed;

public final class PistonBlockItem extends BlockItem
{
    @Override
    public final int getPlacedMeta(final int n) {
        return 7;
    }
    
    public PistonBlockItem(final Block block) {
        super(block);
    }
}
