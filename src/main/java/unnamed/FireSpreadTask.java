/*
 * Output slot that handles taking a result from the container. Taking charges non-creative players
 * the cost, clears input slot 0, and uses up part of slot 1. It then resets the cost and may
 * damage the anvil at the stored position.
 */
package unnamed;

public final class FireSpreadTask extends Slot3
{
    private int chunkY;
    private World world;
    private int chunkZ;
    private int chunkX;
    private NameContainer nameContainer;

    @Override
    public final void onTake(final AbstractPlayer par1EntityPlayer, final ItemStack2 par2ItemStack) {
        if (!par1EntityPlayer.abilities.creativeMode) {
            // Non-creative players have the container's count subtracted through addExperienceLevel.
            par1EntityPlayer.addExperienceLevel(-this.nameContainer.cost);
        }
        NameContainer.getItems(this.nameContainer).set(0, null);
        // With a count of 3, a slot 1 stack of 5 keeps 2 items, while a stack of 3 or fewer is
        // cleared.
        if (NameContainer.getCount(this.nameContainer) > 0) {
            ItemStack2 weaponItem = null;
            if ((weaponItem = NameContainer.getItems(this.nameContainer).peek(1)) != null && weaponItem.count > NameContainer.getCount(this.nameContainer)) {
                weaponItem.count -= NameContainer.getCount(this.nameContainer);
                NameContainer.getItems(this.nameContainer).set(1, weaponItem);
            } else {
                NameContainer.getItems(this.nameContainer).set(1, null);
            }
        } else {
            NameContainer.getItems(this.nameContainer).set(1, null);
        }
        // After this reset canTakeStack returns false, because it requires a positive cost.
        this.nameContainer.cost = 0;
        // damage level is stored in the upper metadata bits; the block breaks past level 2
        if (!par1EntityPlayer.abilities.creativeMode && !this.world.isClientSide && this.world.getBlockState(this.chunkX, this.chunkY, this.chunkZ) == Blocks.anvil && par1EntityPlayer.random.nextFloat() < 0.12f) {
            // The low two bits are kept as they are. Metadata 6 gives 2 and damage 1, which rises
            // to 2 and is written back as 10.
            final int l = this.world.getBlockMetadata(this.chunkX, this.chunkY, this.chunkZ);
            final int i2 = l & 0x3;
            int j2 = l >> 2;
            if (++j2 > 2) {
                // Damage rising to 3 removes the block and plays effect 1020 instead of 1021.
                this.world.setBlockDefault(this.chunkX, this.chunkY, this.chunkZ);
                this.world.playAuxEffect(1020, this.chunkX, this.chunkY, this.chunkZ, 0);
            } else {
                this.world.setBlockWithFlags(this.chunkX, this.chunkY, this.chunkZ, i2 | j2 << 2, 2);
                this.world.playAuxEffect(1021, this.chunkX, this.chunkY, this.chunkZ, 0);
            }
        }
        else if (!this.world.isClientSide) {
            this.world.playAuxEffect(1021, this.chunkX, this.chunkY, this.chunkZ, 0);
        }
    }

    /**
     * Stores the container, the world and the block coordinates, and passes the inventory and the
     * next three integers to Slot3.
     */
    public FireSpreadTask(final NameContainer par1Container, final Inventory par2IInventory, final int par3, final int par4, final int par5, final World par6World, final int par7, final int par8, final int par9) {
        super(par2IInventory, par3, par4, par5);
        this.nameContainer = par1Container;
        this.world = par6World;
        this.chunkX = par7;
        this.chunkY = par8;
        this.chunkZ = par9;
    }

    @Override
    public final boolean canTakeStack(final AbstractPlayer par1EntityPlayer) {
        // Non-creative players need an experience level of at least the count, and the count must be
        // positive.
        return (par1EntityPlayer.abilities.creativeMode || par1EntityPlayer.experienceLevel >= this.nameContainer.cost) && this.nameContainer.cost > 0 && this.getHasStack();
    }

    @Override
    public final boolean isItemValid(final ItemStack2 par1ItemStack) {
        // Returning false means no item can ever be placed into this slot.
        return false;
    }
}
