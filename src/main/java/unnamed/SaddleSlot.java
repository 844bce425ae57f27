package unnamed;

/**
 * The saddle slot of a horse's inventory: takes one saddle, and only while empty.
 */
public final class SaddleSlot extends Slot3 {
   private InventoryContainer container;

   public SaddleSlot(InventoryContainer container, Inventory inventory, int index, int x, int y) {
      super(inventory, index, x, y);
      this.container = container;
   }

   @Override
   public final boolean isItemValid(ItemStack2 stack) {
      return super.isItemValid(stack) && stack.item == SymbolRegistry.saddle && !this.getHasStack();
   }
}
