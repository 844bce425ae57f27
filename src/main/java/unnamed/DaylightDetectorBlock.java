package unnamed;

/**
 * Daylight sensor: a half-high block whose metadata is the power it gives, 0 to 15: the
 * daylight reaching it from the sky. Its block entity (DaylightDetectorBlockEntity) refreshes it.
 */
public final class DaylightDetectorBlock extends AbstractBlock {
   private static final float HEIGHT = 0.5F;
   private FloatStatsProvider[] icons = new FloatStatsProvider[2];

   public DaylightDetectorBlock() {
      super(Block2.wood);
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, HEIGHT, 1.0F);
      this.parent = Opcode.boolOpcode;
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, HEIGHT, 1.0F);
   }

   @Override
   public final int getFireSpread(BlockAccess access, int x, int y, int z, int side) {
      return access.getBlockMetadata(x, y, z);
   }

   /** Sets the power to the sky light at the block as the time of day dims it, times the sun's height; no sky, no power. */
   public static void updateWirePower(World world, int x, int y, int z) {
      int light = world.provider.hasNoSky ? 0 : world.getLightValue(LightType.SKY, x, y, z) - world.skylightSubtracted;
      light = Math.round(light * MathHelper.cos(world.getCelestialAngleRadians(1.0F)));
      light = MathHelper.clamp(light, 0, 15);
      if (world.getBlockMetadata(x, y, z) != light) {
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
      return new DaylightDetectorBlockEntity();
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
