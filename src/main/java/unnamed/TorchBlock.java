/*
 * Implements a non-opaque block that attaches to one of four horizontal neighbours or stands on
 * the block below, and records that choice in metadata. onPlace and onBlockDestroyed choose the
 * metadata. isSolidMapColor and checkWireSupport test that some support exists. updateWirePower
 * runs on every neighbour change and drops and removes the block when its recorded support can no
 * longer hold it. rayTrace sizes the selection box from the metadata, and randomDisplayTick spawns
 * two particles at a matching offset.
 */
package unnamed;

import java.util.Random;

public class TorchBlock extends Block {
   private Player wireProperties;
   private ServerLevel serverLevel;

   @Override
   public final int getTickRate() {
      return 2;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   /**
    * Accepts a normal cube or one of four specific Blocks constants; every caller passes the
    * position below.
    */
   private static boolean isSolidSupport(World world, int x, int y, int z) {
      if (World.isBlockNormalCube(world, x, y, z)) {
         return true;
      }

      Block block = world.getBlockState(x, y, z);
      return block == Blocks.supportBlock1
         || block == Blocks.supportBlock2
         || block == Blocks.supportBlock3
         || block == Blocks.supportBlock4;
   }

   /**
    * Returns true when the block was removed, here or by checkWireSupport, and false when it
    * stays. Metadata outside 1–5 never counts as detached. E.g. meta 2 with nothing connectable at
    * x+1 sets detached, drops loot and clears the position.
    */
   public final boolean updateWirePower(World world, int x, int y, int z) {
      if (this.checkWireSupport(world, x, y, z)) {
         int meta = world.getBlockMetadata(x, y, z);
         boolean detached = !world.canConnectRedstoneTo(x - 1, y, z, true) && meta == 1;
         if (!world.canConnectRedstoneTo(x + 1, y, z, true) && meta == 2) {
            detached = true;
         }

         if (!world.canConnectRedstoneTo(x, y, z - 1, true) && meta == 3) {
            detached = true;
         }

         if (!world.canConnectRedstoneTo(x, y, z + 1, true) && meta == 4) {
            detached = true;
         }

         if (!TorchBlock.isSolidSupport(world, x, y - 1, z) && meta == 5) {
            detached = true;
         }

         if (detached) {
            // Metadata is read again for dropLoot just before the block is cleared.
            this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockDefault(x, y, z);
            return true;
         }
      } else {
         return true;
      }

      return false;
   }

   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      // True if any of the five supports exists, whatever the current metadata; updateWirePower
      // then checks the one actually in use.
      if (!world.canConnectRedstoneTo(x - 1, y, z, true)
         && !world.canConnectRedstoneTo(x + 1, y, z, true)
         && !world.canConnectRedstoneTo(x, y, z - 1, true)
         && !world.canConnectRedstoneTo(x, y, z + 1, true)
         && !TorchBlock.isSolidSupport(world, x, y - 1, z)) {
         return false;
      }

      return true;
   }

   private boolean checkWireSupport(World world, int x, int y, int z) {
      if (!this.isSolidMapColor(world, x, y, z)) {
         // Loot drops only while this block is still at the position; either way the result is
         // false.
         if (world.getBlockState(x, y, z) == this) {
            this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockDefault(x, y, z);
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      return null;
   }

   @Override
   public final RegionEntry rayTrace(World world, int x, int y, int z, Vec3 start, Vec3 end) {
      // Only the low three bits are used; any value other than 1–4, including 0 and 5, gets the
      // centred standing box. Bounds are set on this instance before super.rayTrace, which tests
      // against them.
      int meta = world.getBlockMetadata(x, y, z) & 7;
      if (meta == 1) {
         this.setBlockBounds(0.0F, 0.2F, 0.35F, 0.3F, 0.8F, 0.65F);
      } else if (meta == 2) {
         this.setBlockBounds(0.7F, 0.2F, 0.35F, 1.0F, 0.8F, 0.65F);
      } else if (meta == 3) {
         this.setBlockBounds(0.35F, 0.2F, 0.0F, 0.65F, 0.8F, 0.3F);
      } else if (meta == 4) {
         this.setBlockBounds(0.35F, 0.2F, 0.7F, 0.65F, 0.8F, 1.0F);
      } else {
         this.setBlockBounds(0.4F, 0.0F, 0.4F, 0.6F, 0.6F, 0.6F);
      }

      return super.rayTrace(world, x, y, z, start, end);
   }

   @Override
   public void onPlace(World world, int x, int y, int z) {
      // metadata 1-4: attached to a neighbouring side, 5: standing on the block below
      if (world.getBlockMetadata(x, y, z) == 0) {
         // Sides are tried in a fixed order: x-1, x+1, z-1, z+1, then below. The first one that
         // qualifies sets the metadata.
         if (world.canConnectRedstoneTo(x - 1, y, z, true)) {
            world.setBlockWithFlags(x, y, z, 1, 2);
         } else if (world.canConnectRedstoneTo(x + 1, y, z, true)) {
            world.setBlockWithFlags(x, y, z, 2, 2);
         } else if (world.canConnectRedstoneTo(x, y, z - 1, true)) {
            world.setBlockWithFlags(x, y, z, 3, 2);
         } else if (world.canConnectRedstoneTo(x, y, z + 1, true)) {
            world.setBlockWithFlags(x, y, z, 4, 2);
         } else if (TorchBlock.isSolidSupport(world, x, y - 1, z)) {
            world.setBlockWithFlags(x, y, z, 5, 2);
         }
      }

      // Runs even when the metadata was already set, so a block with no support at all is dropped
      // right after placement.
      this.checkWireSupport(world, x, y, z);
   }

   @Override
   public void updateTick(World world, int x, int y, int z, Random random) {
      super.updateTick(world, x, y, z, random);
      // A block still at metadata 0 retries the placement choice on each tick.
      if (world.getBlockMetadata(x, y, z) == 0) {
         this.onPlace(world, x, y, z);
      }
   }

   @Override
   public final int onBlockDestroyed(World world, int x, int y, int z, int side, float hit, int meta) {
      // Starts from the given meta and replaces it when the given side has a usable support. Side
      // 1 maps to the block below (5), 2 to z+1 (4), 3 to z-1 (3), 4 to x+1 (2) and 5 to x-1 (1).
      // E.g. side 4 with a connectable block at x+1 returns 2.
      int result = meta;
      if (side == 1 && TorchBlock.isSolidSupport(world, x, y - 1, z)) {
         result = 5;
      }

      if (side == 2 && world.canConnectRedstoneTo(x, y, z + 1, true)) {
         result = 4;
      }

      if (side == 3 && world.canConnectRedstoneTo(x, y, z - 1, true)) {
         result = 3;
      }

      if (side == 4 && world.canConnectRedstoneTo(x + 1, y, z, true)) {
         result = 2;
      }

      if (side == 5 && world.canConnectRedstoneTo(x - 1, y, z, true)) {
         result = 1;
      }

      return result;
   }

   @Override
   public void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      // The return value is ignored; any removal has already happened inside updateWirePower.
      this.updateWirePower(world, x, y, z);
   }

   @Override
   public void randomDisplayTick(World world, int x, int y, int z, Random random) {
      int meta = world.getBlockMetadata(x, y, z);
      // Particles start at the block centre, 0.7 up; attached blocks shift 0.27 toward their
      // support and 0.22 higher, e.g. meta 1 at x=10 gives 10.23.
      double posX = (float)x + 0.5F;
      double posY = (float)y + 0.7F;
      double posZ = (float)z + 0.5F;
      if (meta == 1) {
         world.spawnParticle(LocalizedStrings.particleNames[444], posX - 0.27F, posY + 0.22F, posZ, 0.0, 0.0, 0.0);
         world.spawnParticle(LocalizedStrings.particleNames[445], posX - 0.27F, posY + 0.22F, posZ, 0.0, 0.0, 0.0);
      } else if (meta == 2) {
         world.spawnParticle(LocalizedStrings.particleNames[444], posX + 0.27F, posY + 0.22F, posZ, 0.0, 0.0, 0.0);
         world.spawnParticle(LocalizedStrings.particleNames[445], posX + 0.27F, posY + 0.22F, posZ, 0.0, 0.0, 0.0);
      } else if (meta == 3) {
         world.spawnParticle(LocalizedStrings.particleNames[444], posX, posY + 0.22F, posZ - 0.27F, 0.0, 0.0, 0.0);
         world.spawnParticle(LocalizedStrings.particleNames[445], posX, posY + 0.22F, posZ - 0.27F, 0.0, 0.0, 0.0);
      } else if (meta == 4) {
         world.spawnParticle(LocalizedStrings.particleNames[444], posX, posY + 0.22F, posZ + 0.27F, 0.0, 0.0, 0.0);
         world.spawnParticle(LocalizedStrings.particleNames[445], posX, posY + 0.22F, posZ + 0.27F, 0.0, 0.0, 0.0);
      } else {
         world.spawnParticle(LocalizedStrings.particleNames[444], posX, posY, posZ, 0.0, 0.0, 0.0);
         world.spawnParticle(LocalizedStrings.particleNames[445], posX, posY, posZ, 0.0, 0.0, 0.0);
      }
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   public TorchBlock() {
      super(Block2.circuitMaterial);
      // Both fields set here are inherited from Block.
      super.isBlockContainer = true;
      super.parent = Opcode.intOpcode;
   }
}
