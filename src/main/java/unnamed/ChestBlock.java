package unnamed;

import java.util.Random;

/**
 * Chest, plain (type 0) or trapped (type 1). Two chests of one type side by side form a double
 * chest; a third cannot join them. Metadata 2 to 5 give the side the front faces. A trapped
 * chest gives as much power as players have it open.
 */
public final class ChestBlock extends AbstractBlock {
   public final int chestType;

   public ChestBlock(int chestType) {
      super(Block2.wood);
      this.chestType = chestType;
      this.parent = Opcode.intOpcode;
      this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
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
      return 22;
   }

   /**
    * A half of a double chest reaches to the cell edge on the side of its partner.
    */
   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      if (access.getBlockState(x, y, z - 1) == this) {
         this.setBlockBounds(0.0625F, 0.0F, 0.0F, 0.9375F, 0.875F, 0.9375F);
      } else if (access.getBlockState(x, y, z + 1) == this) {
         this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 1.0F);
      } else if (access.getBlockState(x - 1, y, z) == this) {
         this.setBlockBounds(0.0F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
      } else if (access.getBlockState(x + 1, y, z) == this) {
         this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 1.0F, 0.875F, 0.9375F);
      } else {
         this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
      }
   }

   /**
    * The front faces away from the placer; a chest joining a neighbour takes the facing across
    * their common axis.
    */
   @Override
   public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
      Block north = world.getBlockState(x, y, z - 1);
      Block south = world.getBlockState(x, y, z + 1);
      Block west = world.getBlockState(x - 1, y, z);
      Block east = world.getBlockState(x + 1, y, z);
      int quarter = MathHelper.floor((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
      int facing = quarter == 0 ? 2 : (quarter == 1 ? 5 : (quarter == 2 ? 3 : 4));
      if (north != this && south != this && west != this && east != this) {
         world.setBlockWithFlags(x, y, z, facing, 3);
         return;
      }

      if ((north == this || south == this) && (facing == 4 || facing == 5)) {
         if (north == this) {
            world.setBlockWithFlags(x, y, z - 1, facing, 3);
         } else {
            world.setBlockWithFlags(x, y, z + 1, facing, 3);
         }

         world.setBlockWithFlags(x, y, z, facing, 3);
      }

      if ((west == this || east == this) && (facing == 2 || facing == 3)) {
         if (west == this) {
            world.setBlockWithFlags(x - 1, y, z, facing, 3);
         } else {
            world.setBlockWithFlags(x + 1, y, z, facing, 3);
         }

         world.setBlockWithFlags(x, y, z, facing, 3);
      }
   }

   /**
    * Gives a chest with no facing yet (metadata 0) one. A half of a double chest takes its
    * partner's facing when that runs across the pair, else the first side across it; a lone chest
    * faces away from a solid block, south when none decides.
    */
   public final void animate(World world, int x, int y, int z) {
      int facing;
      if (world.getBlockState(x - 1, y, z) == this || world.getBlockState(x + 1, y, z) == this) {
         int partner = world.getBlockMetadata(world.getBlockState(x - 1, y, z) == this ? x - 1 : x + 1, y, z);
         facing = partner == 2 || partner == 3 ? partner : 3;
      } else if (world.getBlockState(x, y, z - 1) == this || world.getBlockState(x, y, z + 1) == this) {
         int partner = world.getBlockMetadata(x, y, world.getBlockState(x, y, z - 1) == this ? z - 1 : z + 1);
         facing = partner == 4 || partner == 5 ? partner : 5;
      } else {
         facing = 3;
         if (world.isBlockNormalCube(x, y, z + 1) && !world.isBlockNormalCube(x, y, z - 1)) {
            facing = 2;
         } else if (world.isBlockNormalCube(x + 1, y, z) && !world.isBlockNormalCube(x - 1, y, z)) {
            facing = 4;
         } else if (world.isBlockNormalCube(x - 1, y, z) && !world.isBlockNormalCube(x + 1, y, z)) {
            facing = 5;
         }
      }

      world.setBlockWithFlags(x, y, z, facing, 3);
   }

   /**
    * At most one neighbour may be a chest of this type, and that chest must not already be
    * double.
    */
   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      int count = 0;
      if (world.getBlockState(x - 1, y, z) == this) {
         ++count;
      }

      if (world.getBlockState(x + 1, y, z) == this) {
         ++count;
      }

      if (world.getBlockState(x, y, z - 1) == this) {
         ++count;
      }

      if (world.getBlockState(x, y, z + 1) == this) {
         ++count;
      }

      return count > 1 ? false : (this.isDouble(world, x - 1, y, z) ? false : (this.isDouble(world, x + 1, y, z) ? false : (this.isDouble(world, x, y, z - 1) ? false : !this.isDouble(world, x, y, z + 1))));
   }

   private boolean isDouble(World world, int x, int y, int z) {
      return world.getBlockState(x, y, z) != this ? false : (world.getBlockState(x - 1, y, z) == this ? true : (world.getBlockState(x + 1, y, z) == this ? true : (world.getBlockState(x, y, z - 1) == this ? true : world.getBlockState(x, y, z + 1) == this)));
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      super.onNeighborChanged(world, x, y, z, neighbor);
      BlockEntity entity = world.getBlockEntity(x, y, z);
      if (entity instanceof ChestState) {
         entity.invalidateCache();
      }
   }

   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      BlockEntity entity = world.getBlockEntity(x, y, z);
      if (entity instanceof ChestState) {
         ChestState chest = (ChestState)entity;
         for (int slot = 0; slot < chest.size2(); ++slot) {
            ItemStack2 stack = chest.peek(slot);
            if (stack != null) {
               spawnAsEntity(world, x, y, z, stack);
            }
         }
      }

      super.onPlayerDestroy(world, x, y, z, block, meta);
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      if (world.isClientSide) {
         return true;
      }

      Inventory inventory = this.getInventory(world, x, y, z);
      if (inventory != null) {
         player.displayChest(inventory);
      }

      return true;
   }

   /**
    * The chest's inventory, joined with its partner's for a double chest; null while a solid
    * block sits on top of either half.
    */
   public final Inventory getInventory(World world, int x, int y, int z) {
      BlockEntity entity = world.getBlockEntity(x, y, z);
      if (!(entity instanceof ChestState) || world.isBlockNormalCube(x, y + 1, z)) {
         return null;
      }

      Inventory inventory = (ChestState)entity;
      int[][] offsets = new int[][] {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
      for (int i = 0; i < offsets.length; ++i) {
         int px = x + offsets[i][0];
         int pz = z + offsets[i][1];
         if (world.getBlockState(px, y, pz) == this) {
            if (world.isBlockNormalCube(px, y + 1, pz)) {
               return null;
            }

            BlockEntity partner = world.getBlockEntity(px, y, pz);
            if (partner instanceof ChestState) {
               // The west or north half comes first.
               inventory = offsets[i][0] < 0 || offsets[i][1] < 0 ? new ChainedCollection(this.getLocalizedName(), (ChestState)partner, inventory) : new ChainedCollection(this.getLocalizedName(), inventory, (ChestState)partner);
            }
         }
      }

      return inventory;
   }

   @Override
   public final BlockEntity getRegion(int meta) {
      return new ChestState(this.chestType);
   }

   @Override
   public final boolean canProvidePower() {
      return this.chestType == 1;
   }

   @Override
   public final int getFireSpread(BlockAccess access, int x, int y, int z, int side) {
      if (!this.canProvidePower()) {
         return 0;
      }

      BlockEntity entity = access.getBlockEntity(x, y, z);
      int viewers = entity instanceof ChestState ? ((ChestState)entity).viewerCount : 0;
      return MathHelper.clamp(viewers, 0, 15);
   }

   @Override
   public final int getDirectSignal(BlockAccess access, int x, int y, int z, int side) {
      return side == 1 ? this.getFireSpread(access, x, y, z, side) : 0;
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
   }

   /**
    * The chest model is drawn apart; the block face, seen in break particles, is oak planks.
    */
   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return Blocks.planks.getIcon(side, 0);
   }
}
