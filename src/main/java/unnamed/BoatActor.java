package unnamed;

/**
 * The boat item: used while looking at a block (water included) within reach, it puts a boat on
 * top of that block, facing the way the player looks, and one boat leaves the stack unless in
 * creative mode. Nothing is placed where the boat would overlap a solid block.
 */
public final class BoatActor extends Actor {
    public BoatActor() {
        this.capacity = 1;
        this.behavior = Opcode.textOpcode;
    }

    @Override
    public final ItemStack2 normalize(ItemStack2 stack, World world, AbstractPlayer player) {
        RegionEntry hit = rayTraceFromPlayer(world, player, true);
        if (hit == null || hit.kind != HitType.BLOCK) {
            return stack;
        }
        int x = hit.x;
        int y = hit.y;
        int z = hit.width;
        if (world.getBlockState(x, y, z) == Blocks.snowLayer) {
            --y;
        }
        BoatEntity boat = new BoatEntity(world, (double)x + 0.5D, (double)y + 1.0D, (double)z + 0.5D);
        boat.rotationYaw = player.rotationYaw;
        if (!world.getCollidingBoundingBoxes(boat, boat.boundingBox.expand(-0.1D, -0.1D, -0.1D)).isEmpty()) {
            return stack;
        }
        if (!world.isClientSide) {
            world.spawnEntity(boat);
        }
        if (!player.abilities.creativeMode) {
            --stack.count;
        }
        return stack;
    }
}
