package unnamed;

import java.util.Random;

/**
 * Mob head. SkullItem sets the metadata to the clicked face, 1 standing on the floor and
 * 2 to 5 hung on a wall, and keeps the kind, owner and turn in the block entity. The head is half
 * a block each way, the size SkullRenderer draws it.
 */
public final class SkullBlock extends AbstractBlock {
   private static final float SIZE = 0.5F;

   public SkullBlock() {
      super(Block2.circuits);
      this.setBlockBounds(0.5F - SIZE / 2.0F, 0.0F, 0.5F - SIZE / 2.0F, 0.5F + SIZE / 2.0F, SIZE, 0.5F + SIZE / 2.0F);
   }

   /** Render type -1: BlockRenderer draws nothing, SkullRenderer draws the head. */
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

   /** On the floor it stands centred; on a wall it hangs against the wall, half way up. */
   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      int facing = access.getBlockMetadata(x, y, z) & 7;
      if (facing < 2 || facing > 5) {
         this.setBlockBounds(0.5F - SIZE / 2.0F, 0.0F, 0.5F - SIZE / 2.0F, 0.5F + SIZE / 2.0F, SIZE, 0.5F + SIZE / 2.0F);
         return;
      }
      int wallX = -FaceOffsets.xOffsets[facing];
      int wallZ = -FaceOffsets.zOffsets[facing];
      float minX = wallX > 0 ? 1.0F - SIZE : (wallX < 0 ? 0.0F : 0.5F - SIZE / 2.0F);
      float minZ = wallZ > 0 ? 1.0F - SIZE : (wallZ < 0 ? 0.0F : 0.5F - SIZE / 2.0F);
      this.setBlockBounds(minX, 0.5F - SIZE / 2.0F, minZ, minX + SIZE, 0.5F + SIZE / 2.0F, minZ + SIZE);
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      this.onBlockRemoved((BlockAccess)world, x, y, z);
      return super.getShape(world, x, y, z);
   }

   @Override
   public final BlockEntity getRegion(int meta) {
      return new SkullTileEntity();
   }

   @Override
   public final Actor getPickBlock(World world, int x, int y, int z) {
      return SymbolRegistry.skull;
   }

   /** The kind of head, kept in the block entity, is the item's damage. */
   @Override
   public final int getWeakPower(World world, int x, int y, int z) {
      BlockEntity entity = world.getBlockEntity(x, y, z);
      return entity instanceof SkullTileEntity ? ((SkullTileEntity)entity).skullType : 0;
   }

   /**
    * The kind lives in the block entity, so a player breaking the head (outside creative) gets it
    * here, while the entity still stands; the block itself drops nothing.
    */
   @Override
   public final void onEntityCollision(World world, int x, int y, int z, int meta, AbstractPlayer player) {
      if (!world.isClientSide && !player.abilities.creativeMode) {
         spawnAsEntity(world, x, y, z, new ItemStack2(SymbolRegistry.skull, 1, this.getWeakPower(world, x, y, z)));
      }
      super.onEntityCollision(world, x, y, z, meta, player);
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
    * Called once SkullItem has set the head's kind, owner and turn: sends the finished head
    * out to those watching. On the server, a wither skull (kind 1) that ends a row of three wither
    * skulls on a T of soul sand (a row of three over one) clears the T and its skulls, and a wither
    * (FireOrbShooter) stands in its place, charging.
    */
   public final void dispatch(World world, int x, int y, int z, SkullTileEntity skull) {
      world.notifyBlocksChanged(x, y, z, x, y, z);
      if (world.isClientSide || skull.skullType != 1 || y < 2) {
         return;
      }
      for (int axis = 0; axis < 2; ++axis) {
         int dx = 1 - axis, dz = axis;
         for (int shift = -1; shift <= 1; ++shift) {
            int cx = x + shift * dx, cz = z + shift * dz;
            boolean built = world.getBlockState(cx, y - 2, cz) == Blocks.soulSand;
            for (int i = -1; i <= 1 && built; ++i) {
               built = world.getBlockState(cx + i * dx, y - 1, cz + i * dz) == Blocks.soulSand && world.getBlockState(cx + i * dx, y, cz + i * dz) == this && this.getWeakPower(world, cx + i * dx, y, cz + i * dz) == 1;
            }
            if (built) {
               for (int i = -1; i <= 1; ++i) {
                  world.setBlock(cx + i * dx, y, cz + i * dz, Blocks.air, 0, 2);
                  world.setBlock(cx + i * dx, y - 1, cz + i * dz, Blocks.air, 0, 2);
               }
               world.setBlock(cx, y - 2, cz, Blocks.air, 0, 2);
               FireOrbShooter wither = new FireOrbShooter(world);
               wither.setPositionAndRotation((double)cx + 0.5D, (double)y - 1.95D, (double)cz + 0.5D, 0.0F, 0.0F);
               wither.resetCharge();
               world.addEntity(wither);
               for (int i = -1; i <= 1; ++i) {
                  world.notifyBlockChanged(cx + i * dx, y, cz + i * dz, Blocks.air);
                  world.notifyBlockChanged(cx + i * dx, y - 1, cz + i * dz, Blocks.air);
               }
               world.notifyBlockChanged(cx, y - 2, cz, Blocks.air);
               return;
            }
         }
      }
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
   }

   /** The head model is drawn apart; the block face, seen in break particles, is soul sand. */
   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      return Blocks.soulSand.getIcon(side, 0);
   }
}
