package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Tripwire strung between two hooks. Metadata bit 1 says something stands in it, bit 2 that it
 * hangs free above the ground, bit 4 that it is hooked up and bit 8 that shears cut it so it no
 * longer trips. A change tells the hooks up to forty blocks away along its line.
 */
public final class TripWireBlock extends Block {

   public TripWireBlock() {
      super(Block2.circuits);
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.15625F, 1.0F);
      this.isBlockContainer = true;
   }

   @Override
   public final int getFireSpreadSpeed(World world) {
      return 10;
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
   public final int getRenderBlockPass() {
      return 1;
   }

   @Override
   public final int getTickRate() {
      return 30;
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return SymbolRegistry.string;
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      return SymbolRegistry.string;
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      int meta = world.getBlockMetadata(x, y, z);
      boolean suspended = (meta & 2) == 2;
      boolean grounded = !World.hasSolidTopSurface(world, x, y - 1, z);
      if (suspended != grounded) {
         this.dropLoot(world, x, y, z, meta, 0);
         world.setBlockDefault(x, y, z);
      }
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      int meta = access.getBlockMetadata(x, y, z);
      boolean attached = (meta & 4) == 4;
      boolean suspended = (meta & 2) == 2;
      if (!suspended) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.09375F, 1.0F);
      } else if (!attached) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
      } else {
         this.setBlockBounds(0.0F, 0.0625F, 0.0F, 1.0F, 0.15625F, 1.0F);
      }
   }

   @Override
   public final void onPlace(World world, int x, int y, int z) {
      int meta = World.hasSolidTopSurface(world, x, y - 1, z) ? 0 : 2;
      world.setBlockWithFlags(x, y, z, meta, 3);
      this.notifyHooks(world, x, y, z, meta);
   }

   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      this.notifyHooks(world, x, y, z, meta | 1);
   }

   /**
    * Cut with shears, the wire is disarmed first so that breaking it does not trip the hooks.
    */
   @Override
   public final void onEntityCollision(World world, int x, int y, int z, int meta, AbstractPlayer player) {
      if (!world.isClientSide && player.getHeldItem() != null && player.getHeldItem().item == SymbolRegistry.shears) {
         world.setBlockWithFlags(x, y, z, meta | 8, 4);
      }
   }

   private void notifyHooks(World world, int x, int y, int z, int meta) {
      for (int direction = 0; direction < 4; ++direction) {
         for (int distance = 1; distance < 42; ++distance) {
            int hx = x + DirectionTables.DY[direction] * distance;
            int hz = z + DirectionTables.DX[direction] * distance;
            Block block = world.getBlockState(hx, y, hz);
            if (block == Blocks.tripwireHook) {
               int hookMeta = world.getBlockMetadata(hx, y, hz);
               // Only a hook facing back along the line holds this wire.
               if ((hookMeta & 3) == DirectionTables.DIR_OPPOSITE[direction]) {
                  ((WireBlock2)block).calculateWireStates(world, hx, y, hz, false, hookMeta, true, distance, meta);
               }

               break;
            }

            if (block != this) {
               break;
            }
         }
      }
   }

   @Override
   public final void onEntityCollided(World world, int x, int y, int z, Entity entity) {
      if (!world.isClientSide && (world.getBlockMetadata(x, y, z) & 1) != 1) {
         this.updateState(world, x, y, z);
      }
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      if (!world.isClientSide && (world.getBlockMetadata(x, y, z) & 1) == 1) {
         this.updateState(world, x, y, z);
      }
   }

   private void updateState(World world, int x, int y, int z) {
      int meta = world.getBlockMetadata(x, y, z);
      boolean wasTripped = (meta & 1) == 1;
      List entities = world.getEntitiesWithinBox(null, BoundingBox.create((double)x + this.minX2, (double)y + this.minX, (double)z + this.baseSize, (double)x + this.maxX2, (double)y + this.maxX, (double)z + this.maxY));
      boolean tripped = !entities.isEmpty();
      if (tripped && !wasTripped) {
         meta |= 1;
      }

      if (!tripped && wasTripped) {
         meta &= -2;
      }

      if (tripped != wasTripped) {
         world.setBlockWithFlags(x, y, z, meta, 3);
         this.notifyHooks(world, x, y, z, meta);
      }

      if (tripped) {
         world.scheduleBlockUpdate(x, y, z, this, this.getFireSpreadSpeed(world));
      }
   }
}
