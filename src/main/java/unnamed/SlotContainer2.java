/*
 * Holds a fixed-length array of item stacks, with listeners that are told when the contents
 * change. set and subList change slots and then call reverse, which ticks each listener. get
 * clears a slot without notifying anyone. Listeners are kept in a list that addListener creates on
 * first use. Stacks stored through set are capped at a capacity of 64.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SlotContainer2 implements Inventory {
   private String name;
   public int size;
   private boolean customNamed;
   private ItemStack2[] slots;
   private List listeners;
   private WebLinkScreen holder;
   private ItemStatTable owner;

   @Override
   public final boolean isEmpty2() {
      // Returns the flag that the constructor or setName sets, not anything about the slots.
      return this.customNamed;
   }

   @Override
   public int capacity() {
      return 64;
   }

   @Override
   public final String describe() {
      return this.name;
   }

   @Override
   public void openInventory() {
   }

   // Takes up to amount items out of the slot; empties the slot when it runs out.
   @Override
   public final ItemStack2 subList(int index, int amount) {
      if (this.slots[index] != null) {
         // When the slot holds no more than amount, the whole stack object is handed back and the
         // slot is cleared. For example, a count of 5 with an amount of 8 returns that same
         // 5-stack.
         if (this.slots[index].count <= amount) {
            ItemStack2 taken = this.slots[index];
            this.slots[index] = null;
            this.reverse();
            return taken;
         } else {
            // Otherwise split(amount) produces the returned part. The slot is then cleared if the
            // count left in it is zero.
            ItemStack2 split = this.slots[index].split(amount);
            if (this.slots[index].count == 0) {
               this.slots[index] = null;
            }

            this.reverse();
            return split;
         }
      } else {
         return null;
      }
   }

   @Override
   public boolean isUsableBy(AbstractPlayer player) {
      return true;
   }

   @Override
   public final ItemStack2 peek(int index) {
      // Only peek checks bounds. get, subList and set throw ArrayIndexOutOfBoundsException for an
      // index outside 0 to size-1.
      return index >= 0 && index < this.slots.length ? this.slots[index] : null;
   }

   public SlotContainer2(String name, boolean customNamed, int size) {
      this.name = name;
      this.customNamed = customNamed;
      this.size = size;
      // Every slot starts as null, which means empty.
      this.slots = new ItemStack2[size];
   }

   // Notifies every registered listener that the contents changed.
   @Override
   public void reverse() {
      // Until addListener runs, the list is null and the notification does nothing.
      if (this.listeners != null) {
         for (int i = 0; i < this.listeners.size(); i++) {
            ((Tickable)this.listeners.get(i)).tick();
         }
      }
   }

   public final void removeListener(Tickable listener) {
      // addListener must have run first, since the list is only created there.
      this.listeners.remove(listener);
   }

   // Removes and returns the slot's stack without notifying listeners.
   @Override
   public final ItemStack2 get(int index) {
      if (this.slots[index] != null) {
         ItemStack2 removed = this.slots[index];
         this.slots[index] = null;
         return removed;
      } else {
         return null;
      }
   }

   @Override
   public final boolean insert(int index, ItemStack2 stack) {
      return true;
   }

   @Override
   public void closeInventory() {
   }

   @Override
   public final int size2() {
      return this.size;
   }

   public final void addListener(Tickable listener) {
      if (this.listeners == null) {
         this.listeners = new ArrayList();
      }

      this.listeners.add(listener);
   }

   public final void setName(String name) {
      this.customNamed = true;
      this.name = name;
   }

   // Stores the stack, clamping its count to the container's capacity.
   @Override
   public final void set(int index, ItemStack2 stack) {
      this.slots[index] = stack;
      if (stack != null && stack.count > this.capacity()) {
         // The caller's own stack is changed in place. For example, a count of 70 becomes 64 while
         // the slot still holds the same object.
         stack.count = this.capacity();
      }

      this.reverse();
   }
}
