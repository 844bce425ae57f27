package unnamed;

import java.util.Random;

/**
 * Vines. Metadata bit 1 << d says the vine grows against the wall in DirectionTables direction d
 * (1 on z+1, 2 on x-1, 4 on z-1, 8 on x+1, as the tree generators place it); metadata 0 hangs
 * from the block above. A side lasts while its wall, or the same side of the vine above, holds
 * it. Now and then a vine grows down into air or onto another wall of its cell. Only shears
 * harvest it.
 */
public final class ClimbingVineBlock extends Block {
   private static final float THICKNESS = 1.0F / 16.0F;

   public ClimbingVineBlock() {
      super(Block2.vine);
      this.isBlockContainer = true;
      this.parent = Opcode.intOpcode;
   }

   private static int wallX(int x, int direction) {
      return x + DirectionTables.DY[direction];
   }

   private static int wallZ(int z, int direction) {
      return z + DirectionTables.DX[direction];
   }

   private static boolean canHangOn(Block block) {
      return block.renderAsNormalBlock() && block.mapColor.isOpaque();
   }

   @Override
   public final void onAwake() {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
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

   /** The union of a thin panel on each side it grows on, or on top when it only hangs. */
   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      int meta = access.getBlockMetadata(x, y, z);
      if (meta == 0) {
         this.setBlockBounds(0.0F, 1.0F - THICKNESS, 0.0F, 1.0F, 1.0F, 1.0F);
         return;
      }
      float minX = 1.0F;
      float minZ = 1.0F;
      float maxX = 0.0F;
      float maxZ = 0.0F;
      for (int direction = 0; direction < 4; ++direction) {
         if ((meta & 1 << direction) == 0) {
            continue;
         }
         int dx = DirectionTables.DY[direction];
         int dz = DirectionTables.DX[direction];
         minX = Math.min(minX, dx > 0 ? 1.0F - THICKNESS : 0.0F);
         maxX = Math.max(maxX, dx < 0 ? THICKNESS : 1.0F);
         minZ = Math.min(minZ, dz > 0 ? 1.0F - THICKNESS : 0.0F);
         maxZ = Math.max(maxZ, dz < 0 ? THICKNESS : 1.0F);
      }
      this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
   }

   /** The metadata bit of the wall at the given offset, or 0 for none. */
   private static int bitFor(int dx, int dz) {
      for (int direction = 0; direction < 4; ++direction) {
         if (DirectionTables.DY[direction] == dx && DirectionTables.DX[direction] == dz) {
            return 1 << direction;
         }
      }
      return 0;
   }

   /** The clicked block, behind the clicked face, must hold a vine; the top face holds none. */
   @Override
   public final boolean canPlaceBlockOn(World world, int x, int y, int z, int side) {
      if (side < 0 || side > 5 || side == 1) {
         return false;
      }
      return canHangOn(world.getBlockState(x - FaceOffsets.xOffsets[side], y - FaceOffsets.yOffsets[side], z - FaceOffsets.zOffsets[side]));
   }

   /** Placed against a wall, the vine takes that wall's bit; under a block it just hangs. */
   @Override
   public final int onBlockDestroyed(World world, int x, int y, int z, int side, float hitY, int meta) {
      if (side < 2 || side > 5) {
         return 0;
      }
      return bitFor(-FaceOffsets.xOffsets[side], -FaceOffsets.zOffsets[side]);
   }

   /** Drops the sides nothing holds. Returns false when the vine holds to nothing at all. */
   private boolean keepSupportedSides(World world, int x, int y, int z) {
      int meta = world.getBlockMetadata(x, y, z);
      boolean vineAbove = world.getBlockState(x, y + 1, z) == this;
      int metaAbove = vineAbove ? world.getBlockMetadata(x, y + 1, z) : 0;
      int kept = 0;
      for (int direction = 0; direction < 4; ++direction) {
         int bit = 1 << direction;
         if ((meta & bit) != 0 && (canHangOn(world.getBlockState(wallX(x, direction), y, wallZ(z, direction))) || (metaAbove & bit) != 0)) {
            kept |= bit;
         }
      }

      if (kept == 0 && !canHangOn(world.getBlockState(x, y + 1, z)) && !vineAbove) {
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

   /** Grows down into air with its sides, or takes on another wall of its cell. */
   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      if (world.isClientSide || random.nextInt(8) != 0) {
         return;
      }
      int meta = world.getBlockMetadata(x, y, z);
      if (meta != 0 && y > 1 && random.nextBoolean() && world.isAirBlock(x, y - 1, z)) {
         world.setBlock(x, y - 1, z, this, meta, 2);
         return;
      }
      int direction = random.nextInt(4);
      int bit = 1 << direction;
      if ((meta & bit) == 0 && canHangOn(world.getBlockState(wallX(x, direction), y, wallZ(z, direction)))) {
         world.setBlockWithFlags(x, y, z, meta | bit, 2);
      }
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return null;
   }

   @Override
   public final int getQuantityDropped(Random random) {
      return 0;
   }

   /** With shears (ShearsActor counts vines as shearable) the vine drops itself. */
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
