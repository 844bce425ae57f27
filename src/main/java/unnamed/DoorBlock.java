package unnamed;

import java.util.Random;

/**
 * Two-block door. As DoorActor places it, the lower half keeps the facing in metadata bits 0-1
 * and the upper half has bit 8 set and the hinge side in bit 0; the lower half keeps the open flag
 * in its free bit 4. PathNetwork reads the facing through getFullMeta, and the pathfinders read
 * canPlaceBlockAt as "open". A wooden door opens by hand and by power, an iron one by power only.
 */
public final class DoorBlock extends Block {
   private static final int FACING = 3;
   private static final int OPEN = 4;
   private static final int UPPER = 8;
   private static final int RIGHT_HINGE = 16;
   private static final float THICKNESS = 2.0F / 16.0F;

   private FloatStatsProvider upperIcon;

   public DoorBlock(Block2 material) {
      super(material);
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return (meta & UPPER) != 0 ? this.upperIcon : this.blockIcon;
   }

   @Override
   public final FloatStatsProvider getFloatStats(BlockAccess access, int x, int y, int z, int side) {
      return (this.getFullMeta(access, x, y, z) & UPPER) != 0 ? this.upperIcon : this.blockIcon;
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.upperIcon = resolver.registerIcon(this.getIconName() + CommonStrings.literals[897]);
      this.blockIcon = resolver.registerIcon(this.getIconName() + FallbackStrings.stringTable[28]);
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
      return (this.getFullMeta(access, x, y, z) & OPEN) != 0;
   }

   /**
    * Both halves read as one: the lower half's facing and open bits, bit 8 for the upper half and
    * bit 16 for a right hinge.
    */
   public final int getFullMeta(BlockAccess access, int x, int y, int z) {
      int meta = access.getBlockMetadata(x, y, z);
      boolean upper = (meta & UPPER) != 0;
      int lower = upper ? access.getBlockMetadata(x, y - 1, z) : meta;
      int top = upper ? meta : access.getBlockMetadata(x, y + 1, z);
      return lower & (FACING | OPEN) | (upper ? UPPER : 0) | ((top & 1) != 0 ? RIGHT_HINGE : 0);
   }

   /**
    * The panel runs along DoorActor's hinge axis for the facing and, closed, stands on the cell
    * edge a quarter turn from it; open, it lies along the edge on its hinge side.
    */
   private void setBoundsFor(int fullMeta) {
      int facing = fullMeta & FACING;
      int dx = facing == 1 ? -1 : (facing == 3 ? 1 : 0);
      int dz = facing == 0 ? 1 : (facing == 2 ? -1 : 0);
      int ex;
      int ez;
      if ((fullMeta & OPEN) == 0) {
         ex = -dz;
         ez = dx;
      } else {
         int hinge = (fullMeta & RIGHT_HINGE) != 0 ? 1 : -1;
         ex = dx * hinge;
         ez = dz * hinge;
      }
      float minX = ex > 0 ? 1.0F - THICKNESS : 0.0F;
      float maxX = ex < 0 ? THICKNESS : 1.0F;
      float minZ = ez > 0 ? 1.0F - THICKNESS : 0.0F;
      float maxZ = ez < 0 ? THICKNESS : 1.0F;
      this.setBlockBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      this.setBoundsFor(this.getFullMeta(access, x, y, z));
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
      if (this.mapColor == Block2.iron) {
         return false;
      }
      this.setOpen(world, x, y, z, (this.getFullMeta(world, x, y, z) & OPEN) == 0);
      return true;
   }

   /** Opens or closes the door; a door already so is left. */
   public final void setOpen(World world, int x, int y, int z, boolean open) {
      int fullMeta = this.getFullMeta(world, x, y, z);
      if (((fullMeta & OPEN) != 0) == open) {
         return;
      }
      int lowerY = (fullMeta & UPPER) != 0 ? y - 1 : y;
      world.setBlockWithFlags(x, lowerY, z, fullMeta & FACING | (open ? OPEN : 0), 2);
      world.notifyBlocksChanged(x, lowerY, z, x, lowerY + 1, z);
      // The click the switches and pressure plates make.
      world.playSoundAt((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, CommonStrings.literals[619], 0.3F, open ? 0.6F : 0.5F);
   }

   /**
    * A half without its other half, or a door without a solid block under it, goes; otherwise a
    * change of power opens or closes it.
    */
   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      int meta = world.getBlockMetadata(x, y, z);
      if ((meta & UPPER) != 0) {
         if (world.getBlockState(x, y - 1, z) != this) {
            world.setBlockDefault(x, y, z);
         } else if (neighbor != this) {
            this.onNeighborChanged(world, x, y - 1, z, neighbor);
         }
         return;
      }

      if (world.getBlockState(x, y + 1, z) != this || !World.isBlockNormalCube(world, x, y - 1, z)) {
         world.setBlockDefault(x, y, z);
         if (world.getBlockState(x, y + 1, z) == this) {
            world.setBlockDefault(x, y + 1, z);
         }
         if (!world.isClientSide) {
            this.dropLoot(world, x, y, z, meta, 0);
         }
         return;
      }

      boolean powered = world.isBlockIndirectlyGettingPowered(x, y, z) || world.isBlockIndirectlyGettingPowered(x, y + 1, z);
      if (neighbor != this && (powered || neighbor.canProvidePower())) {
         this.setOpen(world, x, y, z, powered);
      }
   }

   /** Only the lower half drops the door item. */
   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return (meta & UPPER) != 0 ? null : this.getDoorItem();
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      return this.getDoorItem();
   }

   private Actor getDoorItem() {
      return this.mapColor == Block2.iron ? SymbolRegistry.ironDoor : SymbolRegistry.woodenDoor;
   }

   /** Needs a solid block below and room for both halves. */
   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      return y < 255 && World.isBlockNormalCube(world, x, y - 1, z) && super.isSolidMapColor(world, x, y, z) && super.isSolidMapColor(world, x, y + 1, z);
   }

   /** A piston breaks a door (material level 1, as PistonBlock reads it) rather than split it. */
   @Override
   public final int getLightLevelOf() {
      return 1;
   }
}
