/*
 * Fills each cell with 0, 1, 3 or 4. Cells that are zero in the delegate's map stay zero. Every
 * other cell gets a random value from a roll that mix seeds with its world coordinates, so the
 * same position always gives the same result.
 */
package unnamed;

public final class CellularMapGenerator extends RandomSource
{
    private PoseVisitor rng;
    private MilkBucketItem biomeLayer;
    private ResourceLoader2 resourceLoader;

    @Override
    public final int[] expandQuad(final int x, final int y, final int width, final int height) {
        final int[] lastSide = this.delegate.expandQuad(x - 1, y - 1, width + 2, height + 2);
        final int[] result = IntArrayPool.borrowArray(width * height);
        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                // Only the centre of the padded parent area is read: cell (j, i) sits at (j+1,
                // i+1) in rows width+2 wide.
                final int center = lastSide[j + 1 + (i + 1) * (width + 2)];
                this.mix(j + x, i + y);
                if (center == 0) {
                    result[j + i * width] = 0;
                }
                else {
                    final int roll = this.nextInt(6);
                    // A roll of 0 gives 4, 1 gives 3, and 2 to 5 give 1.
                    result[j + i * width] = ((roll == 0) ? 4 : ((roll <= 1) ? 3 : 1));
                }
            }
        }
        return result;
    }
    
    public CellularMapGenerator(final long rng, final RandomSource delegate) {
        super(rng);
        this.delegate = delegate;
    }
}
