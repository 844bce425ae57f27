package unnamed;

public final class TorchPowerNode extends Slot3 {
   private ChatSyncHandler owner;
   private AbstractPlayer ownerWorld;

   @Override
   public final int getSlotStackLimit() {
      // Holds one item at most.
      return 1;
   }

   @Override
   public final boolean isItemValid(ItemStack2 stack) {
      return isRedstoneNode(stack);
   }

   public static boolean isRedstoneNode(ItemStack2 stack) {
      // A null stack is rejected. Only a potion or an empty bottle is accepted.
      return stack != null && (stack.item == SymbolRegistry.potion || stack.item == SymbolRegistry.glassBottle);
   }

   public TorchPowerNode(AbstractPlayer player, Inventory inventory, int index, int x, int y) {
      super(inventory, index, x, y);
      this.ownerWorld = player;
   }

   @Override
   public final void onTake(AbstractPlayer player, ItemStack2 stack) {
      // The stat goes to the player given at construction, not to the picking player, and only for
      // potions with damage above 0.
      if(stack.item == SymbolRegistry.potion && stack.damage > 0) {
         this.ownerWorld.addStat(ItemRegistry.dirtBlock, 1);
      }

      super.onTake(player, stack);
   }
}
