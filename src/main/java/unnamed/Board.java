/*
 * Holds a public 3-by-13 int table and 23 int cells beside three private references.
 */
package unnamed;

public final class Board {

    private StateChangeHandler view;
    private Adler32OutboundHandler listener;
    public int[][] table = new int[3][13];
    public int[] cells = new int[23];
    private FilledBucketItem model;

}
