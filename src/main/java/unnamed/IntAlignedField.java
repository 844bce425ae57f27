/*
 * Item for a block with directional variants; the placed metadata is the item value shifted left
 * two bits, so 3 becomes 12.
 */
package unnamed;

public final class IntAlignedField
extends MultiVariantBlockItem {
    public IntAlignedField(Block block) {
        super(block, block, DirectionalBlock.NAMES);
    }

    @Override
    public int getPlacedMeta(int n) {
        return n << 2;
    }
}
