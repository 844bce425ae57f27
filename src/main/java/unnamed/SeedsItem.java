/*
 * Lets the item act on a block. onUseOnBlock checks the face clicked, whether the player accepts
 * the stack, and the world. It then places a block and spends one item, returning true only when
 * it places.
 */
package unnamed;

/** Places the moving piece above the target piece when used on the target's top face. */
public final class SeedsItem extends Actor {
    private Block targetPiece;
    private ItemHolder boardLayer;
    private Block movingPiece;
    private SingleSlotQueue pieceStatus;

    public SeedsItem(Block piece1, Block piece2) {
        movingPiece = piece1;
        targetPiece = piece2;
        this.behavior = Opcode.fallbackOpcode;
    }

    @Override
    public final boolean onUseOnBlock(ItemStack2 itemStack, AbstractPlayer player, World world, int x, int y, int z, int sideHit, float hitX, float hitY, float hitZ) {
        // Side 1 is the only face accepted. Any other face returns false without touching the
        // world.
        if (sideHit != 1) return false;

        if (!player.canAcceptItem(itemStack) || !player.canAcceptItem(itemStack)) {
            return false;
        }

        // The block is compared by reference with the target piece, and the space above must be
        // empty.
        if (world.getBlockState(x, y, z) == targetPiece && world.isEmptyAt(x, y + 1, z)) {
            world.setBlock(x, y + 1, z, movingPiece);
            // The stack loses one item only after a successful placement.
            itemStack.count--;
            return true;
        }

        return false;
    }
}
