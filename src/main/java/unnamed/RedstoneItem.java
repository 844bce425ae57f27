/*
 * Handles item use that places Blocks.placedBlock: a replaceable clicked block is placed into
 * directly, otherwise the neighbour on the clicked face is used if it is air, and the stack loses
 * one item only when placement is allowed.
 */
package unnamed;

public final class RedstoneItem extends Actor {
    private ResourceLoaderThread world;
    private CapeDataPacket player;
    private RandomSpawnRule pos;
    private EffectsHud pistonHelper;

    public RedstoneItem() {
        Opcode opcode = Opcode.boolOpcode;
        RedstoneItem rule = this;
        behavior = opcode;
    }

    @Override
    public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer pushingPlayer, World worldIn, int x,
            int y, int z, int direction, float hitX, float hitY, float hitZ) {
        // A replaceable block is placed into directly; anything else moves the target to the clicked side
        if (worldIn.getBlockState(x, y, z) != Blocks.replaceableBlock) {
            // Direction values 0 to 5 pick the face as -y, +y, -z, +z, -x, +x; any other value
            // leaves the coordinates unchanged.
            if (direction == 0) {
                y--;
            }

            if (direction == 1) {
                y++;
            }

            if (direction == 2) {
                z--;
            }

            if (direction == 3) {
                z++;
            }

            if (direction == 4) {
                x--;
            }

            if (direction == 5) {
                x++;
            }

            if (!worldIn.isAirBlock(x, y, z)) {
                return false;
            }
        }

        if (!pushingPlayer.canAcceptItem(stack)) {
            return false;
        } else {
            if (Blocks.placedBlock.canPlaceBlockAt(worldIn, x, y, z)) {
                stack.count--;
                worldIn.setBlock(x, y, z, Blocks.placedBlock);
            }

            // Returns true even when canPlaceBlockAt refused and nothing was placed.
            return true;
        }
    }
}
