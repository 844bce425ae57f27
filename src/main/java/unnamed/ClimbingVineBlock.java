package unnamed;

import java.util.Random;

/**
 * Vines. Metadata bits say which sides of the cell carry a vine: 1 against z+1, 2 against x-1,
 * 4 against z-1 and 8 against x+1; metadata 0 hangs from the block above. A vine falls off a
 * side whose support is gone, and slowly grows sideways, up and down. Only shears harvest it.
 */
public final class ClimbingVineBlock extends Block {

   public ClimbingVineBlock() {
      super(Block2.vine);
      this.isBlockContainer = true;
      this.parent = Opcode.intOpcode;
   }

   @Override
   public final void onAwake() {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
   }

   @Override
   public final int getTickRate() {
      return 20;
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
   public final BoundingBox getShape(World world, int x, int y, int z) {
      return null;
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      float t = 0.0625F;
      int meta = access.getBlockMetadata(x, y, z);
      float minX = 1.0F;
      float minY = 1.0F;
      float minZ = 1.0F;
      float maxX = 0.0F;
      float maxY = 0.0F;
      float maxZ = 0.0F;
      boolean any = meta > 0;
      if ((meta & 2) != 0) {
         maxX = Math.max(maxX, t);
         minX = 0.0F;
         minY = 0.0F;
         maxY = 1.0F;
         minZ = 0.0F;
         maxZ = 1.0F;
      }

      if ((meta & 8) != 0) {
         minX = Math.min(minX, 1.0F - t);
         maxX = 1.0F;
         minY = 0.0F;
         maxY = 1.0F;
         minZ = 0.0F;
         maxZ = 1.0F;
      }

      if ((meta & 4) != 0) {
         maxZ = Math.max(maxZ, t);
         minZ = 0.0F;
         minX = 0.0F;
         maxX = 1.0F;
         minY = 0.0F;
         maxY = 1.0F;
      }

      if ((meta & 1) != 0) {
         minZ = Math.min(minZ, 1.0F - t);
         maxZ = 1.0F;
         minX = 0.0F;
         maxX = 1.0F;
         minY = 0.0F;
         maxY = 1.0F;
      }

      // A vine hanging only from above, or one under a supporting block, covers the top.
      if (!any && canHangOn(access.getBlockState(x, y + 1, z))) {
         minY = Math.min(minY, 1.0F - t);
         maxY = 1.0F;
         minX = 0.0F;
         maxX = 1.0F;
         minZ = 0.0F;
         maxZ = 1.0F;
      }

      this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
   }

   @Override
   public final boolean canPlaceBlockOn(World world, int x, int y, int z, int side) {
      switch (side) {
         case 1:
            return canHangOn(world.getBlockState(x, y + 1, z));
         case 2:
            return canHangOn(world.getBlockState(x, y, z + 1));
         case 3:
            return canHangOn(world.getBlockState(x, y, z - 1));
         case 4:
            return canHangOn(world.getBlockState(x + 1, y, z));
         case 5:
            return canHangOn(world.getBlockState(x - 1, y, z));
         default:
            return false;
      }
   }

   private static boolean canHangOn(Block block) {
      return block.renderAsNormalBlock() && block.mapColor.isOpaque();
   }

   /**
    * Drops the sides that lost their support, also keeping a side held up by the vine above.
    * Returns false when no side is left.
    */
   private boolean keepSupportedSides(World world, int x, int y, int z) {
      int meta = world.getBlockMetadata(x, y, z);
      int kept = meta;
      if (meta > 0) {
         for (int direction = 0; direction <= 3; ++direction) {
            int bit = 1 << direction;
            if ((meta & bit) != 0 && !canHangOn(world.getBlockState(x + DirectionTables.DY[direction], y, z + DirectionTables.DX[direction])) && (world.getBlockState(x, y + 1, z) != this || (world.getBlockMetadata(x, y + 1, z) & bit) == 0)) {
               kept &= ~bit;
            }
         }
      }

      if (kept == 0 && !canHangOn(world.getBlockState(x, y + 1, z))) {
         return false;
      }

      if (kept != meta) {
         world.setBlockWithFlags(x, y, z, kept, 2);
      }

      return true;
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      if (!world.isClientSide && !this.keepSupportedSides(world, x, y, z)) {
         this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
         world.setBlockDefault(x, y, z);
      }
   }

   /**
    * One random tick in four it grows: down into air below, copying some of its sides, or
    * sideways onto a support, as long as no more than four vines are near.
    */
   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      if (world.isClientSide || world.rand.nextInt(4) != 0) {
         return;
      }

      int near = 5;
      for (int sx = x - 4; sx <= x + 4; ++sx) {
         for (int sz = z - 4; sz <= z + 4; ++sz) {
            for (int sy = y - 1; sy <= y + 1; ++sy) {
               if (world.getBlockState(sx, sy, sz) == this && --near <= 0) {
                  return;
               }
            }
         }
      }

      int meta = world.getBlockMetadata(x, y, z);
      int direction = world.rand.nextInt(4);
      int bit = 1 << direction;
      if (random.nextBoolean() && y > 1 && world.isAirBlock(x, y - 1, z)) {
         // Grows down with a random share of its sides.
         int newMeta = meta & world.rand.nextInt(16);
         if (newMeta > 0) {
            world.setBlock(x, y - 1, z, this, newMeta, 2);
         }
      } else if ((meta & bit) == 0) {
         // Spreads to another side of its own cell that has support.
         if (canHangOn(world.getBlockState(x + DirectionTables.DY[direction], y, z + DirectionTables.DX[direction]))) {
            world.setBlockWithFlags(x, y, z, meta | bit, 2);
         }
      } else {
         // Spreads into the next cell along a wall it climbs.
         int side = (direction + 1) & 3;
         int nx = x + DirectionTables.DY[side];
         int nz = z + DirectionTables.DX[side];
         if (world.isAirBlock(nx, y, nz) && canHangOn(world.getBlockState(nx + DirectionTables.DY[direction], y, nz + DirectionTables.DX[direction]))) {
            world.setBlock(nx, y, nz, this, bit, 2);
         }
      }
   }

   /**
    * Placed against a side, the vine takes the bit of that side.
    */
   @Override
   public final int onBlockDestroyed(World world, int x, int y, int z, int side, float hitY, int meta) {
      int bit = 0;
      switch (side) {
         case 2:
            bit = 1;
            break;
         case 3:
            bit = 4;
            break;
         case 4:
            bit = 8;
            break;
         case 5:
            bit = 2;
            break;
         default:
            break;
      }

      return bit != 0 ? bit : meta;
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return null;
   }

   @Override
   public final int getQuantityDropped(Random random) {
      return 0;
   }

   /**
    * With shears the vine drops itself.
    */
   @Override
   public final void harvestBlock(World world, AbstractPlayer player, int x, int y, int z, int meta) {
      if (!world.isClientSide && player.getHeldItem() != null && player.getHeldItem().item == SymbolRegistry.shears) {
         player.addStat(EntryRegistry.entryArray[Block.getIdOf(this)], 1);
         spawnAsEntity(world, x, y, z, new ItemStack2(this, 1, 0));
      } else {
         super.harvestBlock(world, player, x, y, z, meta);
      }
   }

   @Override
   public final int getBlockColor(BlockAccess access, int x, int y, int z) {
      return access.getBiome(x, z).getFoliageColorAt(x, y, z);
   }
}
