/*
 * Holds a mutable pair of row and column indexes; the constructor stores only these two, so the
 * text argument and the other fields stay null.
 */
package unnamed;

public final class Position {
    public int rowIndex;
    public int columnIndex;
    private AbstractActionGuard origin;
    private Angles target;
    private ItemHandlerHolder edge;
    private TextDocument pivot;

    public Position(TextDocument text, int rowIndex, int columnIndex) {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    private CanonicalNameCallable3 bounds;
}
