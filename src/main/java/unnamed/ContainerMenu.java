/*
 * Builds a menu over a nine-slot block inventory laid out three by three plus the player's 36
 * slots, and moves stacks between the two groups on shift-transfer. Interaction is allowed only
 * while the block inventory says the player may use it.
 */
package unnamed;

public final class ContainerMenu extends Container {
   private DispenserBlockEntity inventory;
   private ToolItem modifier;
   private RailBaseBlock rules;

   @Override
   public final ItemStack2 transferStackInSlot(AbstractPlayer player, int index) {
      ItemStack2 result = null;
      Slot3 slot = (Slot3)this.slots.get(index);
      if (slot != null && slot.getHasStack()) {
         ItemStack2 stack = slot.getStack();
         result = stack.copy();
         if (index < 9) {
            if (!this.mergeItemStack(stack, 9, 45, true)) {
               return null;
            }
         } else if (!this.mergeItemStack(stack, 0, 9, false)) {
            return null;
         }

         if (stack.count == 0) {
            slot.putStack(null);
         } else {
            slot.markDirty();
         }

         // An unchanged count means nothing was merged, so null is returned before any take event
         // fires.
         if (stack.count == result.count) {
            return null;
         }

         slot.onTake(player, stack);
      }

      return result;
   }

   /**
    * Slot order fixes the indices used above: 0-8 are the block grid, 9-35 the player's main rows
    * (inventory indices 9-35), 36-44 the hotbar (inventory indices 0-8).
    */
   public ContainerMenu(Inventory playerItems, DispenserBlockEntity chest) {
      this.inventory = chest;

      for (int row = 0; row < 3; row++) {
         for (int col = 0; col < 3; col++) {
            this.addSlot(new Slot3(chest, col + row * 3, 62 + col * 18, 17 + row * 18));
         }
      }

      for (int row = 0; row < 3; row++) {
         for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot3(playerItems, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
         }
      }

      for (int col = 0; col < 9; col++) {
         this.addSlot(new Slot3(playerItems, col, 8 + col * 18, 142));
      }
   }

   @Override
   public final boolean canInteractWith(AbstractPlayer player) {
      return this.inventory.isUseableByPlayer(player);
   }
}
