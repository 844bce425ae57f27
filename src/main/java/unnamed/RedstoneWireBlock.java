package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Redstone dust. Its metadata is the power it carries, 0 to 15: the strongest of the power fed
 * into it and of the neighbouring dust minus one. It also climbs one block up or down to dust on
 * a neighbouring step, and gives weak power into the blocks it points at.
 */
public final class RedstoneWireBlock extends Block {
   /** Cleared while the dust reads the power around it, so its own output does not count. */
   private boolean wiresProvidePower = true;
   private final List pendingUpdates = new ArrayList();
   private FloatStatsProvider crossIcon;

   public RedstoneWireBlock() {
      super(Block2.circuits);
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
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

   @Override
   public final int getTickRate() {
      return 5;
   }

   /**
    * Brighter red the more power it carries.
    */
   @Override
   public final int getBlockColor(BlockAccess access, int x, int y, int z) {
      float power = (float)access.getBlockMetadata(x, y, z) / 15.0F;
      float red = power * 0.6F + 0.4F;
      if (power == 0.0F) {
         red = 0.3F;
      }

      float green = Math.max(power * power * 0.7F - 0.5F, 0.0F);
      float blue = Math.max(power * power * 0.6F - 0.7F, 0.0F);
      return (int)(red * 255.0F) << 16 | (int)(green * 255.0F) << 8 | (int)(blue * 255.0F);
   }

   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      return World.hasSolidTopSurface(world, x, y - 1, z) || world.getBlockState(x, y - 1, z) == Blocks.glowstone;
   }

   private void updatePower(World world, int x, int y, int z) {
      this.spreadPower(world, x, y, z, x, y, z);
      Object[] positions = this.pendingUpdates.toArray();
      this.pendingUpdates.clear();

      for (int i = 0; i < positions.length; ++i) {
         BlockPos pos = (BlockPos)positions[i];
         world.notifyNeighborsOfBlock(pos.x, pos.y, pos.z, this);
      }
   }

   private void spreadPower(World world, int x, int y, int z, int fromX, int fromY, int fromZ) {
      int oldPower = world.getBlockMetadata(x, y, z);
      this.wiresProvidePower = false;
      int fed = world.getStrongestIndirectPower(x, y, z);
      this.wiresProvidePower = true;
      int power = this.maxPower(world, fromX, fromY, fromZ, 0);
      int best = 0;

      for (int side = 0; side < 4; ++side) {
         int nx = x;
         int nz = z;
         if (side == 0) {
            nx = x - 1;
         }

         if (side == 1) {
            ++nx;
         }

         if (side == 2) {
            nz = z - 1;
         }

         if (side == 3) {
            ++nz;
         }

         if (nx != fromX || nz != fromZ) {
            best = this.maxPower(world, nx, y, nz, best);
         }

         if (world.getBlockState(nx, y, nz).isNormalCube() && !world.getBlockState(x, y + 1, z).isNormalCube()) {
            if ((nx != fromX || nz != fromZ) && y >= fromY) {
               best = this.maxPower(world, nx, y + 1, nz, best);
            }
         } else if (!world.getBlockState(nx, y, nz).isNormalCube() && (nx != fromX || nz != fromZ) && y <= fromY) {
            best = this.maxPower(world, nx, y - 1, nz, best);
         }
      }

      if (best > power) {
         power = best - 1;
      } else if (power > 0) {
         --power;
      } else {
         power = 0;
      }

      if (fed > power - 1) {
         power = fed;
      }

      if (oldPower != power) {
         world.setBlockWithFlags(x, y, z, power, 2);
         this.pendingUpdates.add(new BlockPos(x, y, z));
         this.pendingUpdates.add(new BlockPos(x - 1, y, z));
         this.pendingUpdates.add(new BlockPos(x + 1, y, z));
         this.pendingUpdates.add(new BlockPos(x, y - 1, z));
         this.pendingUpdates.add(new BlockPos(x, y + 1, z));
         this.pendingUpdates.add(new BlockPos(x, y, z - 1));
         this.pendingUpdates.add(new BlockPos(x, y, z + 1));
      }
   }

   private void notifyWireNeighbours(World world, int x, int y, int z) {
      if (world.getBlockState(x, y, z) == this) {
         world.notifyNeighborsOfBlock(x, y, z, this);
         world.notifyNeighborsOfBlock(x - 1, y, z, this);
         world.notifyNeighborsOfBlock(x + 1, y, z, this);
         world.notifyNeighborsOfBlock(x, y, z - 1, this);
         world.notifyNeighborsOfBlock(x, y, z + 1, this);
         world.notifyNeighborsOfBlock(x, y - 1, z, this);
         world.notifyNeighborsOfBlock(x, y + 1, z, this);
      }
   }

   /**
    * Tells the dust around, and one step up and down, that this dust changed.
    */
   private void notifyAround(World world, int x, int y, int z) {
      this.notifyWireNeighbours(world, x, y - 1, z);
      this.notifyWireNeighbours(world, x, y + 1, z);
      this.notifyWireNeighbours(world, x - 1, y, z);
      this.notifyWireNeighbours(world, x + 1, y, z);
      this.notifyWireNeighbours(world, x, y, z - 1);
      this.notifyWireNeighbours(world, x, y, z + 1);
      this.notifyStep(world, x - 1, y, z);
      this.notifyStep(world, x + 1, y, z);
      this.notifyStep(world, x, y, z - 1);
      this.notifyStep(world, x, y, z + 1);
   }

   private void notifyStep(World world, int x, int y, int z) {
      if (world.getBlockState(x, y, z).isNormalCube()) {
         this.notifyWireNeighbours(world, x, y + 1, z);
      } else {
         this.notifyWireNeighbours(world, x, y - 1, z);
      }
   }

   @Override
   public final void onPlace(World world, int x, int y, int z) {
      super.onPlace(world, x, y, z);
      if (!world.isClientSide) {
         this.updatePower(world, x, y, z);
         world.notifyNeighborsOfBlock(x, y + 1, z, this);
         world.notifyNeighborsOfBlock(x, y - 1, z, this);
         this.notifyAround(world, x, y, z);
      }
   }

   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      super.onPlayerDestroy(world, x, y, z, block, meta);
      if (!world.isClientSide) {
         world.notifyNeighborsOfBlock(x, y + 1, z, this);
         world.notifyNeighborsOfBlock(x, y - 1, z, this);
         world.notifyNeighborsOfBlock(x + 1, y, z, this);
         world.notifyNeighborsOfBlock(x - 1, y, z, this);
         world.notifyNeighborsOfBlock(x, y, z + 1, this);
         world.notifyNeighborsOfBlock(x, y, z - 1, this);
         this.updatePower(world, x, y, z);
         this.notifyAround(world, x, y, z);
      }
   }

   private int maxPower(World world, int x, int y, int z, int power) {
      if (world.getBlockState(x, y, z) != this) {
         return power;
      }

      int meta = world.getBlockMetadata(x, y, z);
      return meta > power ? meta : power;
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
      return !this.wiresProvidePower ? 0 : this.getFireSpread(access, x, y, z, side);
   }

   /**
    * Weak power goes down, and sideways into the block the dust runs toward.
    */
   @Override
   public final int getFireSpread(BlockAccess access, int x, int y, int z, int side) {
      if (!this.wiresProvidePower) {
         return 0;
      }

      int power = access.getBlockMetadata(x, y, z);
      if (power == 0) {
         return 0;
      } else if (side == 1) {
         return power;
      }

      boolean west = connectsAt(access, x - 1, y, z, 1) || !access.getBlockState(x - 1, y, z).isNormalCube() && connectsAt(access, x - 1, y - 1, z, -1);
      boolean east = connectsAt(access, x + 1, y, z, 3) || !access.getBlockState(x + 1, y, z).isNormalCube() && connectsAt(access, x + 1, y - 1, z, -1);
      boolean north = connectsAt(access, x, y, z - 1, 2) || !access.getBlockState(x, y, z - 1).isNormalCube() && connectsAt(access, x, y - 1, z - 1, -1);
      boolean south = connectsAt(access, x, y, z + 1, 0) || !access.getBlockState(x, y, z + 1).isNormalCube() && connectsAt(access, x, y - 1, z + 1, -1);
      if (!access.getBlockState(x, y + 1, z).isNormalCube()) {
         if (access.getBlockState(x - 1, y, z).isNormalCube() && connectsAt(access, x - 1, y + 1, z, -1)) {
            west = true;
         }

         if (access.getBlockState(x + 1, y, z).isNormalCube() && connectsAt(access, x + 1, y + 1, z, -1)) {
            east = true;
         }

         if (access.getBlockState(x, y, z - 1).isNormalCube() && connectsAt(access, x, y + 1, z - 1, -1)) {
            north = true;
         }

         if (access.getBlockState(x, y, z + 1).isNormalCube() && connectsAt(access, x, y + 1, z + 1, -1)) {
            south = true;
         }
      }

      return !north && !east && !west && !south && side >= 2 && side <= 5 ? power : (side == 2 && north && !west && !east ? power : (side == 3 && south && !west && !east ? power : (side == 4 && west && !north && !south ? power : (side == 5 && east && !north && !south ? power : 0))));
   }

   @Override
   public final boolean canProvidePower() {
      return this.wiresProvidePower;
   }

   /**
    * Whether dust joins the block at the given position: other dust, any power source, and a
    * repeater only along its facing (direction -1 accepts dust alone).
    */
   public static boolean connectsAt(BlockAccess access, int x, int y, int z, int direction) {
      Block block = access.getBlockState(x, y, z);
      if (block == Blocks.redstoneWire) {
         return true;
      } else if (!Blocks.redstoneRepeater.isOwnBlock(block)) {
         return block.canProvidePower() && direction != -1;
      } else {
         int meta = access.getBlockMetadata(x, y, z);
         return direction == (meta & 3) || direction == DirectionTables.DIR_OPPOSITE[meta & 3];
      }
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
