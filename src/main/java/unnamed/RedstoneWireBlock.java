package unnamed;

import java.util.Random;

/**
 * Redstone dust. Its metadata is the power it carries, 0 to 15 (RedstoneWireBlock2 and World
 * read it so): the power fed into it from outside, or that of the strongest neighbouring dust
 * less one, whichever is higher. Dust beside it, and one step up or down beside it, counts as
 * neighbouring. It gives its power to the block below and to the blocks beside it.
 */
public final class RedstoneWireBlock extends Block {
   private static final int MAX_POWER = 15;
   /** Cleared while the dust reads the power fed into it, so dust does not feed itself. */
   private boolean wiresProvidePower = true;
   private FloatStatsProvider crossIcon;

   public RedstoneWireBlock() {
      super(Block2.circuits);
      // A flat layer one texel high.
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F / 16.0F, 1.0F);
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      return null;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   /** From a dull red unpowered to full red at full power. */
   @Override
   public final int getBlockColor(BlockAccess access, int x, int y, int z) {
      int power = access.getBlockMetadata(x, y, z);
      int red = 0x50 + (0xFF - 0x50) * power / MAX_POWER;
      return red << 16;
   }

   /** Dust lies only on a solid top. */
   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      return World.hasSolidTopSurface(world, x, y - 1, z);
   }

   /** Sets the dust's power anew and, when it changed, tells the blocks around. */
   private void updatePower(World world, int x, int y, int z) {
      if (world.getBlockState(x, y, z) != this) {
         return;
      }
      this.wiresProvidePower = false;
      int power = world.getStrongestIndirectPower(x, y, z);
      this.wiresProvidePower = true;

      for (int side = 2; side < 6; ++side) {
         int nx = x + FaceOffsets.xOffsets[side];
         int nz = z + FaceOffsets.zOffsets[side];
         for (int dy = -1; dy <= 1; ++dy) {
            if (world.getBlockState(nx, y + dy, nz) == this) {
               power = Math.max(power, world.getBlockMetadata(nx, y + dy, nz) - 1);
            }
         }
      }
      power = Math.min(MAX_POWER, Math.max(0, power));

      if (world.getBlockMetadata(x, y, z) != power) {
         world.setBlockWithFlags(x, y, z, power, 2);
         this.notifyAround(world, x, y, z);
      }
   }

   /** Tells the neighbours of the dust, and the dust a step up or down beside it, of a change. */
   private void notifyAround(World world, int x, int y, int z) {
      world.notifyNeighborsAround(x, y, z, this);
      world.notifyNeighborsAround(x, y - 1, z, this);
      for (int side = 2; side < 6; ++side) {
         int nx = x + FaceOffsets.xOffsets[side];
         int nz = z + FaceOffsets.zOffsets[side];
         this.updatePower(world, nx, y + 1, nz);
         this.updatePower(world, nx, y - 1, nz);
      }
   }

   @Override
   public final void onPlace(World world, int x, int y, int z) {
      super.onPlace(world, x, y, z);
      if (!world.isClientSide) {
         this.updatePower(world, x, y, z);
         this.notifyAround(world, x, y, z);
      }
   }

   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      super.onPlayerDestroy(world, x, y, z, block, meta);
      if (!world.isClientSide) {
         this.notifyAround(world, x, y, z);
      }
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      if (world.isClientSide) {
         return;
      }

      if (this.isSolidMapColor(world, x, y, z)) {
         this.updatePower(world, x, y, z);
      } else {
         this.dropLoot(world, x, y, z, 0, 0);
         world.setBlockDefault(x, y, z);
      }
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return SymbolRegistry.redstone;
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      return SymbolRegistry.redstone;
   }

   @Override
   public final int getDirectSignal(BlockAccess access, int x, int y, int z, int side) {
      return this.getFireSpread(access, x, y, z, side);
   }

   /** Power goes down and sideways, never up (side 0 asks for the block above). */
   @Override
   public final int getFireSpread(BlockAccess access, int x, int y, int z, int side) {
      if (!this.wiresProvidePower || side == 0) {
         return 0;
      }
      return access.getBlockMetadata(x, y, z);
   }

   @Override
   public final boolean canProvidePower() {
      return this.wiresProvidePower;
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return this.crossIcon;
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.crossIcon = resolver.registerIcon(this.getIconName());
   }
}
