package unnamed;

import java.util.Random;

/**
 * Mob head. Metadata 1 stands it on the floor, 2 to 5 hang it on a wall; the kind, owner and
 * rotation live in its block entity. Three wither skeleton heads (kind 1) on a T of soul sand
 * summon the wither.
 */
public final class SkullBlock extends AbstractBlock {

   public SkullBlock() {
      super(Block2.circuits);
      this.setBlockBounds(0.25F, 0.0F, 0.25F, 0.75F, 0.5F, 0.75F);
   }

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

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      switch (access.getBlockMetadata(x, y, z) & 7) {
         case 2:
            this.setBlockBounds(0.25F, 0.25F, 0.5F, 0.75F, 0.75F, 1.0F);
            break;
         case 3:
            this.setBlockBounds(0.25F, 0.25F, 0.0F, 0.75F, 0.75F, 0.5F);
            break;
         case 4:
            this.setBlockBounds(0.5F, 0.25F, 0.25F, 1.0F, 0.75F, 0.75F);
            break;
         case 5:
            this.setBlockBounds(0.0F, 0.25F, 0.25F, 0.5F, 0.75F, 0.75F);
            break;
         default:
            this.setBlockBounds(0.25F, 0.0F, 0.25F, 0.75F, 0.5F, 0.75F);
      }
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      this.onBlockRemoved((BlockAccess)world, x, y, z);
      return super.getShape(world, x, y, z);
   }

   @Override
   public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
      int quarter = MathHelper.floor((double)(placer.rotationYaw * 4.0F / 360.0F) + 2.5D) & 3;
      world.setBlockWithFlags(x, y, z, quarter, 2);
   }

   @Override
   public final BlockEntity getRegion(int meta) {
      return new SkullTileEntity();
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      return SymbolRegistry.skull;
   }

   @Override
   public final int getRenderType(int meta) {
      return meta;
   }

   /**
    * The kind of head is kept in the block entity, so the drop is made here, before the block
    * and its entity go.
    */
   @Override
   public final void onEntityCollision(World world, int x, int y, int z, int meta, AbstractPlayer player) {
      if (player.abilities.creativeMode) {
         // Marks the head as broken in creative mode, so it drops nothing.
         meta |= 8;
         world.setBlockWithFlags(x, y, z, meta, 4);
      }

      super.onEntityCollision(world, x, y, z, meta, player);
   }

   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      if (!world.isClientSide && (meta & 8) == 0) {
         BlockEntity entity = world.getBlockEntity(x, y, z);
         if (entity instanceof SkullTileEntity) {
            SkullTileEntity skull = (SkullTileEntity)entity;
            spawnAsEntity(world, x, y, z, new ItemStack2(SymbolRegistry.skull, 1, skull.skullType));
         }
      }

      super.onPlayerDestroy(world, x, y, z, block, meta);
   }

   @Override
   public final int getQuantityDropped(Random random) {
      return 0;
   }

   @Override
   public final Actor getItemDropped(int meta, Random random, int fortune) {
      return SymbolRegistry.skull;
   }

   /**
    * Called when a head is placed: three wither skeleton heads on top of a T of four soul sand,
    * standing up or lying along x or z, turn into a wither.
    */
   public final void dispatch(World world, int x, int y, int z, SkullTileEntity skull) {
      if (skull.skullType != 1 || y < 2 || world.isClientSide) {
         return;
      }

      for (int offset = -2; offset <= 0; ++offset) {
         if (this.isWitherFrame(world, x, y, z + offset, 0, 1)) {
            this.summonWither(world, x, y, z + offset, 0, 1);
            return;
         }

         if (this.isWitherFrame(world, x + offset, y, z, 1, 0)) {
            this.summonWither(world, x + offset, y, z, 1, 0);
            return;
         }
      }
   }

   /**
    * Heads at (x, y, z) and the next two steps along (dx, dz), soul sand under each and one more
    * under the middle one.
    */
   private boolean isWitherFrame(World world, int x, int y, int z, int dx, int dz) {
      for (int i = 0; i < 3; ++i) {
         int hx = x + dx * i;
         int hz = z + dz * i;
         if (!this.isWitherHead(world, hx, y, hz) || world.getBlockState(hx, y - 1, hz) != Blocks.soulSand) {
            return false;
         }
      }

      return world.getBlockState(x + dx, y - 2, z + dz) == Blocks.soulSand && world.isAirBlock(x, y - 2, z) && world.isAirBlock(x + dx * 2, y - 2, z + dz * 2);
   }

   private boolean isWitherHead(World world, int x, int y, int z) {
      if (world.getBlockState(x, y, z) != this) {
         return false;
      }

      BlockEntity entity = world.getBlockEntity(x, y, z);
      return entity instanceof SkullTileEntity && ((SkullTileEntity)entity).skullType == 1;
   }

   private void summonWither(World world, int x, int y, int z, int dx, int dz) {
      for (int i = 0; i < 3; ++i) {
         world.setBlockWithFlags(x + dx * i, y, z + dz * i, 8, 2);
         world.setBlock(x + dx * i, y, z + dz * i, Blocks.air, 0, 2);
         world.setBlock(x + dx * i, y - 1, z + dz * i, Blocks.air, 0, 2);
      }

      world.setBlock(x + dx, y - 2, z + dz, Blocks.air, 0, 2);
      FireOrbShooter wither = new FireOrbShooter(world);
      wither.setLocationAndAngles((double)(x + dx) + 0.5D, (double)y - 1.45D, (double)(z + dz) + 0.5D, dx != 0 ? 0.0F : 90.0F, 0.0F);
      wither.resetCharge();

      // Players near the new wither get the milestone with the skull icon; the area is the one
      // the wither itself uses for its own milestone (FireOrbShooter).
      if (!world.isClientSide) {
         for (Object player : world.getEntitiesOfClass(AbstractPlayer.class, wither.boundingBox.expand(50.0D, 100.0D, 50.0D), (EntityFilter) null)) {
            ((AbstractPlayer) player).addStat(ItemRegistry.gravelBlock, 1);
         }
      }

      world.spawnEntity(wither);

      for (int i = 0; i < 3; ++i) {
         world.notifyBlockChanged(x + dx * i, y, z + dz * i, Blocks.air);
         world.notifyBlockChanged(x + dx * i, y - 1, z + dz * i, Blocks.air);
      }

      world.notifyBlockChanged(x + dx, y - 2, z + dz, Blocks.air);
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
   }

   /**
    * The head model is drawn apart; the block face, seen in break particles, is soul sand.
    */
   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return Blocks.soulSand.getIcon(side, 0);
   }
}
