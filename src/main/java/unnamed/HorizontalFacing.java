package unnamed;

/**
 * The horizontal direction opposite each of the four directions 0 to 3.
 */
public final class HorizontalFacing {
   public static final int[] OPPOSITES = new int[]{2, 3, 0, 1};
}
