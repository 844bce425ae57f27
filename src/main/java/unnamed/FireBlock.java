package unnamed;

import java.util.Random;

/**
 * Fire. Its metadata is its age, 0 to 15. It stands on a solid top or beside something whose
 * material burns (the flag the still lava reads too, Block2.emissive). Each tick it grows older,
 * may eat the burning blocks beside it and may catch the open cells beside them; rain puts it out,
 * and old fire with nothing to burn dies.
 */
public final class FireBlock extends Block {
   private static final int MAX_AGE = 15;
   /** Ticks between updates, before a random share of as many again. */
   private static final int DELAY = 20;
   /** One chance in this many, per tick, that a burning neighbour is eaten or an open cell catches. */
   private static final int BURN_ODDS = 8;
   private static final int SPREAD_ODDS = 12;

   /** Read by EntityRenderDispatcher for burning entities: two frames. */
   public FloatStatsProvider[] icons;

   public FireBlock() {
      super(Block2.fire);
      this.isBlockContainer = true;
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      return null;
   }

   /** Render type 1: BlockRenderer draws the flames as crossed planes. */
   @Override
   public final int getTickRate() {
      return 1;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   @Override
   public final int getQuantityDropped(Random random) {
      return 0;
   }

   @Override
   public final boolean isCollidable() {
      return false;
   }

   private static boolean burns(BlockAccess access, int x, int y, int z) {
      return access.getBlockState(x, y, z).mapColor.emissive;
   }

   private static boolean hasFuelAround(World world, int x, int y, int z) {
      for (int side = 0; side < 6; ++side) {
         if (burns(world, x + FaceOffsets.xOffsets[side], y + FaceOffsets.yOffsets[side], z + FaceOffsets.zOffsets[side])) {
            return true;
         }
      }
      return false;
   }

   private void schedule(World world, int x, int y, int z) {
      world.scheduleBlockUpdate(x, y, z, this, DELAY + world.rand.nextInt(DELAY));
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      // With the fire-tick game rule off, fire neither spreads, burns nor goes out.
      if (!world.worldInfo.getRules().getBoolean(ConstantStringTable.stringTable[357])) {
         return;
      }
      if (!this.isSolidMapColor(world, x, y, z) || world.isRaining() && world.isRainingAt(x, y, z)) {
         world.setBlockDefault(x, y, z);
         return;
      }

      int age = world.getBlockMetadata(x, y, z);
      boolean fuel = hasFuelAround(world, x, y, z);
      if (!fuel && age >= MAX_AGE) {
         world.setBlockDefault(x, y, z);
         return;
      }
      age = Math.min(MAX_AGE, age + 1);
      world.setBlockWithFlags(x, y, z, age, 4);
      this.schedule(world, x, y, z);

      for (int side = 0; side < 6; ++side) {
         int nx = x + FaceOffsets.xOffsets[side];
         int ny = y + FaceOffsets.yOffsets[side];
         int nz = z + FaceOffsets.zOffsets[side];
         if (burns(world, nx, ny, nz) && random.nextInt(BURN_ODDS) == 0) {
            this.burnAway(world, nx, ny, nz, random);
         } else if (world.isAirBlock(nx, ny, nz) && hasFuelAround(world, nx, ny, nz) && random.nextInt(SPREAD_ODDS) == 0 && !world.isRainingAt(nx, ny, nz)) {
            world.setBlock(nx, ny, nz, this, 0, 3);
         }
      }
   }

   /** A burning block is eaten and fire takes its place; TNT is lit instead (its own hook). */
   private void burnAway(World world, int x, int y, int z, Random random) {
      Block block = world.getBlockState(x, y, z);
      world.setBlock(x, y, z, this, 0, 3);
      if (block == Blocks.tnt) {
         Blocks.tnt.onBlockAdded(world, x, y, z, 1);
      }
   }

   /** Fire stands on a solid top surface or next to something that burns. */
   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      return World.hasSolidTopSurface(world, x, y - 1, z) || hasFuelAround(world, x, y, z);
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      if (!this.isSolidMapColor(world, x, y, z)) {
         world.setBlockDefault(x, y, z);
      }
   }

   /** Fire lit inside a whole obsidian frame fills it with portal blocks (PortalBlock) instead. */
   @Override
   public final void onPlace(World world, int x, int y, int z) {
      if (PortalBlock.canSupportVine(world, x, y, z)) {
         return;
      }
      if (!this.isSolidMapColor(world, x, y, z)) {
         world.setBlockDefault(x, y, z);
      } else {
         this.schedule(world, x, y, z);
      }
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.icons = new FloatStatsProvider[] {resolver.registerIcon(this.getIconName() + 0), resolver.registerIcon(this.getIconName() + 1)};
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return this.icons[0];
   }
}
