package unnamed;

import com.google.common.collect.Multimap;

/**
 * Durability, repair item and attack damage all come from the ToolMaterial given to the
 * constructor.
 */
public final class WeaponItem extends Actor {
    public ToolMaterial toolMaterial;
    private Map2 slot;
    private AttributeSet attributes;
    private float attackDamage;

    /**
     * Damages the item by 2 when the block has a non-zero hardness.
     *
     * @param item  The item in use
     * @param world The current world
     * @param block The block that was hit
     * @param x     The X position of the block
     * @param y     The Y position of the block
     * @param z     The Z position of the block
     * @param miner The entity using the item
     */
    @Override
    public final boolean onBlockDestroyed(ItemStack2 item, World world, Block block, int x, int y, int z, LivingEntity miner) {
        // Only blocks with non-zero hardness cost durability. The method returns true either way.
        if (block.blockHardnessValue != 0.0D)
        {
            item.damageItem(2, miner);
        }

        return true;
    }

    @Override
    public final EffectCategory getFacing() {
        return EffectCategory.BLOCK;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final int countChildren()
    {
        // The same 72000 is passed to setItemInUse in normalize.
        return 72000;
    }

    @Override
    public final ItemStack2 normalize(ItemStack2 itemStack, World world, AbstractPlayer player)
    {
        player.setItemInUse(itemStack, 72000);
        return itemStack;
    }

    /**
     * True if the second stack holds the tool material's repair item, or the superclass accepts it.
     */
    @Override
    public final boolean canRepairWith(ItemStack2 itemStack, ItemStack2 itemStack2)
    {
        // The repair item is compared by identity, not by equals.
        return this.toolMaterial.getRepairItem() == itemStack2.item || super.canRepairWith(itemStack, itemStack2);
    }

    @Override
    public final Multimap getIndex()
    {
        Multimap multimap = super.getIndex();
        // Adds the attackDamage fixed in the constructor to the superclass map, with operation 0.
        multimap.put(AttributeRegistry.attackDamage.getLabel(), new PlayerProfile(sessionId, CommandMessages.stringTable[35], this.attackDamage, 0));
        return multimap;
    }

    /**
     * Returns the tool material's durability.
     */
    @Override
    public final int getEnchantability()
    {
        return this.toolMaterial.durability;
    }

    /**
     * Returns how efficiently the item works on the given block.
     *
     * @param itemStack The item in use
     * @param block     The block to get the efficiency of
     */
    @Override
    public final float getDigSpeed(ItemStack2 itemStack, Block block)
    {
        // cuttableBlock gives 15.0. The five listed plant-like materials give 1.5, and any other
        // block gives 1.0.
        if (block == Blocks.cuttableBlock)
        {
            return 15.0F;
        }
        else
        {
            Block2 mapColor = block.mapColor;
            return mapColor != Block2.plants && mapColor != Block2.vine && mapColor != Block2.coral && mapColor != Block2.leaves && mapColor != Block2.gourd ? 1.0F : 1.5F;
        }
    }

    @Override
    public final boolean canHarvest(Block block)
    {
        return block == Blocks.cuttableBlock;
    }

    /**
     * Damages the stack by one on behalf of the second entity and always returns true.
     */
    @Override
    public final boolean hitEntity(ItemStack2 itemStack, LivingEntity entityIn, LivingEntity player)
    {
        // Durability is charged to the third argument, not to entityIn.
        itemStack.damageItem(1, player);
        return true;
    }

    public final float getAttackDamage() {
        return this.attackDamage;
    }

    public WeaponItem(ToolMaterial toolMaterial) {
        this.toolMaterial = toolMaterial;
        this.capacity = 1;
        // maxDamage comes from maxUses, while getIndex reports durability. These are separate fields
        // of the material.
        this.maxDamage = toolMaterial.maxUses;
        this.behavior = Opcode.groupOpcode;
        // For example, a damageBonus of 2.0 gives an attack damage of 6.0.
        this.attackDamage = 4.0F + toolMaterial.damageBonus;
    }
}
