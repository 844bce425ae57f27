/*
 * A rail block whose metadata bit 8 records whether a boat sits on it: collisions switch it on,
 * and scheduled ticks recheck the space and switch it off once the space is empty.
 * updateConnection does the detection and every state change, notifying neighbours at the block
 * and below when the bit flips and rescheduling itself every getFireSpreadSpeed ticks while a boat
 * stays. The signal methods read only that bit, and getWeakPower reports a level from whatever
 * occupies the block.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class DetectorRailBlock extends RailBaseBlock
{
    /**
     * Index 0 is the inactive icon and index 1 the active one; the array is filled by
     * registerBlockIcons, so getIcon depends on that having run first.
     */
    private FloatStatsProvider[] states;
    private ResourceLoader2 signButton;
    private ChestGui pages;

    @Override
    public final FloatStatsProvider getIcon(int x, int meta)
    {
        return (meta & 8) != 0 ? this.states[1] : this.states[0];
    }

    @Override
    public final int getFireSpreadSpeed(World world)
    {
        return 20;
    }

    @Override
    public final void onPlace(World world, int x, int y, int z)
    {
        super.onPlace(world, x, y, z);
        // Placing checks straight away, so a rail placed where a boat already is starts active.
        this.updateConnection(world, x, y, z, world.getBlockMetadata(x, y, z));
    }

    @Override
    public final void onEntityCollided(World world, int x, int y, int z, Entity entity)
    {
        if (!world.isClientSide)
        {
            int meta = world.getBlockMetadata(x, y, z);

            // Only an inactive rail needs the collision; an active one is kept current by its
            // scheduled ticks.
            if ((meta & 8) == 0)
            {
                this.updateConnection(world, x, y, z, meta);
            }
        }
    }

    @Override
    public final boolean canProvidePower()
    {
        return true;
    }

    @Override
    public final void registerBlockIcons(LayerResolver iconRegister)
    {
        this.states = new FloatStatsProvider[2];
        this.states[0] = iconRegister.registerIcon(this.statusText());
        this.states[1] = iconRegister.registerIcon(this.statusText() + CommonStrings.literals[553]);
    }

    @Override
    public final boolean requiresUpdates()
    {
        return true;
    }

    @Override
    public final int getFireSpread(BlockAccess world, int x, int y, int z, int side)
    {
        // Returns full strength 15 from any side while active, else 0.
        return (world.getBlockMetadata(x, y, z) & 8) != 0 ? 15 : 0;
    }

    @Override
    public final int getDirectSignal(BlockAccess world, int x, int y, int z, int side)
    {
        // Side 1 is the only side that gets the direct 15.
        return (world.getBlockMetadata(x, y, z) & 8) != 0 && side == 1 ? 15 : 0;
    }

    @Override
    public final int getWeakPower(World world, int x, int y, int z)
    {
        if ((world.getBlockMetadata(x, y, z) & 8) > 0)
        {
            float inset = 0.125F;
            // The box is the block cell shrunk by 0.125 on the four sides and the top, e.g.
            // x+0.125 to x+0.875 and y to y+0.875, so only entities inside the rail count.
            List trackedEntities = world.getEntitiesOfClass(TrackedEntity.class, BoundingBox.create(x + inset, y, z + inset, x + 1 - inset, y + 1 - inset, z + 1 - inset), (EntityFilter)null);

            if (trackedEntities.size() > 0)
            {
                TrackedEntity tracked = (TrackedEntity)trackedEntities.get(0);
                return tracked.movementHelper.index;
            }

            // A tracked entity takes precedence; boats are looked at only when none was found, and
            // only the first boat's inventory sets the level.
            List boats = world.getEntitiesOfClass(EntityBoat.class, BoundingBox.create(x + inset, y, z + inset, x + 1 - inset, y + 1 - inset, z + 1 - inset), EntityFilter.ANY);

            if (boats.size() > 0)
            {
                return Container.calcRedstoneFromInventory((Inventory)boats.get(0));
            }
        }

        return 0;
    }

    public DetectorRailBlock()
    {
        super(true);
        this.isBlockContainer = true;
    }

    private void updateConnection(World world, int x, int y, int z, int meta)
    {
        // bit 8 of the metadata marks the active state
        boolean tracked = (meta & 8) != 0;
        boolean boatPresent = false;
        float inset = 0.125F;
        List boats = world.getEntitiesOfClass(EntityBoat.class, BoundingBox.create(x + inset, y, z + inset, x + 1 - inset, y + 1 - inset, z + 1 - inset), (EntityFilter)null);

        if (!boats.isEmpty())
        {
            boatPresent = true;
        }

        // Example: meta 3 with a boat present becomes 3|8 = 11; later, with no boat, 11&7 = 3
        // restores the low bits.
        if (boatPresent && !tracked)
        {
            world.setBlockWithFlags(x, y, z, meta | 8, 3);
            world.notifyNeighborsAround(x, y, z, this);
            world.notifyNeighborsAround(x, y - 1, z, this);
            world.notifyBlocksChanged(x, y, z, x, y, z);
        }

        if (!boatPresent && tracked)
        {
            world.setBlockWithFlags(x, y, z, meta & 7, 3);
            world.notifyNeighborsAround(x, y, z, this);
            world.notifyNeighborsAround(x, y - 1, z, this);
            world.notifyBlocksChanged(x, y, z, x, y, z);
        }

        // The rescheduled tick reaches updateTick, which calls back here while the bit is set, so
        // the rail clears within 20 ticks of the boat leaving.
        if (boatPresent)
        {
            world.scheduleBlockUpdate(x, y, z, this, this.getFireSpreadSpeed(world));
        }

        world.notifyNeighborsOfBlock(x, y, z, this);
    }

    @Override
    public final void updateTick(World world, int x, int y, int z, Random rng)
    {
        if (!world.isClientSide)
        {
            int meta = world.getBlockMetadata(x, y, z);

            if ((meta & 8) != 0)
            {
                this.updateConnection(world, x, y, z, meta);
            }
        }
    }
}
