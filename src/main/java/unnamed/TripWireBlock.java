package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Tripwire strung between two hooks (WireBlock2). The hook reads the metadata: bit 1 that
 * something stands in the wire, bit 2 that it hangs free above the ground, bit 4 that the hooks
 * hold it (the hook writes it) and bit 8 that it was disarmed, which shears do before cutting it.
 * Every change tells the hooks at either end, which walk at most 41 steps.
 */
public final class TripWireBlock extends Block {
   private static final int TRIPPED = 1;
   private static final int SUSPENDED = 2;
   private static final int DISARMED = 8;
   /** WireBlock2 walks steps 1 to 41 from a hook. */
   private static final int MAX_SPAN = 41;
   /** Ticks between looks while tripped, as long as a pressure plate waits (AbstractSupportedBlock). */
   private static final int RECHECK = 20;

   public TripWireBlock() {
      super(Block2.circuits);
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 2.0F / 16.0F, 1.0F);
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
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return SymbolRegistry.string;
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      return SymbolRegistry.string;
   }

   private static int groundBit(World world, int x, int y, int z) {
      return World.hasSolidTopSurface(world, x, y - 1, z) ? 0 : SUSPENDED;
   }

   /** A wire whose ground came or went no longer lines up with its hooks, and drops. */
   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      int meta = world.getBlockMetadata(x, y, z);
      if ((meta & SUSPENDED) != groundBit(world, x, y, z)) {
         this.dropLoot(world, x, y, z, meta, 0);
         world.setBlockDefault(x, y, z);
      }
   }

   /** Lying on the ground it is a flat string; hanging free it is strung a little higher. */
   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      boolean suspended = (access.getBlockMetadata(x, y, z) & SUSPENDED) != 0;
      this.setBlockBounds(0.0F, suspended ? 2.0F / 16.0F : 0.0F, 0.0F, 1.0F, suspended ? 4.0F / 16.0F : 2.0F / 16.0F, 1.0F);
   }

   @Override
   public final void onPlace(World world, int x, int y, int z) {
      int meta = groundBit(world, x, y, z);
      world.setBlockWithFlags(x, y, z, meta, 3);
      this.notifyHooks(world, x, y, z, meta);
   }

   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      this.notifyHooks(world, x, y, z, meta | TRIPPED);
   }

   /** Shears disarm the wire first, so that the hooks let go without firing. */
   @Override
   public final void onEntityCollision(World world, int x, int y, int z, int meta, AbstractPlayer player) {
      if (!world.isClientSide && player.getHeldItem() != null && player.getHeldItem().item == SymbolRegistry.shears) {
         world.setBlockWithFlags(x, y, z, meta | DISARMED, 4);
      }
   }

   /**
    * Looks along the four directions for a hook facing back at the wire, past wire only, and lets
    * it work out the run anew with this wire's metadata at the given distance.
    */
   private void notifyHooks(World world, int x, int y, int z, int meta) {
      for (int facing = 0; facing < 4; ++facing) {
         // A hook with this facing walks by (Direction.DIR_OPPOSITE, Direction.DY); the wire looks the other way.
         int dx = -Direction.DIR_OPPOSITE[facing];
         int dz = -Direction.DY[facing];
         for (int distance = 1; distance <= MAX_SPAN; ++distance) {
            int hx = x + dx * distance;
            int hz = z + dz * distance;
            Block block = world.getBlockState(hx, y, hz);
            if (block instanceof WireBlock2) {
               int hookMeta = world.getBlockMetadata(hx, y, hz);
               if ((hookMeta & 3) == facing) {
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
      if (!world.isClientSide && (world.getBlockMetadata(x, y, z) & TRIPPED) == 0) {
         this.updateState(world, x, y, z);
      }
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      if (!world.isClientSide && (world.getBlockMetadata(x, y, z) & TRIPPED) != 0) {
         this.updateState(world, x, y, z);
      }
   }

   /** Tripped while anything stands within its bounds; rechecked while tripped. */
   private void updateState(World world, int x, int y, int z) {
      int meta = world.getBlockMetadata(x, y, z);
      this.onBlockRemoved(world, x, y, z);
      List entities = world.getEntitiesWithinBox(null, BoundingBox.create((double)x + this.minX2, (double)y + this.minX, (double)z + this.baseSize, (double)x + this.maxX2, (double)y + this.maxX, (double)z + this.maxY));
      boolean tripped = !entities.isEmpty();
      if (tripped != ((meta & TRIPPED) != 0)) {
         meta = tripped ? meta | TRIPPED : meta & ~TRIPPED;
         world.setBlockWithFlags(x, y, z, meta, 3);
         this.notifyHooks(world, x, y, z, meta);
      }
      if (tripped) {
         world.scheduleBlockUpdate(x, y, z, this, RECHECK);
      }
   }
}
