package unnamed;

/**
 * The corner of a HUD widget's box that the HUD editor is dragging to scale it.
 */
public enum NodeType {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;
}
