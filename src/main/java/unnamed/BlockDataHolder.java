/*
 * AbstractNode subclass that only stores a rail block, a variant picker and an int.
 */
package unnamed;

public final class BlockDataHolder extends AbstractNode
{
    private RailBlock parentWire;
    private RandomVariantPicker linkedTile;
    private int pendingCount;
}
