package unnamed;

import java.util.Random;

/**
 * A switch fixed to a face of a solid block: the stone button, and the base of the wooden button
 * and the lever. Metadata bits 0-2 give the face it stands out of (FaceOffsets numbering; the
 * block it is fixed to lies the other way) and bit 8 that it is on. While on it gives full power
 * to every side weakly and to the block it is fixed to strongly. A button turns itself off after
 * its press time; a switch with no press time (the lever) stays until used again.
 */
public class StoneButtonBlock extends Block {
   private static final int FACING_MASK = 7;
   private static final int ON = 8;
   private static final int FULL_POWER = 15;

   private final int pressTicks;
   /** Width and height across the face it is fixed to, and how far it stands out. */
   private final float size;
   private final float depth;
   private final boolean wooden;

   public StoneButtonBlock() {
      this(false);
   }

   /** Pressed as long as a pressure plate waits before it looks again (AbstractSupportedBlock); wood twice that. */
   protected StoneButtonBlock(boolean wooden) {
      this(wooden ? 40 : 20, 4.0F / 16.0F, 2.0F / 16.0F, wooden);
   }

   protected StoneButtonBlock(int pressTicks, float size, float depth, boolean wooden) {
      super(Block2.circuits);
      this.pressTicks = pressTicks;
      this.size = size;
      this.depth = depth;
      this.wooden = wooden;
      this.parent = Opcode.boolOpcode;
   }

   private static int facingOf(int meta) {
      return meta & FACING_MASK;
   }

   private static boolean isOn(int meta) {
      return (meta & ON) != 0;
   }

   /** Whether a switch standing out of the face at the position has a solid block behind it. */
   private static boolean isHeld(World world, int x, int y, int z, int facing) {
      return facing <= 5 && world.isBlockNormalCube(x - FaceOffsets.xOffsets[facing], y - FaceOffsets.yOffsets[facing], z - FaceOffsets.zOffsets[facing]);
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
   public final boolean canPlaceBlockOn(World world, int x, int y, int z, int side) {
      return side >= 0 && isHeld(world, x, y, z, side);
   }

   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      for (int facing = 0; facing < 6; ++facing) {
         if (isHeld(world, x, y, z, facing)) {
            return true;
         }
      }
      return false;
   }

   /** Stands out of the clicked face, or of the first face with a solid block behind it. */
   @Override
   public final int onBlockDestroyed(World world, int x, int y, int z, int side, float hitY, int meta) {
      if (side >= 0 && isHeld(world, x, y, z, side)) {
         return side;
      }
      for (int facing = 0; facing < 6; ++facing) {
         if (isHeld(world, x, y, z, facing)) {
            return facing;
         }
      }
      return 0;
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      int meta = world.getBlockMetadata(x, y, z);
      if (!isHeld(world, x, y, z, facingOf(meta))) {
         this.dropLoot(world, x, y, z, meta, 0);
         world.setBlockDefault(x, y, z);
      }
   }

   /** A small box against the face it is fixed to, half as deep while a button is pressed. */
   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      int meta = access.getBlockMetadata(x, y, z);
      int facing = facingOf(meta);
      if (facing > 5) {
         return;
      }
      float out = this.pressTicks > 0 && isOn(meta) ? this.depth / 2.0F : this.depth;
      int[] offset = {FaceOffsets.xOffsets[facing], FaceOffsets.yOffsets[facing], FaceOffsets.zOffsets[facing]};
      float[] min = new float[3];
      float[] max = new float[3];
      for (int axis = 0; axis < 3; ++axis) {
         if (offset[axis] > 0) {
            min[axis] = 0.0F;
            max[axis] = out;
         } else if (offset[axis] < 0) {
            min[axis] = 1.0F - out;
            max[axis] = 1.0F;
         } else {
            min[axis] = 0.5F - this.size / 2.0F;
            max[axis] = 0.5F + this.size / 2.0F;
         }
      }
      this.setBlockBounds(min[0], min[1], min[2], max[0], max[1], max[2]);
   }

   @Override
   public final void onAwake() {
      float half = this.size / 2.0F;
      this.setBlockBounds(0.5F - half, 0.5F - half, 0.5F - this.depth / 2.0F, 0.5F + half, 0.5F + half, 0.5F + this.depth / 2.0F);
   }

   private void setOn(World world, int x, int y, int z, int meta, boolean on) {
      world.setBlockWithFlags(x, y, z, facingOf(meta) | (on ? ON : 0), 3);
      world.notifyBlocksChanged(x, y, z, x, y, z);
      // The click of the pressure plates (AbstractSupportedBlock).
      world.playSoundAt((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, CommonStrings.literals[619], 0.3F, on ? 0.6F : 0.5F);
      this.notifySupport(world, x, y, z, facingOf(meta));
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      if (world.isClientSide) {
         return true;
      }
      int meta = world.getBlockMetadata(x, y, z);
      if (this.pressTicks == 0) {
         this.setOn(world, x, y, z, meta, !isOn(meta));
      } else if (!isOn(meta)) {
         this.setOn(world, x, y, z, meta, true);
         world.scheduleBlockUpdate(x, y, z, this, this.pressTicks);
      }
      return true;
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      int meta = world.getBlockMetadata(x, y, z);
      if (!world.isClientSide && this.pressTicks > 0 && isOn(meta)) {
         this.setOn(world, x, y, z, meta, false);
      }
   }

   /** Tells the blocks around the switch and around the block it is fixed to. */
   private void notifySupport(World world, int x, int y, int z, int facing) {
      world.notifyNeighborsAround(x, y, z, this);
      if (facing <= 5) {
         world.notifyNeighborsAround(x - FaceOffsets.xOffsets[facing], y - FaceOffsets.yOffsets[facing], z - FaceOffsets.zOffsets[facing], this);
      }
   }

   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      if (isOn(meta)) {
         this.notifySupport(world, x, y, z, facingOf(meta));
      }

      super.onPlayerDestroy(world, x, y, z, block, meta);
   }

   @Override
   public final int getFireSpread(BlockAccess access, int x, int y, int z, int side) {
      return isOn(access.getBlockMetadata(x, y, z)) ? FULL_POWER : 0;
   }

   /** Strong power only goes into the block the switch is fixed to (asked from its side). */
   @Override
   public final int getDirectSignal(BlockAccess access, int x, int y, int z, int side) {
      int meta = access.getBlockMetadata(x, y, z);
      return isOn(meta) && facingOf(meta) == side ? FULL_POWER : 0;
   }

   @Override
   public final boolean canProvidePower() {
      return true;
   }

   /** A button shows the face of the block it is cut from; the lever has its own. */
   @Override
   public void registerBlockIcons(LayerResolver resolver) {
   }

   @Override
   public FloatStatsProvider getIcon(int side, int meta) {
      return this.wooden ? Blocks.planks.getIcon(1, 0) : Blocks.stone.getIcon(1, 0);
   }
}
