package unnamed;

/**
 * Daylight sensor: a slab-high block whose metadata holds the power it gives, 0 to 15, worked out
 * from the sky light above it and the height of the sun. Its block entity refreshes it once a
 * second.
 */
public final class DaylightDetectorBlock extends AbstractBlock {
   private FloatStatsProvider[] icons = new FloatStatsProvider[2];

   public DaylightDetectorBlock() {
      super(Block2.wood);
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.375F, 1.0F);
      this.parent = Opcode.boolOpcode;
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.375F, 1.0F);
   }

   @Override
   public final int getFireSpread(BlockAccess access, int x, int y, int z, int side) {
      return access.getBlockMetadata(x, y, z);
   }

   /**
    * Sets the power from the sky light, lowered while the sun is low; worlds without sky give
    * nothing.
    */
   public static void updateWirePower(World world, int x, int y, int z) {
      if (world.provider.hasNoSky) {
         return;
      }

      int meta = world.getBlockMetadata(x, y, z);
      int light = world.getLightValue(LightType.SKY, x, y, z) - world.skylightSubtracted;
      float angle = world.getCelestialAngleRadians(1.0F);
      if (angle < (float)Math.PI) {
         angle += (0.0F - angle) * 0.2F;
      } else {
         angle += ((float)Math.PI * 2.0F - angle) * 0.2F;
      }

      light = Math.round((float)light * MathHelper.cos(angle));
      if (light < 0) {
         light = 0;
      }

      if (light > 15) {
         light = 15;
      }

      if (meta != light) {
         world.setBlockWithFlags(x, y, z, light, 3);
      }
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final boolean canProvidePower() {
      return true;
   }

   @Override
   public final BlockEntity getRegion(int meta) {
      return new PeriodicUpdater();
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return side == 1 ? this.icons[0] : this.icons[1];
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.icons[0] = resolver.registerIcon(this.getIconName() + CommonStrings.literals[897]);
      this.icons[1] = resolver.registerIcon(this.getIconName() + ApiStrings.strings[750]);
   }
}
