/*
 * Item behavior that tames an adult, untamed PigEntity on use, playing a sound and taking one from
 * the stack. Hitting an entity runs the same interaction with no player.
 */
package unnamed;

public final class SaddleItem extends Actor {
   private PointListWriter pointWriter;
   private PositionPacket4 positionPacket;
   private JsonUtils jsonUtils;

   @Override
   public final boolean hitEntity(ItemStack2 stack, LivingEntity target, LivingEntity attacker) {
      // A hit reports true whatever the interaction returns.
      this.interactWithEntity(stack, (AbstractPlayer)null, target);
      return true;
   }

   @Override
   public final boolean interactWithEntity(ItemStack2 stack, AbstractPlayer player, LivingEntity target) {
      PigEntity entity;
      if (target instanceof PigEntity) {
         // The cast and both checks share one condition, so a tamed pig or a child pig is left
         // unchanged.
         if (!(entity = (PigEntity)target).isTamed() && !entity.isChild()) {
            entity.setTamed(true);
            entity.world.playSound(entity, SharedStrings.strings[299], 0.5F, 1.0F);
            stack.count--;
         }

         // Any PigEntity target returns true, even when nothing changed.
         return true;
      } else {
         return false;
      }
   }

   public SaddleItem() {
      this.capacity = 1;
      this.behavior = Opcode.textOpcode;
   }
}
