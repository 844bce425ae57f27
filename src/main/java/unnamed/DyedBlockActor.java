package unnamed;

/**
 * A dyed block as an item (wool, stained clay and glass, carpet): the damage value is the block's
 * colour metadata, and the name gets the dye colour's suffix.
 */
public final class DyedBlockActor extends BlockStateBase {
    public DyedBlockActor(Block block) {
        super(block);
        this.maxDamage = 0;
        this.hasSubtypes = true;
    }

    @Override
    public final FloatStatsProvider getIconForMeta(int meta) {
        return this.block.getIcon(2, ColoredItem.getInvertedDyeIndex(meta));
    }

    @Override
    public final int getPlacedMeta(int meta) {
        return meta;
    }

    @Override
    public final String getUnlocalizedName(ItemStack2 stack) {
        return super.getUnlocalizedName(stack) + "." + AgedBlock.iconNames[ColoredItem.getInvertedDyeIndex(stack.damage)];
    }
}
