package unnamed;

/**
 * Chest, plain (type 0) or trapped (type 1). Two chests of one type side by side form a double
 * chest, whose halves face the same side across the pair. Metadata 2 to 5 is the face the front
 * looks out of (ChestRenderer turns the model by it; 0 asks for one through animate). A trapped
 * chest gives as much power as players have it open.
 */
public final class ChestBlock extends AbstractBlock {
   // The model (ChestModelBase) is 14 units of 16 wide and high, inset one unit on each side.
   private static final float INSET = 1.0F / 16.0F;
   private static final float HEIGHT = 14.0F / 16.0F;

   public final int chestType;

   public ChestBlock(int chestType) {
      super(Block2.wood);
      this.chestType = chestType;
      this.parent = Opcode.intOpcode;
      this.setBlockBounds(INSET, 0.0F, INSET, 1.0F - INSET, HEIGHT, 1.0F - INSET);
   }

   /** Render type -1: BlockRenderer draws nothing, ChestRenderer draws the model. */
   @Override
   public final int getTickRate() {
      return -1;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final boolean renderAsNormalBlock() {
      return false;
   }

   /** The side face (2 to 5) of this chest's partner, or -1 when it stands alone. */
   private int partnerSide(BlockAccess access, int x, int y, int z) {
      for (int side = 2; side < 6; ++side) {
         if (access.getBlockState(x + FaceOffsets.xOffsets[side], y, z + FaceOffsets.zOffsets[side]) == this) {
            return side;
         }
      }
      return -1;
   }

   /** A half of a double chest reaches to the cell edge on its partner's side (as ChestModel does). */
   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      float minX = INSET;
      float minZ = INSET;
      float maxX = 1.0F - INSET;
      float maxZ = 1.0F - INSET;
      int side = this.partnerSide(access, x, y, z);
      if (side >= 0) {
         if (FaceOffsets.xOffsets[side] < 0) {
            minX = 0.0F;
         } else if (FaceOffsets.xOffsets[side] > 0) {
            maxX = 1.0F;
         } else if (FaceOffsets.zOffsets[side] < 0) {
            minZ = 0.0F;
         } else {
            maxZ = 1.0F;
         }
      }
      this.setBlockBounds(minX, 0.0F, minZ, maxX, HEIGHT, maxZ);
   }

   /** Whether the facing looks across the pair joined on partnerSide (the renderer needs it so). */
   private static boolean isAcross(int facing, int partnerSide) {
      return facing >= 2 && facing <= 5 && facing != partnerSide && facing != FaceOffsets.oppositeFaces[partnerSide];
   }

   /**
    * The facing for a chest at the position: the wanted one when alone; with a partner, the
    * partner's when it looks across the pair, else the wanted one when it does, else the first
    * side across the pair.
    */
   private int facingFor(World world, int x, int y, int z, int wanted) {
      int side = this.partnerSide(world, x, y, z);
      if (side < 0) {
         return wanted;
      }
      int partner = world.getBlockMetadata(x + FaceOffsets.xOffsets[side], y, z + FaceOffsets.zOffsets[side]);
      if (isAcross(partner, side)) {
         return partner;
      }
      if (isAcross(wanted, side)) {
         return wanted;
      }
      return side < 4 ? 4 : 2;
   }

   /** The front faces the placer; a chest joining a partner sets both halves alike. */
   @Override
   public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
      int wanted = FaceOffsets.oppositeFaces[PistonBlock.horizontalLookFace(placer)];
      int side = this.partnerSide(world, x, y, z);
      int facing = side >= 0 && isAcross(wanted, side) ? wanted : this.facingFor(world, x, y, z, wanted);
      world.setBlockWithFlags(x, y, z, facing, 3);
      if (side >= 0) {
         world.setBlockWithFlags(x + FaceOffsets.xOffsets[side], y, z + FaceOffsets.zOffsets[side], facing, 3);
      }
   }

   /** Gives a chest with no facing yet (metadata 0, asked by ChestRenderer) one. */
   public final void animate(World world, int x, int y, int z) {
      world.setBlockWithFlags(x, y, z, this.facingFor(world, x, y, z, 3), 3);
   }

   /** At most one neighbour may be a chest of this type, and that one must have no partner yet. */
   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      int side = this.partnerSide(world, x, y, z);
      if (side < 0) {
         return true;
      }
      for (int other = side + 1; other < 6; ++other) {
         if (world.getBlockState(x + FaceOffsets.xOffsets[other], y, z + FaceOffsets.zOffsets[other]) == this) {
            return false;
         }
      }
      return this.partnerSide(world, x + FaceOffsets.xOffsets[side], y, z + FaceOffsets.zOffsets[side]) < 0;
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
      if (!world.isClientSide) {
         Inventory inventory = this.getInventory(world, x, y, z);
         if (inventory != null) {
            player.displayChest(inventory);
         }
      }
      return true;
   }

   /**
    * The chest's inventory, joined with its partner's for a double chest; the west or north half,
    * the one ChestRenderer draws the pair from, comes first.
    */
   public final Inventory getInventory(World world, int x, int y, int z) {
      BlockEntity entity = world.getBlockEntity(x, y, z);
      if (!(entity instanceof ChestState)) {
         return null;
      }
      Inventory inventory = (ChestState)entity;
      int side = this.partnerSide(world, x, y, z);
      if (side < 0) {
         return inventory;
      }
      BlockEntity partner = world.getBlockEntity(x + FaceOffsets.xOffsets[side], y, z + FaceOffsets.zOffsets[side]);
      if (!(partner instanceof ChestState)) {
         return inventory;
      }
      boolean partnerFirst = FaceOffsets.xOffsets[side] < 0 || FaceOffsets.zOffsets[side] < 0;
      return partnerFirst ? new ChainedCollection(this.getLocalizedName(), (ChestState)partner, inventory) : new ChainedCollection(this.getLocalizedName(), inventory, (ChestState)partner);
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

   /** Strong power goes only to the block below, which ChestState tells of changes. */
   @Override
   public final int getDirectSignal(BlockAccess access, int x, int y, int z, int side) {
      return side == 1 ? this.getFireSpread(access, x, y, z, side) : 0;
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
   }

   /** The chest model is drawn apart; the block face, seen in break particles, is of wood. */
   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return Blocks.planks.getIcon(side, 0);
   }
}
