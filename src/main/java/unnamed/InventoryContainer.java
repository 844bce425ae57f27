/*
 * Lays out a container over an inventory tied to a HorseEntity owner. Slot 0 is a SaddleSlot and
 * slot 1 a conditional slot. When the owner has flag 8, a 3 by 5 grid follows. Then come 27 player
 * main slots and 9 hotbar slots. Shift-clicks are routed between these groups by index.
 */
package unnamed;

public class InventoryContainer extends Container {
   private InventoryView playerInventory;
   private Inventory inventory;
   private ItemCollection collection;
   private DimensionRegistry dimensions;
   private DyeArmorRecipe recipe;
   private SlotGroup contents;
   private NotificationOverlay overlay;
   private HorseEntity tint;


   @Override
   public final boolean canInteractWith(AbstractPlayer player) {
      // The view stays usable only while the inventory accepts the player, the owner is alive, and
      // the owner is under 8 units away.
      return this.inventory.isUsableBy(player) && this.tint.isAlive() && this.tint.distanceToEntity(player) < 8.0F;
   }

   
   public InventoryContainer(Inventory playerInv, Inventory inv, HorseEntity owner) {
      this.inventory = inv;
      this.tint = owner;

      // Paired with closeInventory in onContainerClosed.
      inv.openInventory();
      this.addSlot(new SaddleSlot(this, inv, 0, 8, 18));
      this.addSlot(new ConditionalBlockRule(this, inv, 1, 8, 36, owner));
      if(owner.hasFlag(8)) {
         int col;
         int row;
         for(row = 0; row < 3; ++row) {
            for(col = 0; col < 5; ++col) {
               // The grid covers inventory indices 2 to 16; for example, row 1, col 0 maps to
               // index 7, drawn at x 80, y 36.
               this.addSlot(new Slot3(inv, col + 2 + row * 5, 80 + col * 18, 18 + row * 18));
            }
         }
      }

      int col;
      int row;
      for(row = 0; row < 3; ++row) {
         for(col = 0; col < 9; ++col) {
            // This maps player indices 9 to 35 at y = 84 + row * 18, so row 0 sits at y 84.
            this.addSlot(new Slot3(playerInv, col + row * 9 + 9, 8 + col * 18, 102 + row * 18 - 18));
         }
      }

      

      for(row = 0; row < 9; ++row) {
         // The hotbar uses player indices 0 to 8 along y 142.
         this.addSlot(new Slot3(playerInv, row, 8 + row * 18, 142));
      }

   }

   @Override
   public final ItemStack2 transferStackInSlot(AbstractPlayer player, int slotIndex) {
      ItemStack2 result = null;
      Slot3 slot;
      if((slot = (Slot3)this.slots.get(slotIndex)) != null && slot.getHasStack()) {
         ItemStack2 stack = slot.getStack();
         result = stack.copy();
         // Indices below size2() count as container slots, and their stacks are merged into the
         // player slots with the reverse flag set.
         if(slotIndex < this.inventory.size2()) {
            if(!this.mergeItemStack(stack, this.inventory.size2(), this.slots.size(), true)) {
               return null;
            }
         } else if(this.getSlot(1).canAdd(stack) && !this.getSlot(1).getHasStack()) {
            if(!this.mergeItemStack(stack, 1, 2, false)) {
               return null;
            }
         } else if(this.getSlot(0).canAdd(stack)) {
            if(!this.mergeItemStack(stack, 0, 1, false)) {
               return null;
            }
         } else if(this.inventory.size2() <= 2 || !this.mergeItemStack(stack, 2, this.inventory.size2(), false)) {
            return null;
         }

         // A fully moved stack empties the source slot; a partial move only marks it dirty.
         if(stack.count == 0) {
            slot.putStack((ItemStack2)null);
         } else {
            slot.markDirty();
         }
      }

      // The copy is taken before merging, so it shows the stack as it was; it is null when the
      // slot was empty.
      return result;
   }

   @Override
   public final void onContainerClosed(AbstractPlayer player) {
      super.onContainerClosed(player);
      this.inventory.closeInventory();
   }

}
