package unnamed;

/**
 * The window of a hopper: its five slots in a row above the player's inventory.
 */
public final class HopperContainer extends Container {
   private Inventory hopper;

   public HopperContainer(PlayerInventory playerInventory, Inventory hopper) {
      this.hopper = hopper;

      for (int i = 0; i < hopper.size2(); ++i) {
         this.addSlot(new Slot3(hopper, i, 44 + i * 18, 20));
      }

      for (int row = 0; row < 3; ++row) {
         for (int col = 0; col < 9; ++col) {
            // The main inventory uses indices 9 to 35; the hotbar below uses 0 to 8.
            this.addSlot(new Slot3(playerInventory, col + row * 9 + 9, 8 + col * 18, row * 18 + 51));
         }
      }

      for (int col = 0; col < 9; ++col) {
         this.addSlot(new Slot3(playerInventory, col, 8 + col * 18, 109));
      }
   }

   @Override
   public final boolean canInteractWith(AbstractPlayer player) {
      return this.hopper.isUsableBy(player);
   }

   /**
    * A shift-click moves the stack between the hopper and the player's inventory; null when
    * nothing moved.
    */
   @Override
   public final ItemStack2 transferStackInSlot(AbstractPlayer player, int index) {
      ItemStack2 result = null;
      Slot3 slot = (Slot3)this.slots.get(index);

      if (slot != null && slot.getHasStack()) {
         ItemStack2 stack = slot.getStack();
         result = stack.copy();
         int size = this.hopper.size2();

         if (index < size) {
            if (!this.mergeItemStack(stack, size, this.slots.size(), true)) {
               return null;
            }
         } else if (!this.mergeItemStack(stack, 0, size, false)) {
            return null;
         }

         if (stack.count == 0) {
            slot.putStack(null);
         } else {
            slot.markDirty();
         }
      }

      return result;
   }
}
