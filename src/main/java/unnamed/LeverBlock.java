package unnamed;

/**
 * Lever fixed to the side, top or underside of a block. Metadata bits 0-2 give where it sits
 * (1 to 4 on the sides against x-1, x+1, z-1 and z+1, 5 and 6 on the ground, 0 and 7 on the
 * ceiling, the pairs differing in direction) and bit 8 that it is on. While on it powers every
 * side weakly and the block it sits on strongly.
 */
public final class LeverBlock extends Block {

   public LeverBlock() {
      super(Block2.circuits);
      this.parent = Opcode.boolOpcode;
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
   public final int getTickRate() {
      return 12;
   }

   @Override
   public final boolean canPlaceBlockOn(World world, int x, int y, int z, int side) {
      return side == 0 && world.isBlockNormalCube(x, y + 1, z) ? true : (side == 1 && World.hasSolidTopSurface(world, x, y - 1, z) ? true : (side == 2 && world.isBlockNormalCube(x, y, z + 1) ? true : (side == 3 && world.isBlockNormalCube(x, y, z - 1) ? true : (side == 4 && world.isBlockNormalCube(x + 1, y, z) ? true : side == 5 && world.isBlockNormalCube(x - 1, y, z)))));
   }

   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      return world.isBlockNormalCube(x - 1, y, z) ? true : (world.isBlockNormalCube(x + 1, y, z) ? true : (world.isBlockNormalCube(x, y, z - 1) ? true : (world.isBlockNormalCube(x, y, z + 1) ? true : (World.hasSolidTopSurface(world, x, y - 1, z) ? true : world.isBlockNormalCube(x, y + 1, z)))));
   }

   @Override
   public final int onBlockDestroyed(World world, int x, int y, int z, int side, float hitY, int meta) {
      int on = meta & 8;
      int placement = -1;
      if (side == 0 && world.isBlockNormalCube(x, y + 1, z)) {
         placement = 0;
      }

      if (side == 1 && World.hasSolidTopSurface(world, x, y - 1, z)) {
         placement = 5;
      }

      if (side == 2 && world.isBlockNormalCube(x, y, z + 1)) {
         placement = 4;
      }

      if (side == 3 && world.isBlockNormalCube(x, y, z - 1)) {
         placement = 3;
      }

      if (side == 4 && world.isBlockNormalCube(x + 1, y, z)) {
         placement = 2;
      }

      if (side == 5 && world.isBlockNormalCube(x - 1, y, z)) {
         placement = 1;
      }

      return placement + on;
   }

   /**
    * On the ground and the ceiling the lever lies along the direction the placer faces.
    */
   @Override
   public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
      int meta = world.getBlockMetadata(x, y, z);
      int placement = meta & 7;
      int on = meta & 8;
      boolean alongX = (MathHelper.floor((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 1) == 0;
      if (placement == 5) {
         world.setBlockWithFlags(x, y, z, (alongX ? 5 : 6) | on, 2);
      } else if (placement == 0) {
         world.setBlockWithFlags(x, y, z, (alongX ? 7 : 0) | on, 2);
      }
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      if (this.dropIfUnsupported(world, x, y, z)) {
         int placement = world.getBlockMetadata(x, y, z) & 7;
         boolean lost = false;
         if (!world.isBlockNormalCube(x - 1, y, z) && placement == 1) {
            lost = true;
         }

         if (!world.isBlockNormalCube(x + 1, y, z) && placement == 2) {
            lost = true;
         }

         if (!world.isBlockNormalCube(x, y, z - 1) && placement == 3) {
            lost = true;
         }

         if (!world.isBlockNormalCube(x, y, z + 1) && placement == 4) {
            lost = true;
         }

         if (!World.hasSolidTopSurface(world, x, y - 1, z) && (placement == 5 || placement == 6)) {
            lost = true;
         }

         if (!world.isBlockNormalCube(x, y + 1, z) && (placement == 0 || placement == 7)) {
            lost = true;
         }

         if (lost) {
            this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockDefault(x, y, z);
         }
      }
   }

   private boolean dropIfUnsupported(World world, int x, int y, int z) {
      if (!this.isSolidMapColor(world, x, y, z)) {
         this.dropLoot(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
         world.setBlockDefault(x, y, z);
         return false;
      }

      return true;
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      int placement = access.getBlockMetadata(x, y, z) & 7;
      float f = 0.1875F;
      if (placement == 1) {
         this.setBlockBounds(0.0F, 0.2F, 0.5F - f, f * 2.0F, 0.8F, 0.5F + f);
      } else if (placement == 2) {
         this.setBlockBounds(1.0F - f * 2.0F, 0.2F, 0.5F - f, 1.0F, 0.8F, 0.5F + f);
      } else if (placement == 3) {
         this.setBlockBounds(0.5F - f, 0.2F, 0.0F, 0.5F + f, 0.8F, f * 2.0F);
      } else if (placement == 4) {
         this.setBlockBounds(0.5F - f, 0.2F, 1.0F - f * 2.0F, 0.5F + f, 0.8F, 1.0F);
      } else if (placement != 5 && placement != 6) {
         f = 0.25F;
         this.setBlockBounds(0.5F - f, 0.4F, 0.5F - f, 0.5F + f, 1.0F, 0.5F + f);
      } else {
         f = 0.25F;
         this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.6F, 0.5F + f);
      }
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      if (world.isClientSide) {
         return true;
      }

      int meta = world.getBlockMetadata(x, y, z);
      int placement = meta & 7;
      int on = 8 - (meta & 8);
      world.setBlockWithFlags(x, y, z, placement + on, 3);
      world.playSoundAt((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, CommonStrings.literals[619], 0.3F, on > 0 ? 0.6F : 0.5F);
      this.notifySupport(world, x, y, z, placement);
      return true;
   }

   private void notifySupport(World world, int x, int y, int z, int placement) {
      world.notifyNeighborsOfBlock(x, y, z, this);
      if (placement == 1) {
         world.notifyNeighborsOfBlock(x - 1, y, z, this);
      } else if (placement == 2) {
         world.notifyNeighborsOfBlock(x + 1, y, z, this);
      } else if (placement == 3) {
         world.notifyNeighborsOfBlock(x, y, z - 1, this);
      } else if (placement == 4) {
         world.notifyNeighborsOfBlock(x, y, z + 1, this);
      } else if (placement != 5 && placement != 6) {
         world.notifyNeighborsOfBlock(x, y + 1, z, this);
      } else {
         world.notifyNeighborsOfBlock(x, y - 1, z, this);
      }
   }

   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      if ((meta & 8) > 0) {
         this.notifySupport(world, x, y, z, meta & 7);
      }

      super.onPlayerDestroy(world, x, y, z, block, meta);
   }

   @Override
   public final int getFireSpread(BlockAccess access, int x, int y, int z, int side) {
      return (access.getBlockMetadata(x, y, z) & 8) > 0 ? 15 : 0;
   }

   /**
    * Strong power only goes into the block the lever is fixed to.
    */
   @Override
   public final int getDirectSignal(BlockAccess access, int x, int y, int z, int side) {
      int meta = access.getBlockMetadata(x, y, z);
      if ((meta & 8) == 0) {
         return 0;
      }

      int placement = meta & 7;
      return placement == 0 && side == 0 ? 15 : (placement == 7 && side == 0 ? 15 : (placement == 6 && side == 1 ? 15 : (placement == 5 && side == 1 ? 15 : (placement == 4 && side == 2 ? 15 : (placement == 3 && side == 3 ? 15 : (placement == 2 && side == 4 ? 15 : (placement == 1 && side == 5 ? 15 : 0)))))));
   }

   @Override
   public final boolean canProvidePower() {
      return true;
   }
}
