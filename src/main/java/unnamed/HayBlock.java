package unnamed;

/**
 * Hay bale: a pillar block whose axis comes from the clicked side, with its own top and side
 * faces.
 */
public final class HayBlock extends FacingBlock {
   private FloatStatsProvider topIcon;

   public HayBlock() {
      super(Block2.grass);
      this.parent = Opcode.nullOpcode;
   }

   @Override
   public final FloatStatsProvider createStateFromMeta(int meta) {
      return this.blockIcon;
   }

   @Override
   public final FloatStatsProvider getVariantState(int meta) {
      return this.topIcon;
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.topIcon = resolver.registerIcon(this.getIconName() + CommonStrings.literals[897]);
      this.blockIcon = resolver.registerIcon(this.getIconName() + ApiStrings.strings[750]);
   }
}
