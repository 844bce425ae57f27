/*
 * Tool item with a stack capacity of 1 whose durability comes from its material's maxUses. Using
 * it on a block first checks that the player can accept the stack. It then requires a nonzero
 * face, air above and one of two ground blocks, and plays a sound at the block centre. On the
 * server it also replaces the block with the reed block and costs one point of durability.
 */
package unnamed;

public final class HoeItem extends Actor {
   private BlockState blockState;
   public ToolMaterial world;
   private Angles settings;

   @Override
   public final boolean onUseOnBlock(ItemStack2 stackIn, AbstractPlayer playerIn, World worldIn, int pos, int y, int worldPos, int direction, float hitX, float hitY, float hitZ) {
      if (!playerIn.canAcceptItem(stackIn)) {
         return false;
      } else {
         Block plot = worldIn.getBlockState(pos, y, worldPos);
         Block reed;
         // Needs a nonzero direction, air above and one of the two ground
         // blocks; anything else leaves the world unchanged.
         if (direction != 0 && (reed = worldIn.getBlockState(pos, y + 1, worldPos)).mapColor == Block2.air && (plot == Blocks.statusText || plot == Blocks.sandBlock)) {
            // reed held the block above for the air test and is now reused for the block to place.
            reed = Blocks.reedBlock;
            // The sound sits at the block centre; its first float is (offsetX + 1) / 2, so offsetX
            // 1.0 gives 1.0, and its second is offsetY times 0.8.
            worldIn.playSound((float)pos + 0.5F, (float)y + 0.5F, (float)worldPos + 0.5F, reed.blockEntityType.getSoundName(), (reed.blockEntityType.offsetX + 1.0F) / 2.0F, reed.blockEntityType.offsetY * 0.8F);
            // The client only plays the sound and reports success, and the world change and damage
            // happen where isClientSide is false.
            if (worldIn.isClientSide) {
               return true;
            } else {
               worldIn.setBlock(pos, y, worldPos, reed);
               stackIn.damageItem(1, playerIn);
               return true;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   /**
    * maxDamage copies the material's maxUses, so a material with 250 uses allows 250 one-point
    * hits from damageItem.
    */
   public HoeItem(ToolMaterial world) {
      this.world = world;
      this.capacity = 1;
      this.maxDamage = world.maxUses;
      this.behavior = Opcode.mapOpcode;
   }
}
