/*
 * An output-only slot: items can never be placed into it. It counts the items taken out through
 * decrStackSize and onCrafting, and onSlotChange uses that count and then resets it. When the
 * result is taken, onTake applies the container's current setting to the two input slots, trying
 * them in either order. It reports the setting used to the owner, then writes the inputs back with
 * emptied stacks cleared.
 */
package unnamed;

public final class MergingStream extends Slot3 {
     private int pendingBytes;
     private WorldAccessor owner;
     private GameProfileSerializer aggressive;
     private PaintingEntity variant;
     private AbstractPlayer player;
     private SlotContainer container;

   public MergingStream(AbstractPlayer player, WorldAccessor cage, SlotContainer blah, int b, int c, int d) {
      super(blah, b, c, d);
      this.player = player;
      this.owner = cage;
      this.container = blah;
   }

   @Override
   public final void onSlotChange(ItemStack2 stack) {
      stack.leftClickOn(this.player.world, this.player, this.pendingBytes);
      this.pendingBytes = 0;
   }

   /**
    * Both item checks must pass, or lowerBound must match while the inner bound and base are both
    * absent. Counts are subtracted from the stacks themselves. Example: lowerBound holds 3 of
    * input's item and both others are null, so an input of 5 becomes 2 and the result is true.
    */
   private static boolean canMerge(RangedSetting setting, ItemStack2 input, ItemStack2 base) {
      ItemStack2 first = setting.lowerBound;
      ItemStack2 second = setting.innerBound;
      if (input != null && input.item == first.item) {
         if (second != null && base != null && second.item == base.item) {
            input.count -= first.count;
            base.count -= second.count;
            return true;
         }

         if (second == null && base == null) {
            input.count -= first.count;
            return true;
         }
      }

      return false;
   }

   @Override
   public final ItemStack2 decrStackSize(int size) {
      if (this.getHasStack()) {
         // Only what the stack holds is counted. For example, a request of 64 on a stack of 10
         // adds 10.
         this.pendingBytes += Math.min(size, this.getStack().count);
      }

      return super.decrStackSize(size);
   }

   @Override
   public final void onCrafting(ItemStack2 stack, int count) {
      this.pendingBytes += count;
      this.onSlotChange(stack);
   }

   @Override
   public final boolean isItemValid(ItemStack2 stack) {
      return false;
   }

   @Override
   public final void onTake(AbstractPlayer taker, ItemStack2 stack) {
      this.onSlotChange(stack);
      RangedSetting setting;
      if ((setting = this.container.current) != null) {
         ItemStack2 firstStack = this.container.slots[0];
         ItemStack2 secondStack = this.container.slots[1];
         // The || short-circuits, and canMerge changes stacks only when it returns true, so at
         // most one ordering takes effect.
         if (canMerge(setting, firstStack, secondStack) || canMerge(setting, secondStack, firstStack)) {
            this.owner.setRange(setting);
            // Stacks at zero or below are written back as null rather than left as empty stacks.
            if (firstStack != null && firstStack.count <= 0) {
               firstStack = null;
            }

            if (secondStack != null && secondStack.count <= 0) {
               secondStack = null;
            }

            this.container.set(0, firstStack);
            this.container.set(1, secondStack);
         }
      }

   }
}
