/*
 * Extends a boat with a helper object that is updated at most once every 4 ticks, saved and loaded
 * with the entity's NBT, and mirrored through data watcher slots 23 and 24. Slot 23 carries the
 * helper's identifier, and slot 24 carries its encoder as JSON text. Changes to those slots are
 * pushed back into the helper. On the client side, interacting sends the helper as a packet before
 * the normal boat interaction.
 */
package unnamed;

public class TrackedEntity extends EntityBoat
{
    /**
     * Holds the ticksSinceSpawn value at the last helper update, starting at 0.
     */
    private int lastUpdateTick;
    public BasePacket movementHelper = new TrackedEntityLogic(this);
    private WeaponItem navigator;

    @Override
    public final void setPowered(boolean updatePosition)
    {
        // With lastUpdateTick at 10, calls at ticks 11 to 13 do nothing and the call at 14 updates
        // the helper.
        if (updatePosition && this.ticksSinceSpawn - this.lastUpdateTick >= 4)
        {
            this.movementHelper.update(this.world);
            this.lastUpdateTick = this.ticksSinceSpawn;
        }
    }

    @Override
    public final void writeEntityToNBT(NbtCompound tagCompound)
    {
        super.writeEntityToNBT(tagCompound);
        this.movementHelper.writeTo(tagCompound);
    }

    @Override
    public final void readEntityFromNBT(NbtCompound tagCompund)
    {
        super.readEntityFromNBT(tagCompund);
        this.movementHelper.readFrom(tagCompund);
        // Copies the loaded identifier and encoder into watcher slots 23 and 24, so
        // onSlotChanged receives the loaded values.
        this.dataWatcher.setValue(23, this.movementHelper.identifier);
        this.dataWatcher.setValue(24, JsonNodeAdapter.toJson(this.movementHelper.encoder));
    }

    @Override
    public final void entityInit()
    {
        super.entityInit();
        // Registers slots 23 and 24, which readEntityFromNBT and onSlotChanged set and read.
        this.dataWatcher.addObject(23, StringTable2.strings[29]);
        this.dataWatcher.addObject(24, StringTable2.strings[29]);
    }

    @Override
    public final void onSlotChanged(int dataWatcher)
    {
        super.onSlotChanged(dataWatcher);

        // Slot 24 is parsed back into the encoder, and slot 23 becomes the helper's display name.
        if (dataWatcher == 24)
        {
            try
            {
                this.movementHelper.encoder = JsonNodeAdapter.parse(this.dataWatcher.getString(24));
            }
            catch (Throwable ignored)
            {
                ;
            }
        }
        else if (dataWatcher == 23)
        {
            this.movementHelper.setDisplayName(this.dataWatcher.getString(23));
        }
    }

    public TrackedEntity(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
        this.lastUpdateTick = 0;
    }

    @Override
    public final Block getBoatItem()
    {
        return Blocks.boatBlock;
    }

    @Override
    public final int getBoatPassengerCount()
    {
        // The boat holds six passengers.
        return 6;
    }

    public TrackedEntity(World worldIn)
    {
        super(worldIn);
        this.lastUpdateTick = 0;
    }

    @Override
    public final boolean interact(AbstractPlayer player)
    {
        // The packet is sent only on the client; both sides then run the inherited interaction.
        if (this.world.isClientSide)
        {
            player.sendPacketTo(this.movementHelper);
        }

        return super.interact(player);
    }
}
