package unnamed;

/**
 * Trapdoor: a hatch hinged to the side of a solid block. Metadata bits 0-1 give the wall it hangs
 * on (DirectionTables direction d, the wall at x + DY[d], z + DX[d]), bit 4 that it is open and
 * bit 8 that it lies in the upper half of the cell. Closed it lies flat; open it stands against
 * its wall and lets walkers by. Hands and power open it.
 */
public final class TrapDoorBlock extends Block {
   private static final int OPEN = 4;
   private static final int HIGH = 8;
   private static final float THICKNESS = 2.0F / 16.0F;

   public TrapDoorBlock(Block2 material) {
      super(material);
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      this.parent = Opcode.boolOpcode;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   /** Passable while open. */
   @Override
   public final boolean canPlaceBlockAt(BlockAccess access, int x, int y, int z) {
      return (access.getBlockMetadata(x, y, z) & OPEN) != 0;
   }

   private void setBoundsFor(int meta) {
      if ((meta & OPEN) == 0) {
         float minY = (meta & HIGH) != 0 ? 1.0F - THICKNESS : 0.0F;
         this.setBlockBounds(0.0F, minY, 0.0F, 1.0F, minY + THICKNESS, 1.0F);
         return;
      }
      int wallX = DirectionTables.DY[meta & 3];
      int wallZ = DirectionTables.DX[meta & 3];
      this.setBlockBounds(wallX > 0 ? 1.0F - THICKNESS : 0.0F, 0.0F, wallZ > 0 ? 1.0F - THICKNESS : 0.0F, wallX < 0 ? THICKNESS : 1.0F, 1.0F, wallZ < 0 ? THICKNESS : 1.0F);
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      this.setBoundsFor(access.getBlockMetadata(x, y, z));
   }

   @Override
   public final void onAwake() {
      this.setBlockBounds(0.0F, 0.5F - THICKNESS / 2.0F, 0.0F, 1.0F, 0.5F + THICKNESS / 2.0F, 1.0F);
   }

   @Override
   public final BoundingBox getCollisionBox(World world, int x, int y, int z) {
      this.onBlockRemoved((BlockAccess)world, x, y, z);
      return super.getCollisionBox(world, x, y, z);
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      this.onBlockRemoved((BlockAccess)world, x, y, z);
      return super.getShape(world, x, y, z);
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      this.setOpen(world, x, y, z, (world.getBlockMetadata(x, y, z) & OPEN) == 0);
      return true;
   }

   public final void setOpen(World world, int x, int y, int z, boolean open) {
      int meta = world.getBlockMetadata(x, y, z);
      if (((meta & OPEN) != 0) != open) {
         world.setBlockWithFlags(x, y, z, meta ^ OPEN, 2);
         // The click of DoorBlock and the switches.
         world.playSoundAt((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, CommonStrings.literals[619], 0.3F, open ? 0.6F : 0.5F);
      }
   }

   private static boolean holds(World world, int x, int y, int z, int direction) {
      return world.isBlockNormalCube(x + DirectionTables.DY[direction], y, z + DirectionTables.DX[direction]);
   }

   /** Without its wall the trapdoor falls off; otherwise a change of power opens or closes it. */
   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      if (world.isClientSide) {
         return;
      }
      int meta = world.getBlockMetadata(x, y, z);
      if (!holds(world, x, y, z, meta & 3)) {
         world.setBlockDefault(x, y, z);
         this.dropLoot(world, x, y, z, meta, 0);
         return;
      }
      boolean powered = world.isBlockIndirectlyGettingPowered(x, y, z);
      if (powered || neighbor.canProvidePower()) {
         this.setOpen(world, x, y, z, powered);
      }
   }

   /** The wall of the clicked side's block; a click on its upper half hangs the trapdoor high. */
   @Override
   public final int onBlockDestroyed(World world, int x, int y, int z, int side, float hitY, int meta) {
      int direction = wallOf(side);
      if (direction < 0) {
         return meta;
      }
      return hitY > 0.5F ? direction | HIGH : direction;
   }

   /** The direction of the block behind the clicked face, or -1 for the top and bottom faces. */
   private static int wallOf(int side) {
      if (side < 2 || side > 5) {
         return -1;
      }
      for (int direction = 0; direction < 4; ++direction) {
         if (DirectionTables.DY[direction] == -FaceOffsets.xOffsets[side] && DirectionTables.DX[direction] == -FaceOffsets.zOffsets[side]) {
            return direction;
         }
      }
      return -1;
   }

   @Override
   public final boolean canPlaceBlockOn(World world, int x, int y, int z, int side) {
      int direction = wallOf(side);
      return direction >= 0 && holds(world, x, y, z, direction);
   }
}
