package unnamed;

import java.util.Random;

/**
 * Piston, plain or sticky. Metadata bits 0-2 give the facing (0 down, 1 up, 2 to 5 the sides)
 * and bit 8 that it is extended. Powered on any side but its front, or one block above, it
 * pushes up to twelve blocks ahead of it; the sticky piston pulls one block back when it
 * retracts. The move itself is played out by moving blocks (id 36) and their block entities.
 */
public final class PistonBlock extends Block {
   private final boolean sticky;
   private FloatStatsProvider innerIcon;
   private FloatStatsProvider bottomIcon;
   private FloatStatsProvider topIcon;

   public PistonBlock(boolean sticky) {
      super(Block2.piston);
      this.sticky = sticky;
      this.setStepSound(Block.stoneTexture);
      this.setHardness(0.5F);
      this.parent = Opcode.boolOpcode;
   }

   private static int getFacing(int meta) {
      return meta & 7;
   }

   public static boolean isExtended(int meta) {
      return (meta & 8) != 0;
   }

   /**
    * The face of the piston named by its key: the side, or the front of the plain or the sticky
    * piston. Used by the piston head, which has no faces of its own.
    */
   public static FloatStatsProvider ofKey(String key) {
      PistonBlock piston = (PistonBlock)Blocks.piston;
      return key.equals(ApiStrings.values[406]) ? piston.blockIcon : (key.equals(ApiStrings.values[405]) ? piston.topIcon : (key.equals(ApiStrings.values[404]) ? ((PistonBlock)Blocks.stickyPiston).topIcon : null));
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      int facing = getFacing(meta);
      if (facing > 5) {
         return this.topIcon;
      } else if (side == facing) {
         // An extended piston shows its inner face where the head left.
         return !isExtended(meta) && this.minX2 <= 0.0D && this.minX <= 0.0D && this.baseSize <= 0.0D && this.maxX2 >= 1.0D && this.maxX >= 1.0D && this.maxY >= 1.0D ? this.topIcon : this.innerIcon;
      } else {
         return side == FaceOffsets.oppositeFaces[facing] ? this.bottomIcon : this.blockIcon;
      }
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
      this.blockIcon = resolver.registerIcon(this.getIconName() + ApiStrings.strings[750]);
      this.topIcon = resolver.registerIcon(this.getIconName() + CommonStrings.literals[897]);
      this.bottomIcon = resolver.registerIcon(this.getIconName() + FallbackStrings.stringTable[28]);
      this.innerIcon = resolver.registerIcon(this.getIconName() + 0);
   }

   @Override
   public final int getTickRate() {
      return 16;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      return false;
   }

   @Override
   public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
      int facing = determineFacing(x, y, z, placer);
      world.setBlockWithFlags(x, y, z, facing, 2);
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

   private void updateState(World world, int x, int y, int z) {
      int meta = world.getBlockMetadata(x, y, z);
      int facing = getFacing(meta);
      if (facing == 7) {
         return;
      }

      boolean powered = this.isPowered(world, x, y, z, facing);
      if (powered && !isExtended(meta)) {
         if (canExtend(world, x, y, z, facing)) {
            world.addBlockEvent(x, y, z, this, 0, facing);
         }
      } else if (!powered && isExtended(meta)) {
         world.setBlockWithFlags(x, y, z, facing, 2);
         world.addBlockEvent(x, y, z, this, 1, facing);
      }
   }

   /**
    * Power on any side but the front counts, and so does power reaching the block above.
    */
   private boolean isPowered(World world, int x, int y, int z, int facing) {
      return facing != 0 && world.getIndirectPowerOutput(x, y - 1, z, 0) ? true : (facing != 1 && world.getIndirectPowerOutput(x, y + 1, z, 1) ? true : (facing != 2 && world.getIndirectPowerOutput(x, y, z - 1, 2) ? true : (facing != 3 && world.getIndirectPowerOutput(x, y, z + 1, 3) ? true : (facing != 5 && world.getIndirectPowerOutput(x + 1, y, z, 5) ? true : (facing != 4 && world.getIndirectPowerOutput(x - 1, y, z, 4) ? true : (world.getIndirectPowerOutput(x, y, z, 0) ? true : (world.getIndirectPowerOutput(x, y + 2, z, 1) ? true : (world.getIndirectPowerOutput(x, y + 1, z - 1, 2) ? true : (world.getIndirectPowerOutput(x, y + 1, z + 1, 3) ? true : (world.getIndirectPowerOutput(x - 1, y + 1, z, 4) ? true : world.getIndirectPowerOutput(x + 1, y + 1, z, 5)))))))))));
   }

   /**
    * Runs the move queued by updateState: event 0 extends, event 1 retracts. The server checks
    * the power again first, since it may have changed within the tick.
    */
   @Override
   public final boolean canPlaceBlock(World world, int x, int y, int z, int event, int facing) {
      if (!world.isClientSide) {
         boolean powered = this.isPowered(world, x, y, z, facing);
         if (powered && event == 1) {
            world.setBlockWithFlags(x, y, z, facing | 8, 2);
            return false;
         }

         if (!powered && event == 0) {
            return false;
         }
      }

      if (event == 0) {
         if (!this.tryExtend(world, x, y, z, facing)) {
            return false;
         }

         world.setBlockWithFlags(x, y, z, facing | 8, 2);
      } else if (event == 1) {
         int hx = x + FaceOffsets.yOffsets[facing];
         int hy = y + FaceOffsets.xOffsets[facing];
         int hz = z + FaceOffsets.zOffsets[facing];
         BlockEntity head = world.getBlockEntity(hx, hy, hz);
         if (head instanceof SpriteAnimation) {
            ((SpriteAnimation)head).resetAnim();
         }

         world.setBlock(x, y, z, Blocks.solidBlock, facing, 3);
         world.setTileEntity(x, y, z, LiquidBlock.createLiquid(this, facing, facing, false, true));
         if (this.sticky) {
            int px = x + FaceOffsets.yOffsets[facing] * 2;
            int py = y + FaceOffsets.xOffsets[facing] * 2;
            int pz = z + FaceOffsets.zOffsets[facing] * 2;
            Block pulled = world.getBlockState(px, py, pz);
            int pulledMeta = world.getBlockMetadata(px, py, pz);
            boolean moved = false;
            if (pulled == Blocks.solidBlock) {
               BlockEntity entity = world.getBlockEntity(px, py, pz);
               if (entity instanceof SpriteAnimation) {
                  SpriteAnimation moving = (SpriteAnimation)entity;
                  // A block still being pushed the same way is finished at once and pulled.
                  if (moving.aggressive == facing && moving.forward) {
                     moving.resetAnim();
                     pulled = moving.block;
                     pulledMeta = moving.meta;
                     moved = true;
                  }
               }
            }

            if (!moved && pulled.mapColor != Block2.air && canPush(pulled, world, px, py, pz, false) && (pulled.getLightLevelOf() == 0 || pulled == Blocks.piston || pulled == Blocks.stickyPiston)) {
               x += FaceOffsets.yOffsets[facing];
               y += FaceOffsets.xOffsets[facing];
               z += FaceOffsets.zOffsets[facing];
               world.setBlock(x, y, z, Blocks.solidBlock, pulledMeta, 3);
               world.setTileEntity(x, y, z, LiquidBlock.createLiquid(pulled, pulledMeta, facing, false, false));
               world.setBlockDefault(px, py, pz);
            } else if (!moved) {
               world.setBlockDefault(hx, hy, hz);
            }
         } else {
            world.setBlockDefault(hx, hy, hz);
         }
      }

      return true;
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      int meta = access.getBlockMetadata(x, y, z);
      if (!isExtended(meta)) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
         return;
      }

      switch (getFacing(meta)) {
         case 0:
            this.setBlockBounds(0.0F, 0.25F, 0.0F, 1.0F, 1.0F, 1.0F);
            break;
         case 1:
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
            break;
         case 2:
            this.setBlockBounds(0.0F, 0.0F, 0.25F, 1.0F, 1.0F, 1.0F);
            break;
         case 3:
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.75F);
            break;
         case 4:
            this.setBlockBounds(0.25F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            break;
         case 5:
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 0.75F, 1.0F, 1.0F);
            break;
         default:
            break;
      }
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

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   /**
    * Up or down when the placer stands close by and looks from above or below, else away from
    * the placer.
    */
   private static int determineFacing(int x, int y, int z, LivingEntity placer) {
      if (MathHelper.abs((float)placer.posX - (float)x) < 2.0F && MathHelper.abs((float)placer.posZ - (float)z) < 2.0F) {
         double eyeY = placer.posY + 1.82D - (double)placer.yOffset;
         if (eyeY - (double)y > 2.0D) {
            return 1;
         }

         if ((double)y - eyeY > 0.0D) {
            return 0;
         }
      }

      int quarter = MathHelper.floor((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
      return quarter == 0 ? 2 : (quarter == 1 ? 5 : (quarter == 2 ? 3 : (quarter == 3 ? 4 : 0)));
   }

   /**
    * Unbreakable blocks, obsidian, extended pistons, blocks with block entities and blocks that
    * refuse to move stay; blocks that break when pushed only go when allowBreak is set.
    */
   private static boolean canPush(Block block, World world, int x, int y, int z, boolean allowBreak) {
      if (block == Blocks.obsidian) {
         return false;
      }

      if (block != Blocks.piston && block != Blocks.stickyPiston) {
         if (block.blockHardnessValue == -1.0F) {
            return false;
         }

         if (block.getLightLevelOf() == 2) {
            return false;
         }

         if (block.getLightLevelOf() == 1) {
            return allowBreak;
         }
      } else if (isExtended(world.getBlockMetadata(x, y, z))) {
         return false;
      }

      return !block.hasTileEntity();
   }

   private static boolean canExtend(World world, int x, int y, int z, int facing) {
      int cx = x + FaceOffsets.yOffsets[facing];
      int cy = y + FaceOffsets.xOffsets[facing];
      int cz = z + FaceOffsets.zOffsets[facing];

      for (int count = 0; count < 13; ++count) {
         if (cy <= 0 || cy >= 255) {
            return false;
         }

         Block block = world.getBlockState(cx, cy, cz);
         if (block.mapColor == Block2.air) {
            return true;
         }

         if (!canPush(block, world, cx, cy, cz, true)) {
            return false;
         }

         if (block.getLightLevelOf() == 1) {
            return true;
         }

         if (count == 12) {
            return false;
         }

         cx += FaceOffsets.yOffsets[facing];
         cy += FaceOffsets.xOffsets[facing];
         cz += FaceOffsets.zOffsets[facing];
      }

      return true;
   }

   /**
    * Finds the end of the row, breaks a block that gives way there, and turns every block of the
    * row into a moving block one step further, the piston head last.
    */
   private boolean tryExtend(World world, int x, int y, int z, int facing) {
      int ex = x + FaceOffsets.yOffsets[facing];
      int ey = y + FaceOffsets.xOffsets[facing];
      int ez = z + FaceOffsets.zOffsets[facing];
      int count = 0;

      while (true) {
         if (count < 13) {
            if (ey <= 0 || ey >= 255) {
               return false;
            }

            Block block = world.getBlockState(ex, ey, ez);
            if (block.mapColor != Block2.air) {
               if (!canPush(block, world, ex, ey, ez, true)) {
                  return false;
               }

               if (block.getLightLevelOf() != 1) {
                  if (count == 12) {
                     return false;
                  }

                  ex += FaceOffsets.yOffsets[facing];
                  ey += FaceOffsets.xOffsets[facing];
                  ez += FaceOffsets.zOffsets[facing];
                  ++count;
                  continue;
               }

               block.dropLoot(world, ex, ey, ez, world.getBlockMetadata(ex, ey, ez), 0);
               world.setBlockDefault(ex, ey, ez);
            }
         }

         int endX = ex;
         int endY = ey;
         int endZ = ez;
         Block[] moved = new Block[13];
         int index = 0;

         while (ex != x || ey != y || ez != z) {
            int bx = ex - FaceOffsets.yOffsets[facing];
            int by = ey - FaceOffsets.xOffsets[facing];
            int bz = ez - FaceOffsets.zOffsets[facing];
            Block block = world.getBlockState(bx, by, bz);
            int meta = world.getBlockMetadata(bx, by, bz);
            if (block == this && bx == x && by == y && bz == z) {
               world.setBlock(ex, ey, ez, Blocks.solidBlock, facing | (this.sticky ? 8 : 0), 4);
               world.setTileEntity(ex, ey, ez, LiquidBlock.createLiquid(Blocks.pistonHead, facing | (this.sticky ? 8 : 0), facing, true, false));
            } else {
               world.setBlock(ex, ey, ez, Blocks.solidBlock, meta, 4);
               world.setTileEntity(ex, ey, ez, LiquidBlock.createLiquid(block, meta, facing, true, false));
            }

            moved[index++] = block;
            ex = bx;
            ey = by;
            ez = bz;
         }

         ex = endX;
         ey = endY;
         ez = endZ;

         for (int i = 0; i < index; ++i) {
            int bx = ex - FaceOffsets.yOffsets[facing];
            int by = ey - FaceOffsets.xOffsets[facing];
            int bz = ez - FaceOffsets.zOffsets[facing];
            world.notifyNeighborsOfBlock(bx, by, bz, moved[i]);
            ex = bx;
            ey = by;
            ez = bz;
         }

         return true;
      }
   }
}
