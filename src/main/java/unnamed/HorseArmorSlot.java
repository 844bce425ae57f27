package unnamed;

/**
 * The armour slot of a horse's inventory: shown and filled only when the horse can wear armour,
 * and it takes horse armour alone.
 */
public final class HorseArmorSlot extends Slot3 {
   private InventoryContainer container;
   private TamedCanine horse;

   public HorseArmorSlot(InventoryContainer container, Inventory inventory, int index, int x, int y, TamedCanine horse) {
      super(inventory, index, x, y);
      this.container = container;
      this.horse = horse;
   }

   @Override
   public final boolean isItemValid(ItemStack2 stack) {
      return super.isItemValid(stack) && this.horse.isStandingStill() && TamedCanine.isWolfLike(stack.item);
   }

   @Override
   public final boolean isEnabled() {
      return this.horse.isStandingStill();
   }
}
