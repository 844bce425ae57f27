package unnamed;

/**
 * Piston, plain or sticky. While powered from any side but its front it pushes the row of
 * blocks ahead one step and stands extended behind its head; unpowered it draws the head back,
 * and the sticky one brings the block in front of the head back with it. Moves are queued as
 * block events (0 extend, 1 retract) and played out by moving blocks.
 */
public final class PistonBlock extends Block {
   // The head (PistonHeadBlock) reads the facing from the low three bits and isExtended from bit 8.
   private static final int FACING_MASK = 7;
   private static final int EXTENDED = 8;
   // The head's plate is a quarter block thick (PistonHeadBlock's shapes); the base keeps the rest.
   private static final float HEAD_DEPTH = 0.25F;
   /** Our own limit on how long a row one piston may move. */
   private static final int PUSH_LIMIT = 16;
   private static final int EXTEND = 0;
   private static final int RETRACT = 1;

   private final boolean sticky;
   private FloatStatsProvider frontIcon;
   private FloatStatsProvider backIcon;
   private FloatStatsProvider innerIcon;

   public PistonBlock(boolean sticky) {
      super(Block2.piston);
      this.sticky = sticky;
      this.setStepSound(Block.stoneTexture);
      this.setHardness(0.5F);
      this.parent = Opcode.boolOpcode;
   }

   private static int getFacing(int meta) {
      return meta & FACING_MASK;
   }

   public static boolean isExtended(int meta) {
      return (meta & EXTENDED) != 0;
   }

   /**
    * The face of the piston named by its key (PistonHeadBlock's keys): the side, or the front of the
    * plain or the sticky piston. Used by the piston head, which has no faces of its own.
    */
   public static FloatStatsProvider ofKey(String key) {
      if (key.equals(ApiStrings.values[406])) {
         return ((PistonBlock)Blocks.piston).blockIcon;
      }
      if (key.equals(ApiStrings.values[405])) {
         return ((PistonBlock)Blocks.piston).frontIcon;
      }
      if (key.equals(ApiStrings.values[404])) {
         return ((PistonBlock)Blocks.stickyPiston).frontIcon;
      }
      return null;
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      int facing = getFacing(meta);
      if (facing > 5) {
         return this.frontIcon;
      }
      if (side == facing) {
         return isExtended(meta) ? this.innerIcon : this.frontIcon;
      }
      return side == FaceOffsets.oppositeFaces[facing] ? this.backIcon : this.blockIcon;
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.blockIcon = resolver.registerIcon(this.getIconName() + ApiStrings.strings[750]);
      this.frontIcon = resolver.registerIcon(this.getIconName() + CommonStrings.literals[897]);
      this.backIcon = resolver.registerIcon(this.getIconName() + FallbackStrings.stringTable[28]);
      this.innerIcon = resolver.registerIcon(this.getIconName() + 0);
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
   public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
      world.setBlockWithFlags(x, y, z, FaceOffsets.oppositeFaces[lookFace(placer)], 2);
      if (!world.isClientSide) {
         this.updateState(world, x, y, z);
      }
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      if (!world.isClientSide) {
         this.updateState(world, x, y, z);
      }
   }

   @Override
   public final void onPlace(World world, int x, int y, int z) {
      if (!world.isClientSide && world.getBlockEntity(x, y, z) == null) {
         this.updateState(world, x, y, z);
      }
   }

   /** The face the placer looks towards, along the strongest axis of its look. */
   public static int lookFace(LivingEntity placer) {
      Vec3 look = placer.getLookVec();
      if (look == null) {
         return 2;
      }
      double ax = Math.abs(look.x);
      double ay = Math.abs(look.y);
      double az = Math.abs(look.z);
      if (ay >= ax && ay >= az) {
         return look.y < 0.0D ? 0 : 1;
      }
      if (az >= ax) {
         return look.z < 0.0D ? 2 : 3;
      }
      return look.x < 0.0D ? 4 : 5;
   }

   /** The side face the placer looks towards, along the stronger of its look's x and z. */
   public static int horizontalLookFace(LivingEntity placer) {
      Vec3 look = placer.getLookVec();
      if (look == null) {
         return 2;
      }
      if (Math.abs(look.z) >= Math.abs(look.x)) {
         return look.z < 0.0D ? 2 : 3;
      }
      return look.x < 0.0D ? 4 : 5;
   }

   /** Queues a move when the power no longer matches the piston's state. */
   private void updateState(World world, int x, int y, int z) {
      int meta = world.getBlockMetadata(x, y, z);
      int facing = getFacing(meta);
      if (facing > 5) {
         return;
      }
      boolean powered = this.isPowered(world, x, y, z, facing);
      if (powered && !isExtended(meta)) {
         if (this.findRowEnd(world, x, y, z, facing) >= 0) {
            world.addBlockEvent(x, y, z, this, EXTEND, facing);
         }
      } else if (!powered && isExtended(meta)) {
         world.addBlockEvent(x, y, z, this, RETRACT, facing);
      }
   }

   /** Power from any neighbour but the one in front, where the head goes. */
   private boolean isPowered(World world, int x, int y, int z, int facing) {
      for (int side = 0; side < 6; ++side) {
         if (side != facing && world.getIndirectPowerOutput(x + FaceOffsets.xOffsets[side], y + FaceOffsets.yOffsets[side], z + FaceOffsets.zOffsets[side], side)) {
            return true;
         }
      }
      return false;
   }

   /** Runs a queued move; the server drops it when the power changed since it was queued. */
   @Override
   public final boolean canPlaceBlock(World world, int x, int y, int z, int event, int facing) {
      if (!world.isClientSide && this.isPowered(world, x, y, z, facing) != (event == EXTEND)) {
         return false;
      }
      if (event == EXTEND) {
         return this.extend(world, x, y, z, facing);
      }
      if (event == RETRACT) {
         this.retract(world, x, y, z, facing);
         return true;
      }
      return false;
   }

   /**
    * Whether the block may be moved: not unbreakable, not holding a block entity, not an extended
    * piston, and not of a material that refuses moving (material level 2). Level 1 materials give
    * way and are broken.
    */
   private static boolean isMovable(World world, Block block, int x, int y, int z) {
      if (block.blockHardnessValue < 0.0F || block.hasTileEntity || block.getLightLevelOf() == 2) {
         return false;
      }
      return !(block instanceof PistonBlock) || !isExtended(world.getBlockMetadata(x, y, z));
   }

   private static boolean givesWay(Block block) {
      return block.mapColor == Block2.air || block.getLightLevelOf() == 1;
   }

   /** How many blocks stand in the row before its free (or giving) end, or -1 when it can't move. */
   private int findRowEnd(World world, int x, int y, int z, int facing) {
      for (int count = 0; count <= PUSH_LIMIT; ++count) {
         int cx = x + FaceOffsets.xOffsets[facing] * (count + 1);
         int cy = y + FaceOffsets.yOffsets[facing] * (count + 1);
         int cz = z + FaceOffsets.zOffsets[facing] * (count + 1);
         if (cy < 0 || cy > 255) {
            return -1;
         }
         Block block = world.getBlockState(cx, cy, cz);
         if (givesWay(block)) {
            return count;
         }
         if (count == PUSH_LIMIT || !isMovable(world, block, cx, cy, cz)) {
            return -1;
         }
      }
      return -1;
   }

   /** Moves the row one step, the farthest block first, and puts the head in front of the piston. */
   private boolean extend(World world, int x, int y, int z, int facing) {
      int count = this.findRowEnd(world, x, y, z, facing);
      if (count < 0) {
         return false;
      }
      int dx = FaceOffsets.xOffsets[facing];
      int dy = FaceOffsets.yOffsets[facing];
      int dz = FaceOffsets.zOffsets[facing];
      int ex = x + dx * (count + 1);
      int ey = y + dy * (count + 1);
      int ez = z + dz * (count + 1);
      Block end = world.getBlockState(ex, ey, ez);
      if (end.mapColor != Block2.air) {
         end.dropLoot(world, ex, ey, ez, world.getBlockMetadata(ex, ey, ez), 0);
         world.setBlockDefault(ex, ey, ez);
      }

      Block[] moved = new Block[count + 1];
      for (int i = count; i >= 0; --i) {
         int tx = x + dx * (i + 1);
         int ty = y + dy * (i + 1);
         int tz = z + dz * (i + 1);
         Block block;
         int meta;
         if (i == 0) {
            // The head's bit 8 marks the sticky one (PistonHeadBlock picks its front by it).
            block = Blocks.pistonHead;
            meta = facing | (this.sticky ? EXTENDED : 0);
         } else {
            block = world.getBlockState(tx - dx, ty - dy, tz - dz);
            meta = world.getBlockMetadata(tx - dx, ty - dy, tz - dz);
         }
         world.setBlock(tx, ty, tz, Blocks.solidBlock, meta, 4);
         world.setTileEntity(tx, ty, tz, LiquidBlock.createLiquid(block, meta, facing, true, false));
         moved[i] = block;
      }
      world.setBlockWithFlags(x, y, z, facing | EXTENDED, 2);
      for (int i = 0; i <= count; ++i) {
         world.notifyNeighborsAround(x + dx * (i + 1), y + dy * (i + 1), z + dz * (i + 1), moved[i]);
      }
      return true;
   }

   /** Takes the head away; the sticky piston moves the block in front of the head into its place. */
   private void retract(World world, int x, int y, int z, int facing) {
      int hx = x + FaceOffsets.xOffsets[facing];
      int hy = y + FaceOffsets.yOffsets[facing];
      int hz = z + FaceOffsets.zOffsets[facing];
      BlockEntity head = world.getBlockEntity(hx, hy, hz);
      if (head instanceof SpriteAnimation) {
         ((SpriteAnimation)head).resetAnim();
      }
      // Cleared first, so that the head going away does not take the piston with it.
      world.setBlockWithFlags(x, y, z, facing, 2);

      int px = hx + FaceOffsets.xOffsets[facing];
      int py = hy + FaceOffsets.yOffsets[facing];
      int pz = hz + FaceOffsets.zOffsets[facing];
      Block pulled = world.getBlockState(px, py, pz);
      if (this.sticky && !givesWay(pulled) && isMovable(world, pulled, px, py, pz)) {
         int meta = world.getBlockMetadata(px, py, pz);
         world.setBlock(hx, hy, hz, Blocks.solidBlock, meta, 3);
         world.setTileEntity(hx, hy, hz, LiquidBlock.createLiquid(pulled, meta, facing, false, false));
         world.setBlockDefault(px, py, pz);
      } else {
         world.setBlockDefault(hx, hy, hz);
      }
   }

   /** Extended, the piston leaves the front part of its cell to the head. */
   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      int meta = access.getBlockMetadata(x, y, z);
      int facing = getFacing(meta);
      if (!isExtended(meta) || facing > 5) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
         return;
      }
      float[] min = {0.0F, 0.0F, 0.0F};
      float[] max = {1.0F, 1.0F, 1.0F};
      int[] offset = {FaceOffsets.xOffsets[facing], FaceOffsets.yOffsets[facing], FaceOffsets.zOffsets[facing]};
      for (int axis = 0; axis < 3; ++axis) {
         if (offset[axis] < 0) {
            min[axis] = HEAD_DEPTH;
         } else if (offset[axis] > 0) {
            max[axis] = 1.0F - HEAD_DEPTH;
         }
      }
      this.setBlockBounds(min[0], min[1], min[2], max[0], max[1], max[2]);
   }

   @Override
   public final void onAwake() {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      this.onBlockRemoved((BlockAccess)world, x, y, z);
      return super.getShape(world, x, y, z);
   }
}
