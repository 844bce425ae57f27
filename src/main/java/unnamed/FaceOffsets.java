package unnamed;

/**
 * Each face index pairs with its opposite by flipping the lowest bit, so 0↔1 lie on y, 2↔3 on z,
 * and 4↔5 on x.
 */
public final class FaceOffsets
{
    private LoggingEvent bounds;

    /**
     * Index of the opposite face for each face.
     */
    public static int[] oppositeFaces = new int[] {1, 0, 3, 2, 5, 4};

    /**
     * Per-face offsets along the y, x and z axes, sharing the indices of oppositeFaces.
     */
    public static int[] yOffsets = new int[] {-1, 1, 0, 0, 0, 0};
    /**
     * Exactly one of the three offsets is nonzero for each face, and opposite faces carry opposite
     * signs.
     */
    public static int[] xOffsets = new int[] {0, 0, 0, 0, -1, 1};
    public static int[] zOffsets = new int[] {0, 0, -1, 1, 0, 0};

    private static String[] faceNames;

    private ShadeTable shades;
    private NeighborCache neighbors;
    private FaceLayout layout;
    private LightSampler sampler;

    static
    {
        // The array is built but not stored; faceNames stays null.
        String[] names = new String[]
        {
            ApiStrings.strings[565],
            ApiStrings.strings[564],
            AttributeStrings.strings[52],
            AttributeStrings.strings[53],
            AttributeStrings.strings[54],
            AttributeStrings.strings[55]
        };
    }
}
