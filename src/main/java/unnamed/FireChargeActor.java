package unnamed;

/**
 * The fire charge: used on a block face, it sets fire to the air beside that face, one charge from
 * the stack unless in creative mode.
 */
public final class FireChargeActor extends Actor {
    public FireChargeActor() {
        this.behavior = Opcode.arrayOpcode;
    }

    @Override
    public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (world.isClientSide) {
            return true;
        }
        if (side == 0) {
            --y;
        }
        if (side == 1) {
            ++y;
        }
        if (side == 2) {
            --z;
        }
        if (side == 3) {
            ++z;
        }
        if (side == 4) {
            --x;
        }
        if (side == 5) {
            ++x;
        }
        if (!player.canAcceptItem(stack)) {
            return false;
        }
        if (world.getBlockState(x, y, z).mapColor == Block2.air) {
            world.playSound((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, "fire.ignite", 1.0F, random.nextFloat() * 0.4F + 0.8F);
            world.setBlock(x, y, z, Blocks.fire);
        }
        if (!player.abilities.creativeMode) {
            --stack.count;
        }
        return true;
    }
}
