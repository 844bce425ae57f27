package unnamed;

import java.util.List;

/**
 * Sandstone in three kinds, metadata 0 to 2 (RecipeRegistrar2 makes kinds 1 and 2), with its
 * own top, bottom and side faces.
 */
public final class SandstoneBlock extends Block {
   private static final int KINDS = 3;
   /** The kinds' names for the item (MultiVariantBlockItem): each kind is named by its metadata. */
   public static final String[] variantNames = {"0", "1", "2"};
   private FloatStatsProvider topIcon;
   private FloatStatsProvider bottomIcon;

   public SandstoneBlock() {
      super(Block2.rock);
      this.parent = Opcode.nullOpcode;
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return side == 1 ? this.topIcon : (side == 0 ? this.bottomIcon : this.blockIcon);
   }

   /** The kind is what drops. */
   @Override
   public final int getRenderType(int meta) {
      return meta;
   }

   @Override
   public final void addDrops(Actor item, List list) {
      for (int meta = 0; meta < KINDS; ++meta) {
         list.add(new ItemStack2(item, 1, meta));
      }
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.blockIcon = resolver.registerIcon(this.getIconName() + ApiStrings.strings[750]);
      this.topIcon = resolver.registerIcon(this.getIconName() + CommonStrings.literals[897]);
      this.bottomIcon = resolver.registerIcon(this.getIconName() + FallbackStrings.stringTable[28]);
   }
}
