package unnamed;

import java.util.List;

/**
 * Sandstone in its three kinds (metadata 0 to 2), with separate top and bottom faces.
 */
public final class SandstoneBlock extends Block {
   private FloatStatsProvider topIcon;
   private FloatStatsProvider bottomIcon;

   public SandstoneBlock() {
      super(Block2.rock);
      this.parent = Opcode.nullOpcode;
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      // Only the plain kind has a separate bottom face.
      return side == 1 || side == 0 && (meta == 1 || meta == 2) ? this.topIcon : (side == 0 ? this.bottomIcon : this.blockIcon);
   }

   @Override
   public final int getRenderType(int meta) {
      return meta;
   }

   @Override
   public final void addDrops(Actor item, List list) {
      for (int meta = 0; meta < 3; ++meta) {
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
