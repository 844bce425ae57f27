/*
 * Keeps a thin block on its support and turns contact into a signal level held in metadata. On the
 * server, a collision while the stored level is 0 calls updateSignal, which asks the subclass's
 * getGrowthLevel for the new level, writes getSupportMeta(newLevel) as metadata, notifies this
 * position and the one below, and plays a click when the level crosses zero. While the level stays
 * above 0, updateSignal schedules a tick, and updateTick calls it again until the level drops back
 * to 0. The metadata-to-level mapping in getConnectionValue drives the bounds, both signal outputs
 * and the extra notify on destruction.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractSupportedBlock extends Block {

    private String name;
    /**
     * getSupportMeta and getConnectionValue are called here, before any subclass constructor body
     * runs, so their implementations must work from the argument alone and not from subclass
     * fields.
     */
    public AbstractSupportedBlock(String name, Block2 material) {
        super(material);
        this.name = name;
        this.parent = Opcode.boolOpcode;
        this.isBlockContainer = true;
        this.setBoundsByMeta(this.getSupportMeta(15));
    }

    @Override
    public int getFireSpreadSpeed(World world) {
        return 20;
    }
    @Override
    public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
        // The block stays only above a normal cube or a fence, the same test as isSolidMapColor;
        // otherwise it drops loot using its current metadata and is cleared.
        boolean flag = !World.isBlockNormalCube(world, x, y - 1, z) && !FenceBlock2.isFence(world.getBlockState(x, y - 1, z));

        if (flag) {
            this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.clearBlock(x, y, z);
        }
    }
    @Override
    public final BoundingBox getShape(World world, int x, int y, int z) {
        return null;
    }
    @Override
    public final int getTickRate() {
        return 1;
    }
    @Override
    public final boolean isOpaqueCube() {
        return false;
    }

    @Override
    public final boolean isFullCube() {
        return true;
    }

    @Override
    public final boolean canProvidePower() {
        return true;
    }

    @Override
    public final boolean renderAsNormalBlock() {
        return false;
    }
    @Override
    public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
        // Bounds are reset from the metadata stored at this position, so the box follows the
        // current level.
        this.setBoundsByMeta(access.getBlockMetadata(x, y, z));
    }

    @Override
    public final int getDirectSignal(BlockAccess world, int i, int j, int k, int side) {
        // The strong signal goes only to side 1 and equals the stored level; every other side gets
        // 0.
        return side == 1 ? this.getConnectionValue(world.getBlockMetadata(i, j, k)) : 0;
    }
    @Override
    public final int getFireSpread(BlockAccess world, int x, int y, int z, int side) {
        // Unlike getDirectSignal, this returns the stored level for every side.
        return this.getConnectionValue(world.getBlockMetadata(x, y, z));
    }

    /**
     * Maps metadata to a signal level; any value above 0 counts as active for the bounds, the
     * sounds and the scheduled ticks.
     */
    public abstract int getConnectionValue(int meta);

    @Override
    public final boolean isSolidMapColor(World world, int x, int y, int z) {
        return World.isBlockNormalCube(world, x, y - 1, z)
                || FenceBlock2.isFence(world.getBlockState(x, y - 1, z));
    }

    @Override
    public final boolean canPlaceBlockAt(BlockAccess access, int x, int y, int z) {
        return true;
    }

    private void notifyNeighbors(World world, int x, int y, int z) {
        // The block below is notified as well, so its support sees the level change too.
        world.notifyBlockUpdate(x, y, z, this);
        world.notifyBlockUpdate(x, y - 1, z, this);
    }
    @Override
    public final void registerBlockIcons(LayerResolver iconRegister) {
        this.blockIcon = iconRegister.registerIcon(this.name);
    }

    private void setBoundsByMeta(int meta) {
        // An active block is half as tall, 1/32 instead of 1/16, with the same 1/16 inset on each
        // side.
        int pressed = this.getConnectionValue(meta) > 0 ? 1 : 0;

        if (pressed != 0) {
            this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.03125F, 0.9375F);
        } else {
            this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.0625F, 0.9375F);
        }
    }
    @Override
    public final void onEntityCollided(World world, int x, int y, int z, Entity entity) {


        // Collisions only start a cycle from level 0; once active, the scheduled tick in
        // updateTick keeps rechecking.
        if (!world.isClientSide) {
            int power = this.getConnectionValue(world.getBlockMetadata(x, y, z));

            if (power == 0) {
                this.updateSignal(world, x, y, z, power);
            }
        }
    }

    // Recomputes the power, stores it in the metadata and clicks when the state flips.
    private void updateSignal(World world, int x, int y, int z, int oldPower) {

        // The subclass decides the new level from what is at this position now.
        int newPower = this.getGrowthLevel(world, x, y, z);
        boolean wasActive = oldPower > 0;
        boolean isActive = newPower > 0;

        // Metadata, the neighbour notifications and the redraw happen only when the level actually
        // changes, so repeated rechecks at the same level cost nothing.
        if (oldPower != newPower) {
            world.setBlockWithFlags(x, y, z, this.getSupportMeta(newPower), 2);
            this.notifyNeighbors(world, x, y, z);
            world.markBlocksDirty(x, y, z, x, y, z);
        }

        // Going inactive plays the sound at pitch 0.5 and going active at 0.6; staying in the same
        // state is silent.
        if (!isActive && wasActive) {
            world.playSoundAt(
                    (double) x + 0.5D,
                    (double) y + 0.1D,
                    (double) z + 0.5D,
                    CommonStrings.literals[619],
                    0.3F,
                    0.5F);
        } else if (isActive && !wasActive) {
            world.playSoundAt(
                    (double) x + 0.5D,
                    (double) y + 0.1D,
                    (double) z + 0.5D,
                    CommonStrings.literals[619],
                    0.3F,
                    0.6F);
        }

        // While active, another check is scheduled after getFireSpreadSpeed ticks, 20 by default,
        // so the level is rechecked every 20 ticks until getGrowthLevel returns 0.
        if (isActive) {
            world.scheduleBlockUpdate(x, y, z, this, this.getFireSpreadSpeed(world));
        }
    }

    /**
     * Returns the new level for this position; a result of 0 ends the active cycle.
     */
    public abstract int getGrowthLevel(World world, int x, int y, int z);

    /**
     * Inverse direction of getConnectionValue: encodes a level as the metadata that updateSignal
     * stores.
     */
    public abstract int getSupportMeta(int power);
    @Override
    public final void onAwake() {this.setBlockBounds(0.0F, 3.0F / 8.0F, 0.0F, 1.0F, 5.0F / 8.0F, 1.0F);
    }
    @Override

    public final void onPlayerDestroy(
            World world, int x, int y, int z, Block block, int meta) {

       // Destroying an active block notifies this position and the one below before the base
       // handling runs, so they see the signal go away.
       int connection = this.getConnectionValue(meta);
        if (connection > 0) {
            this.notifyNeighbors(world, x, y, z);
        }

        super.onPlayerDestroy(world, x, y, z, block, meta);

    }
    @Override
    public final void updateTick(World world, int x, int y, int z, Random random) {
        if (!world.isClientSide) {
            int power = this.getConnectionValue(world.getBlockMetadata(x, y, z));

            // Only an active block rechecks on a tick; updateSignal receives the current level as
            // the old value.
            if (power > 0) {
                this.updateSignal(world, x, y, z, power);
            }
        }
    }

    // Area just above the plate, inset by an eighth at each side.
    public static BoundingBox getCollisionBox(int x, int y, int z) {
        // For x = 10, z = 4 the box spans 10.125 to 10.875 and 4.125 to 4.875, and rises 0.25
        // above y.
        float inset = 0.125F;
        return BoundingBox.create(
                (double) ((float) x + inset),
                (double) y,
                (double) ((float) z + inset),
                (double) ((float) (x + 1) - inset),
                (double) y + 0.25D,
                (double) ((float) (z + 1) - inset));
    }
}
