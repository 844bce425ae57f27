/*
 * Container with two input slots (0, 1) and a result slot (2), followed by 27 main inventory slots
 * (3–29) and 9 hotbar slots (30–38). Shift-clicks move stacks between these ranges through
 * mergeItemStack. Inventory changes refresh the SlotContainer before the superclass reacts. When
 * the container closes, outside the client the items left in slots 0 and 1 are dropped back to the
 * player.
 */
package unnamed;

public final class PlayerContainer extends Container {
   private WorldAccessor playerInventory;
   private CursorHolder cursorStack;
   private RegistryEntry3 craftMatrix;
   private TextUtil3 resultSlots;
   private World world;
   public SlotContainer inventory;
   
   @Override
   public final boolean canInteractWith(AbstractPlayer player) {
      // Identity comparison: interaction is allowed only while the accessor's palette is this very
      // player object.
      return this.playerInventory.getPalette() == player;
   }

   @Override
   public final void detectAndSendChanges() {
      super.detectAndSendChanges();
   }

   @Override
   public final ItemStack2 transferStackInSlot(AbstractPlayer player, int index) {
      ItemStack2 copy = null;
      Slot3 slot;
      if((slot = (Slot3)this.slots.get(index)) != null && slot.getHasStack()) {
         ItemStack2 stack;
         copy = (stack = slot.getStack()).copy();
         // The result stack goes into slots 3–38 filled from the end, and the slot is then given
         // both the moved stack and its copy from before the move.
         if(index == 2) {
            if(!this.mergeItemStack(stack, 3, 39, true)) {
               return null;
            }

            slot.mergeItemStack(stack, copy);
         } else if(index != 0 && index != 1) {
            // Main inventory (3–29) moves to the hotbar (30–38), and the hotbar moves back to the
            // main inventory; for example, index 10 tries slots 30 through 38.
            if(index >= 3 && index < 30) {
               if(!this.mergeItemStack(stack, 30, 39, false)) {
                  return null;
               }
            } else if(index >= 30 && index < 39 && !this.mergeItemStack(stack, 3, 30, false)) {
               return null;
            }
         } else if(!this.mergeItemStack(stack, 3, 39, false)) {
            return null;
         }
         
         // A fully moved stack leaves the source slot empty; a partial move only marks the slot
         // dirty.
         if(stack.count == 0) {
            slot.putStack((ItemStack2)null);
         } else {
            slot.markDirty();
         }

         // nothing was moved
         if(stack.count == copy.count) {
            return null;
         }

         // Reached only when part of the stack moved.
         slot.onTake(player, stack);
      }

      // The copy shows what was in the slot before the move; null means nothing was transferred.
      return copy;
   }

   @Override
   public final void onInventoryChanged(Inventory list) {
      this.inventory.updateSlots();
      super.onInventoryChanged(list);
   }

   @Override
   public final void updateProgressBar(int id, int value) {}

   @Override
   public final void addListener(Packet2 handler) {
      super.addListener(handler);
   }

   public PlayerContainer(PlayerInventory player, WorldAccessor playerInventory, World world) {
      this.playerInventory = playerInventory;
      this.world = world;
      this.inventory = new SlotContainer(player.player, playerInventory);
      this.addSlot(new Slot3(this.inventory, 0, 36, 53));
      this.addSlot(new Slot3(this.inventory, 1, 62, 53));
      this.addSlot(new MergingStream(player.player, playerInventory, this.inventory, 2, 120, 53));

      for(int row = 0; row < 3; ++row) {
         for(int column = 0; column < 9; ++column) {
            // Player indices 9–35 are laid out in rows 18 pixels apart; row 1, column 2 gets index
            // 20 at (44, 102).
            this.addSlot(new Slot3(player, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
         }
      }

      for(int column = 0; column < 9; ++column) {
         // Hotbar uses player indices 0–8 on its own row at y 142.
         this.addSlot(new Slot3(player, column, 8 + column * 18, 142));
      }

   }

   public final void setSelectedHotbarSlot(int index) {
      this.inventory.setPriority(index);
   }

   @Override
   public final void onContainerClosed(AbstractPlayer player) {
      super.onContainerClosed(player);
      this.playerInventory.setPlayer((AbstractPlayer)null);
      super.onContainerClosed(player);
      // Dropping happens only outside the client, so each item is dropped once.
      if(!this.world.isClientSide) {
         ItemStack2 first;
         if((first = this.inventory.get(0)) != null) {
            player.dropItem(first);
         }

         ItemStack2 second;
         if((second = this.inventory.get(1)) != null) {
            player.dropItem(second);
         }
      }

   }
}
