package unnamed;

/**
 * Trapdoor hung on the side of a block. Metadata bits 0-1 say which side it hangs on (0 to 3 for
 * the blocks at z+1, z-1, x+1 and x-1), bit 4 that it is open and bit 8 that it sits in the upper
 * half of the cell.
 */
public final class TrapDoorBlock extends Block {

   public TrapDoorBlock(Block2 material) {
      super(material);
      float f = 0.5F;
      this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 1.0F, 0.5F + f);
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

   @Override
   public final boolean canPlaceBlockAt(BlockAccess access, int x, int y, int z) {
      return (access.getBlockMetadata(x, y, z) & 4) == 0;
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      this.setBoundsFor(access.getBlockMetadata(x, y, z));
   }

   @Override
   public final void onAwake() {
      float t = 0.1875F;
      this.setBlockBounds(0.0F, 0.5F - t / 2.0F, 0.0F, 1.0F, 0.5F + t / 2.0F, 1.0F);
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

   private void setBoundsFor(int meta) {
      float t = 0.1875F;
      if ((meta & 8) != 0) {
         this.setBlockBounds(0.0F, 1.0F - t, 0.0F, 1.0F, 1.0F, 1.0F);
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, t, 1.0F);
      }

      if ((meta & 4) != 0) {
         switch (meta & 3) {
            case 0:
               this.setBlockBounds(0.0F, 0.0F, 1.0F - t, 1.0F, 1.0F, 1.0F);
               break;
            case 1:
               this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, t);
               break;
            case 2:
               this.setBlockBounds(1.0F - t, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
               break;
            default:
               this.setBlockBounds(0.0F, 0.0F, 0.0F, t, 1.0F, 1.0F);
         }
      }
   }

   @Override
   public final void onEntityCollidedAt(World world, int x, int y, int z, AbstractPlayer player) {
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      if (this.mapColor == Block2.iron) {
         return true;
      }

      int meta = world.getBlockMetadata(x, y, z);
      world.setBlockWithFlags(x, y, z, meta ^ 4, 2);
      world.playAuxEffect(player, 1003, x, y, z, 0);
      return true;
   }

   public final void setOpen(World world, int x, int y, int z, boolean open) {
      int meta = world.getBlockMetadata(x, y, z);
      if (((meta & 4) != 0) != open) {
         world.setBlockWithFlags(x, y, z, meta ^ 4, 2);
         world.playAuxEffect(null, 1003, x, y, z, 0);
      }
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      if (world.isClientSide) {
         return;
      }

      int meta = world.getBlockMetadata(x, y, z);
      int hx = x;
      int hz = z;
      switch (meta & 3) {
         case 0:
            ++hz;
            break;
         case 1:
            --hz;
            break;
         case 2:
            ++hx;
            break;
         default:
            --hx;
      }

      // Without its supporting block the trapdoor breaks off.
      if (!isValidSupport(world.getBlockState(hx, y, hz))) {
         world.setBlockDefault(x, y, z);
         this.dropLoot(world, x, y, z, meta, 0);
         return;
      }

      boolean powered = world.isBlockIndirectlyGettingPowered(x, y, z);
      if (powered || neighbor.canProvidePower()) {
         this.setOpen(world, x, y, z, powered);
      }
   }

   /**
    * A click on the upper half of a side hangs the trapdoor high; clicks on the top or bottom
    * face keep the meta as given.
    */
   @Override
   public final int onBlockDestroyed(World world, int x, int y, int z, int side, float hitY, int meta) {
      int result = 0;
      if (side == 2) {
         result = 0;
      } else if (side == 3) {
         result = 1;
      } else if (side == 4) {
         result = 2;
      } else if (side == 5) {
         result = 3;
      }

      if (side != 1 && side != 0 && hitY > 0.5F) {
         result |= 8;
      }

      return result;
   }

   @Override
   public final boolean canPlaceBlockOn(World world, int x, int y, int z, int side) {
      if (side == 0 || side == 1) {
         return false;
      }

      if (side == 2) {
         ++z;
      } else if (side == 3) {
         --z;
      } else if (side == 4) {
         ++x;
      } else if (side == 5) {
         --x;
      }

      return isValidSupport(world.getBlockState(x, y, z));
   }

   private static boolean isValidSupport(Block block) {
      return block.mapColor.isPassable() && block.renderAsNormalBlock() || block == Blocks.glowstone || block instanceof BlockWall || block instanceof StairsBlock;
   }
}
