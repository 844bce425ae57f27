package unnamed;

/**
 * The shears: cut cobwebs, leaves and wool quickly, harvest cobwebs, redstone wire and tripwire,
 * and wear by one for each leaf, web, grass, vine or tripwire they break.
 */
public final class ShearsActor extends Actor {
    public ShearsActor() {
        this.capacity = 1;
        this.maxDamage = 238;
        this.behavior = Opcode.fallbackOpcode;
    }

    @Override
    public final boolean onBlockDestroyed(ItemStack2 stack, World world, Block block, int x, int y, int z, LivingEntity entity) {
        if (block.mapColor != Block2.leaves && block != Blocks.web && block != Blocks.tallGrass && block != Blocks.vine && block != Blocks.tripwire) {
            return super.onBlockDestroyed(stack, world, block, x, y, z, entity);
        }
        stack.damageItem(1, entity);
        return true;
    }

    @Override
    public final boolean canHarvest(Block block) {
        return block == Blocks.web || block == Blocks.redstoneWire || block == Blocks.tripwire;
    }

    @Override
    public final float getDigSpeed(ItemStack2 stack, Block block) {
        if (block == Blocks.web || block.mapColor == Block2.leaves) {
            return 15.0F;
        }
        return block == Blocks.wool ? 5.0F : super.getDigSpeed(stack, block);
    }
}
