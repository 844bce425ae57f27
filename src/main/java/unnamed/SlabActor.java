package unnamed;

/**
 * A slab as an item: a half slab used on the matching half slab of the same kind (from its open
 * side, or next to it) joins the two into the double slab; otherwise it places like a block. The
 * damage value is the slab kind.
 */
public final class SlabActor extends BlockItem {
    private final boolean isDouble;
    private final Block singleSlab;
    private final Block doubleSlab;

    public SlabActor(Block block, Block singleSlab, Block doubleSlab, boolean isDouble) {
        super(block);
        this.singleSlab = singleSlab;
        this.doubleSlab = doubleSlab;
        this.isDouble = isDouble;
        this.maxDamage = 0;
        this.hasSubtypes = true;
    }

    @Override
    public final FloatStatsProvider getIconForMeta(int meta) {
        return this.block.getIcon(2, meta);
    }

    @Override
    public final int getPlacedMeta(int meta) {
        return meta;
    }

    @Override
    public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (this.isDouble) {
            return super.onUseOnBlock(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
        }
        if (stack.count == 0 || !world.canPlayerEdit(player, x, y, z) || !player.canAcceptItem(stack)) {
            return false;
        }
        int meta = world.getBlockMetadata(x, y, z);
        boolean upper = (meta & 8) != 0;
        // From above onto a lower half, or from below onto an upper half.
        if ((side == 1 && !upper || side == 0 && upper) && world.getBlockState(x, y, z) == this.singleSlab && (meta & 7) == stack.damage) {
            this.join(stack, world, x, y, z, meta & 7);
            return true;
        }
        return this.joinBeside(stack, world, x, y, z, side) ? true : super.onUseOnBlock(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    /**
     * Joins with a matching half slab in the block beside the face used.
     */
    private boolean joinBeside(ItemStack2 stack, World world, int x, int y, int z, int side) {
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
        int kind = world.getBlockMetadata(x, y, z) & 7;
        if (world.getBlockState(x, y, z) == this.singleSlab && kind == stack.damage) {
            this.join(stack, world, x, y, z, kind);
            return true;
        }
        return false;
    }

    /**
     * Turns the half slab into the double slab when no entity is in the way, with its place sound.
     */
    private void join(ItemStack2 stack, World world, int x, int y, int z, int kind) {
        if (world.checkNoEntityCollision(this.doubleSlab.getCollisionBoundingBox(world, x, y, z)) && world.setBlock(x, y, z, this.doubleSlab, kind, 3)) {
            NamedOffset sound = this.doubleSlab.stepSound;
            world.playSound((double)((float)x + 0.5F), (double)((float)y + 0.5F), (double)((float)z + 0.5F), sound.getText(), (sound.offsetX + 1.0F) / 2.0F, sound.offsetY * 0.8F);
            --stack.count;
        }
    }
}
