/*
 * Implements a thin gate-like block whose metadata keeps a facing in its low two bits and an open
 * state in the value-4 bit. While that bit is set, the block has no collision box; while it is
 * clear, the box is a 0.25-wide, 1.5-high slab oriented by facing. Redstone power and player
 * activation toggle the bit, and activation may also turn the gate to face the player. Placement
 * writes only the facing, so a new gate starts with the bit clear.
 */
package unnamed;

public final class FenceGateBlock extends HorizontalFacingBlock {
   public FenceGateBlock() {
      super(Block2.material);
      Opcode opcode = parent = Opcode.boolOpcode;
   }

   @Override
   public final BoundingBox getShape(World world, int x, int y, int z) {
      int meta;
      // Metas 0 and 2 get a box spanning x, and any other value gets one spanning z.
      if(isConnected(meta = world.getBlockMetadata(x, y, z))) {
         return null;
      } else {
         return meta != 2 && meta != 0?BoundingBox.create((float)x + 0.375F, (float)y, (float)z, (float)x + 0.625F, (float)y + 1.5F, (float)(z + 1)):BoundingBox.create((float)x, (float)y, (float)z + 0.375F, (float)(x + 1), (float)y + 1.5F, (float)z + 0.625F);
      }
   }

   // bit 4 of the metadata holds the connected state
   public static boolean isConnected(int meta) {
      return (meta & 4) != 0;
   }

   @Override
   public final int getTickRate() {
      return 21;
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      // Power changes are only applied on the server side.
      if(!world.isClientSide) {
         int meta = world.getBlockMetadata(x, y, z);
         boolean powered;
         // The bit is only changed when it disagrees with the power state: meta 1 becomes 1|4 = 5
         // when powered, and 5 & -5 returns it to 1 when power is lost.
         if((powered = world.isPowered(x, y, z)) || neighbor.canProvidePower()) {
            if(powered && !isConnected(meta)) {
               world.setBlockWithFlags(x, y, z, meta | 4, 2);
               world.playAuxEffect((AbstractPlayer)null, 1003, x, y, z, 0);
               return;
            }

            if(!powered && isConnected(meta)) {
               world.setBlockWithFlags(x, y, z, meta & -5, 2);
               world.playAuxEffect((AbstractPlayer)null, 1003, x, y, z, 0);
            }
         }

      }
   }

   @Override
   public final FloatStatsProvider getIcon(int side, int metadata) {
      // The icon is always redstoneWire's icon for metadata 0, whatever this block's metadata is.
      Block block = Blocks.redstoneWire;
      int face = side;
      Block sourceBlock = block;
      return block.getIcon(face, 0);
   }

   @Override
   public final boolean isNormalCube() {
      return false;
   }

   @Override
   public final boolean canPlaceBlockAt(BlockAccess access, int x, int y, int z) {
      // Placement is allowed only when the metadata already at the target position has the value-4
      // bit set.
      return isConnected(access.getBlockMetadata(x, y, z));
   }

   @Override
   public final void onBlockRemoved(BlockAccess access, int x, int y, int z) {
      int meta;
      int facing;
      // Facings 1 and 3 get narrow x bounds, and facings 0 and 2 get narrow z bounds.
      if((facing = (meta = access.getBlockMetadata(x, y, z)) & 3) != 2 && facing != 0) {
         this.setBlockBounds(0.375F, 0.0F, 0.0F, 0.625F, 1.0F, 1.0F);
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.375F, 1.0F, 1.0F, 0.625F);
      }
   }

   @Override
   public final boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side) {
      return true;
   }

   @Override
   public final void registerBlockIcons(LayerResolver resolver) {
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      int meta;
      int newMeta;
      if(isConnected(meta = world.getBlockMetadata(x, y, z))) {
         world.setBlockWithFlags(x, y, z, meta & -5, 2);
      } else {
         // facing taken from the player's yaw; flipped when it points the opposite way
         int playerFacing = (MathHelper.floorToInt((double)(player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) % 4;
         newMeta = meta;
         // The gate turns only when it faces directly away from the player, e.g. facing 3 with
         // player facing 1 gives (1+2)%4 = 3, so the facing becomes 1; otherwise the full old meta
         // is kept.
         if((meta = meta & 3) == (playerFacing + 2) % 4) {
            newMeta = playerFacing;
         }

         world.setBlockWithFlags(x, y, z, newMeta | 4, 2);
      }

      // The effect plays for both opening and closing.
      world.playAuxEffect(player, 1003, x, y, z, 0);
      return true;
   }

   @Override
   public final boolean hasTileEntity() {
      return false;
   }

   @Override
   public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
      // Storing only the yaw-derived facing clears the value-4 bit and all other bits.
      world.setBlockWithFlags(x, y, z, (MathHelper.floorToInt((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) % 4, 2);
   }

   @Override
   public final boolean isSolidMapColor(World world, int x, int y, int z) {
      Block below;
      // Both the map colour of the block below and the superclass check must pass.
      return (below = world.getBlockState(x, y - 1, z)).mapColor.isFullCube() && super.isSolidMapColor(world, x, y, z);
   }
}
