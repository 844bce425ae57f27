/*
 * Wraps a single StubLevelView built from position, size and color, reachable through the public
 * box field.
 */
package unnamed;

public class ColoredBox {
    private StateHolder5 border;
    private PathToTargetGoal fill;
    private NullWriter2 shadow;
    private NamedVector highlight;
    public StubLevelView box;
    private FlatTool texture;

    public ColoredBox(int x, int y, int width, int height, int color) {
        // Passes itself as owner together with the geometry and color.
        this.box = new StubLevelView(this, x, y, width, height, color);
    }
}
