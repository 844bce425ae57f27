package unnamed;

/**
 * The bed item: used on the top face of a block, it lays a bed of two blocks on it, the foot where
 * the player points and the head one block further in the direction the player faces. Both
 * places must be free and stand on solid ground, and the player must be allowed to change them.
 */
public final class BedActor extends Actor {
    /** The step from the foot to the head for each direction (0 +z, 1 -x, 2 -z, 3 +x). */
    private static final int[][] HEAD_OFFSETS = { { 0, 1 }, { -1, 0 }, { 0, -1 }, { 1, 0 } };

    public BedActor() {
        this.behavior = Opcode.intOpcode;
    }

    @Override
    public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (world.isClientSide) {
            return true;
        }
        if (side != 1) {
            return false;
        }
        ++y;
        int direction = MathHelper.floorToInt((double)(player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
        int headX = x + HEAD_OFFSETS[direction][0];
        int headZ = z + HEAD_OFFSETS[direction][1];
        if (!world.canPlayerEdit(player, x, y, z) || !world.canPlayerEdit(player, headX, y, headZ)) {
            return false;
        }
        if (!world.isAirBlock(x, y, z) || !world.isAirBlock(headX, y, headZ)
                || !World.isBlockNormalCube(world, x, y - 1, z) || !World.isBlockNormalCube(world, headX, y - 1, headZ)) {
            return false;
        }
        world.setBlockWithFlags(x, y, z, Blocks.bed, direction, 3);
        // The head half carries bit 8 besides the direction.
        if (world.getBlockState(x, y, z) == Blocks.bed) {
            world.setBlockWithFlags(headX, y, headZ, Blocks.bed, direction | 8, 3);
        }
        --stack.count;
        return true;
    }
}
