package unnamed;

public final class ConstantLightView extends BlockItem
{
    /**
     * Always returns 7, whatever argument is passed.
     */
    @Override
    public final int getPlacedMeta(final int n) {
        return 7;
    }
    
    public ConstantLightView(final Block block) {
        super(block);
    }
}
