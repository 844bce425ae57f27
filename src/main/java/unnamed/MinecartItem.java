/*
 * Item that spawns an EntityBoat of type signVariant at the centre of a block accepted by
 * RailBaseBlock.isPlaceable, copying the stack's display name into the entity's customName. The
 * constructor caps capacity at 1, sets behavior and registers the item with
 * DispenserBlock.registry using one static converter shared by every instance.
 */
package unnamed;

public final class MinecartItem extends Actor {
   private NoteBlock signBlockEntity;
   public int signVariant;
   private static ConverterFactory converter = new CollisionChecker();
   private ViewState signState;
   private ValueAdapter signTemplate;

   public MinecartItem(int variant) {
      this.capacity = 1;
      this.signVariant = variant;
      MinecartItem sign = this;
      Opcode opcode = Opcode.textOpcode;
      this.behavior = opcode;
      DispenserBlock.registry.register(this, converter);
   }

   /**
    * The entity is made only when world.isClientSide is false, but the stack count drops and true
    * is returned on both sides; a block that is not placeable returns false and leaves the stack
    * alone.
    */
   @Override
   public final boolean onUseOnBlock(ItemStack2 stack, AbstractPlayer player, World world, int x, int y, int z, int side, float f1, float f2, float f3) {
      if (RailBaseBlock.isPlaceable(world.getBlockState(x, y, z))) {
         if (!world.isClientSide) {
            // Adding 0.5 centres the entity on the block, so x = 10 gives 10.5.
            EntityBoat sign = EntityBoat.createByType(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, this.signVariant);
            if (stack.hasDisplayName()) {
               String displayName = stack.getDisplayName();
               EntityBoat signCopy = sign;
               sign.customName = displayName;
            }

            world.addEntity(sign);
         }

         --stack.count;
         return true;
      } else {
         return false;
      }
   }
}
