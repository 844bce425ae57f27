/*
 * Cactus-style block that grows one block at a time and breaks when its surroundings stop
 * supporting it. On each tick with air above, updateTick counts the column of this block beneath
 * the current one and, if the column allows it, raises the metadata age. At age 15 it places a new
 * block on top and resets the age. canBeConnectedTo holds the support rule, which
 * onNeighborChanged and isSolidMapColor both reuse. Colliding entities take damage through a box
 * inset on every side.
 */
package unnamed;

import java.util.Random;

public final class CactusBlock extends Block
{
    private FloatStatsProvider bottomIcon;
    private OrbLayerRenderer orbLayerRenderer;
    private Actor item;
    private StartStopHandler startStopHandler;
    private FloatStatsProvider sideIcon;
    private AnimationHandler glStateStack;

    @Override
    public final void onNeighborChanged(final World world, final int x, final int y, final int z, final Block neighbor) {
        // Any neighbour change re-runs the support check, and a failed check breaks the block in
        // place.
        if (!this.canBeConnectedTo(world, x, y, z)) {
            world.breakBlock(x, y, z, true);
        }
    }

    @Override
    public final void updateTick(final World world, final int x, final int y, final int z, final Random random) {
        if (world.isAirAt(x, y + 1, z)) {
            int height;
            // height starts at 1 for this block and counts each block of this type directly below
            // it; with two below, the loop ends at 3 and nothing grows.
            for (height = 1; world.getBlockState(x, y - height, z) == this; ++height) {}
            // grows only while the column is shorter than three blocks
            if (height < 3) {
                final int age = world.getBlockMetadata(x, y, z);
                // Age climbs by one per successful tick, so from 0 it takes sixteen of them to
                // sprout.
                if (age == 15) {
                    world.setBlock(x, y + 1, z, this);
                    world.setBlockWithFlags(x, y, z, 0, 4);
                    // Runs the support check on the new top block at once, so it breaks straight
                    // away if a side is already blocked.
                    this.onNeighborChanged(world, x, y + 1, z, this);
                }
                else {
                    world.setBlockWithFlags(x, y, z, age + 1, 4);
                }
            }
        }
    }

    @Override
    public final boolean isSolidMapColor(final World world, final int x, final int y, final int z) {
        // Only reports solid when the parent agrees and the position would also support this
        // block.
        return super.isSolidMapColor(world, x, y, z) && this.canBeConnectedTo(world, x, y, z);
    }

    @Override
    public final boolean canBeConnectedTo(final World world, final int x, final int y, final int z) {
        // A neighbour on any of the four sides whose mapColor reports isFullCube rules out
        // support, checked before the block below.
        if (world.getBlockState(x - 1, y, z).mapColor.isFullCube()) {
            return false;
        }
        if (world.getBlockState(x + 1, y, z).mapColor.isFullCube()) {
            return false;
        }
        if (world.getBlockState(x, y, z - 1).mapColor.isFullCube()) {
            return false;
        }
        if (world.getBlockState(x, y, z + 1).mapColor.isFullCube()) {
            return false;
        }
        final Block below = world.getBlockState(x, y - 1, z);
        // Below must be another block of this type, sand or sandstone; anything else, air
        // included, fails.
        return below == this || below == Blocks.sand || below == Blocks.sandstone;
    }

    @Override
    public final void registerBlockIcons(final LayerResolver iconRegister) {
        // Registers three icons from the icon name plus a suffix each; getIcon picks among them by
        // side.
        this.blockIcon = iconRegister.registerIcon(this.getIconName() + ApiStrings.strings[750]);
        this.sideIcon = iconRegister.registerIcon(this.getIconName() + CommonStrings.literals[897]);
        this.bottomIcon = iconRegister.registerIcon(this.getIconName() + ConstantStringTable.stringTable[28]);
    }

    @Override
    public final int getTickRate() {
        return 13;
    }

    public CactusBlock() {
        super(Block2.cactusMaterial);
        this.isBlockContainer = true;
        this.parent = Opcode.intOpcode;
    }

    @Override
    public final FloatStatsProvider getIcon(final int side, final int metadata) {
        // Side 1 gets sideIcon, side 0 bottomIcon, and sides 2 to 5 share blockIcon.
        if (side == 1) {
            return this.sideIcon;
        }
        if (side == 0) {
            return this.bottomIcon;
        }
        return this.blockIcon;
    }

    @Override
    public final boolean isOpaqueCube() {
        return false;
    }

    @Override
    public final BoundingBox getCollisionBoundingBox(final World world, final int x, final int y, final int z) {
        // At x = 0 the box runs from 0.0625 to 0.9375 across, and its top stops 0.0625 short of y
        // + 1.
        final float inset = 0.0625f;
        return BoundingBox.create(x + inset, y, z + inset, x + 1 - inset, y + 1 - inset, z + 1 - inset);
    }

    @Override
    public final void onEntityCollided(final World world, final int x, final int y, final int z, final Entity entity) {
        // Fires once per collision callback, 1.0 damage each time.
        entity.attackEntityFrom(DamageSource.contact, 1.0f);
    }

    @Override
    public final boolean renderAsNormalBlock() {
        return false;
    }

    @Override
    public final BoundingBox getCollisionBox(final World world, final int x, final int y, final int z) {
        // Same side insets as the collision box, but this one reaches the full height of the
        // block.
        final float inset = 0.0625f;
        return BoundingBox.create(x + inset, y, z + inset, x + 1 - inset, y + 1, z + 1 - inset);
    }
}
