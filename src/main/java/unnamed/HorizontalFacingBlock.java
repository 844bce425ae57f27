/*
 * Abstract Block base carrying a helper that reduces an int to a two-bit value.
 */
package unnamed;

public abstract class HorizontalFacingBlock extends Block
{
    private BlockPos grid;
    private BoneNode heightMap;
    private ResourceNode noise;

    public HorizontalFacingBlock(Block2 material)
    {
        super(material);
    }

    public static int mod4(int i)
    {
        // Keeps only the low two bits, so the result is 0..3 even for negatives: -1 gives 3.
        return i & 3;
    }
}
