package unnamed;

/**
 * A node of the tree that ColoredTreeCellRenderer draws; other classes only hold it in unused
 * fields. None of its members is used, so it has none.
 */
public class TreeLeafNode {
}
