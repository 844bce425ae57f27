/*
 * Builds a cursor from a Widget2 owner. It copies the index, the depth and the node type from its
 * arguments, and a cost and the neighbor from the owner.
 */
package unnamed;

public final class PathCursor {
    private ListenerGroup closed;
    private EndPortalBlock open;
    private SeasonalMonster facing;
    private EditorScreen pathMap;
    private float gScore;
    private float hScore;
    private float fCost;
    private SpawnRequest target;
    private float heuristic;
    public float cost;
    public int index;
    public Node3 neighbor;
    public NodeType nodeType;
    public int depth;
    public Widget2 owner;

    public PathCursor(EditorScreen editorscreen, Widget2 invwidget1, NodeType moveto, int i, int j) {
        this.owner = invwidget1;
        invwidget1.getScale();
        invwidget1.getScale();
        this.index = i;
        this.depth = j;
        this.nodeType = moveto;
        // Cost is a primitive float, so it is read once at construction and holds that snapshot.
        this.cost = invwidget1.headerElement.getFloat();
        this.neighbor = invwidget1.alignment;
    }
}
