package unnamed;

/**
 * Lever: a switch fixed to any face of a solid block that stays on or off until used again
 * (StoneButtonBlock with no press time), standing out further than a button.
 */
public final class LeverBlock extends StoneButtonBlock {

   public LeverBlock() {
      super(0, 6.0F / 16.0F, 8.0F / 16.0F, false);
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.blockIcon = resolver.registerIcon(this.getIconName());
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return this.blockIcon;
   }
}
