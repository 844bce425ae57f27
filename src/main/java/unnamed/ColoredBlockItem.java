/*
 * Block item whose stack damage selects a dye variant: icons and unlocalized names both map the
 * damage through ColoredBlock.getInvertedDyeIndex, and the placed block keeps the item's metadata
 * unchanged.
 */
package unnamed;

public final class ColoredBlockItem extends BlockItem
{
   public ColoredBlockItem(final Block source) {
      super(source);
      this.maxDamage = 0;
      this.hasSubtypes = true;
   }

   @Override
   public final FloatStatsProvider getIconForMeta(final int n) {
      // Always queries the block with group 2, after converting n through getInvertedDyeIndex.
      return this.block.getIcon(2, ColoredBlock.getInvertedDyeIndex(n));
   }

   @Override
   public final String getUnlocalizedName(final ItemStack2 entry) {
      // The name is the parent's unlocalized name, then a fixed table string, then the dye icon
      // name at the inverted index of the stack's damage.
      return String.valueOf(new StringBuilder().append(super.getUnlocalizedName(entry)).append(StringTable2.strings[118]).append(DyeItem.iconNames[ColoredBlock.getInvertedDyeIndex(entry.damage)]));
   }

   @Override
   public final int getPlacedMeta(final int n) {
      return n;
   }
}
