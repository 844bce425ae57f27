package unnamed;

import java.util.Random;

/**
 * Two-block door. The lower half keeps the facing in metadata bits 0-1 and the open flag in bit 4;
 * the upper half has bit 8 set and keeps the hinge side in bit 1. A wooden door opens by hand and
 * by redstone, an iron door by redstone only.
 */
public final class DoorBlock extends Block {
   private FloatStatsProvider upperIcon;

   public DoorBlock(Block2 material) {
      super(material);
      float f = 0.5F;
      this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 1.0F, 0.5F + f);
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return (meta & 8) != 0 ? this.upperIcon : this.blockIcon;
   }

   @Override
   public final FloatStatsProvider getFloatStats(BlockAccess access, int x, int y, int z, int side) {
      return (this.getFullMeta(access, x, y, z) & 8) != 0 ? this.upperIcon : this.blockIcon;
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

   @Override
   public final int getTickRate() {
      return 7;
   }

   @Override
   public final boolean canPlaceBlockAt(BlockAccess access, int x, int y, int z) {
      return (this.getFullMeta(access, x, y, z) & 4) != 0;
   }

   /**
    * Lower half's facing and open bits, plus bit 8 for the upper half and bit 16 for a right
    * hinge, read from both halves.
    */
   public final int getFullMeta(BlockAccess access, int x, int y, int z) {
      int meta = access.getBlockMetadata(x, y, z);
      boolean upper = (meta & 8) != 0;
      int lower;
      int top;
      if (upper) {
         lower = access.getBlockMetadata(x, y - 1, z);
         top = meta;
      } else {
         lower = meta;
         top = access.getBlockMetadata(x, y + 1, z);
      }

      boolean rightHinge = (top & 1) != 0;
      return lower & 7 | (upper ? 8 : 0) | (rightHinge ? 16 : 0);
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

   private void setBoundsFor(int fullMeta) {
      float t = 0.1875F;
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 2.0F, 1.0F);
      int facing = fullMeta & 3;
      boolean open = (fullMeta & 4) != 0;
      boolean rightHinge = (fullMeta & 16) != 0;
      // The panel stands on one edge of the cell; opening swings it to the hinge side.
      int edge = facing;
      if (open) {
         edge = rightHinge ? (facing + 3) & 3 : (facing + 1) & 3;
      }

      if (edge == 0) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, t, 1.0F, 1.0F);
      } else if (edge == 1) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, t);
      } else if (edge == 2) {
         this.setBlockBounds(1.0F - t, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      } else {
         this.setBlockBounds(0.0F, 0.0F, 1.0F - t, 1.0F, 1.0F, 1.0F);
      }
   }

   @Override
   public final void onEntityCollidedAt(World world, int x, int y, int z, AbstractPlayer player) {
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      if (this.mapColor == Block2.iron) {
         return false;
      }

      int fullMeta = this.getFullMeta(world, x, y, z);
      int lowerMeta = (fullMeta & 7) ^ 4;
      if ((fullMeta & 8) == 0) {
         world.setBlockWithFlags(x, y, z, lowerMeta, 2);
         world.notifyBlocksChanged(x, y, z, x, y, z);
      } else {
         world.setBlockWithFlags(x, y - 1, z, lowerMeta, 2);
         world.notifyBlocksChanged(x, y - 1, z, x, y, z);
      }

      world.playAuxEffect(player, 1003, x, y, z, 0);
      return true;
   }

   /**
    * Opens or closes the door to match the given power; a door already in that state is left.
    */
   public final void setOpen(World world, int x, int y, int z, boolean open) {
      int fullMeta = this.getFullMeta(world, x, y, z);
      boolean isOpen = (fullMeta & 4) != 0;
      if (isOpen != open) {
         int lowerMeta = (fullMeta & 7) ^ 4;
         if ((fullMeta & 8) == 0) {
            world.setBlockWithFlags(x, y, z, lowerMeta, 2);
            world.notifyBlocksChanged(x, y, z, x, y, z);
         } else {
            world.setBlockWithFlags(x, y - 1, z, lowerMeta, 2);
            world.notifyBlocksChanged(x, y - 1, z, x, y, z);
         }

         world.playAuxEffect(null, 1003, x, y, z, 0);
      }
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      int meta = world.getBlockMetadata(x, y, z);
      if ((meta & 8) == 0) {
         boolean broken = false;
         if (world.getBlockState(x, y + 1, z) != this) {
            world.setBlockDefault(x, y, z);
            broken = true;
         }

         if (!World.isBlockNormalCube(world, x, y - 1, z)) {
            world.setBlockDefault(x, y, z);
            broken = true;
            if (world.getBlockState(x, y + 1, z) == this) {
               world.setBlockDefault(x, y + 1, z);
            }
         }

         if (broken) {
            if (!world.isClientSide) {
               this.dropLoot(world, x, y, z, meta, 0);
            }
         } else {
            boolean powered = world.isBlockIndirectlyGettingPowered(x, y, z) || world.isBlockIndirectlyGettingPowered(x, y + 1, z);
            if ((powered || neighbor.canProvidePower()) && neighbor != this) {
               this.setOpen(world, x, y, z, powered);
            }
         }
      } else {
         if (world.getBlockState(x, y - 1, z) != this) {
            world.setBlockDefault(x, y, z);
         }

         if (neighbor != this) {
            this.onNeighborChanged(world, x, y - 1, z, neighbor);
         }
      }
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return (meta & 8) != 0 ? null : (this.mapColor == Block2.iron ? SymbolRegistry.ironDoor : SymbolRegistry.woodenDoor);
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      return this.mapColor == Block2.iron ? SymbolRegistry.ironDoor : SymbolRegistry.woodenDoor;
   }

   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      return y >= 255 ? false : World.isBlockNormalCube(world, x, y - 1, z) && super.isSolidMapColor(world, x, y, z) && super.isSolidMapColor(world, x, y + 1, z);
   }

   @Override
   public final int getLightLevelOf() {
      return 1;
   }

   /**
    * In creative mode breaking the upper half also clears the lower one, which would otherwise
    * drop the door.
    */
   @Override
   public final void onEntityCollision(World world, int x, int y, int z, int meta, AbstractPlayer player) {
      if (player.abilities.creativeMode && (meta & 8) != 0 && world.getBlockState(x, y - 1, z) == this) {
         world.setBlockDefault(x, y - 1, z);
      }
   }
}
