/*
 * Implements a three-slot inventory in which slots 0 and 1 are inputs and slot 2 holds a result
 * computed from them. Changing an input through set or subList reruns updateSlots, as do reverse
 * and setPriority. updateSlots asks the holder's transfer result for a non-exhausted RangedSetting
 * matching the inputs, trying the swapped order if needed. It keeps the match in current, writes
 * its upper bound stack into slot 2 and passes slot 2 back to the holder.
 */
package unnamed;

public class SlotContainer implements Inventory {
    private AbstractPlayer host;
    private WorldAccessor holder;
    /**
     * Holds the match from the last updateSlots, or null when none was found.
     */
    public RangedSetting current;
    private Anchor anchor;
    private ItemTransfer transfer;
    private int priority;
    /**
     * Indexes 0 and 1 are inputs; index 2 is the computed output.
     */
    public ItemStack2[] slots;
    private SlotGroup parent;
    private StackSink aggressive;
    private SlotPolicy owner;
    
    public SlotContainer(final AbstractPlayer host, final WorldAccessor holder) {
        this.slots = new ItemStack2[3];
        this.host = host;
        this.holder = holder;
    }
    
    @Override
    public final int size2() {
        return this.slots.length;
    }
    
    @Override
    public final int capacity() {
        return 64;
    }
    
    @Override
    public final boolean isEmpty2() {
        return false;
    }
    
    @Override
    public final ItemStack2 peek(final int index) {
        return this.slots[index];
    }
    
    @Override
    public final void set(final int index, final ItemStack2 stack) {
        this.slots[index] = stack;
        // Clamps the given stack itself, so a stack of 80 becomes 64.
        if (stack != null && stack.count > this.capacity()) {
            stack.count = this.capacity();
        }
        // Only input writes recompute; the writes to slot 2 made by updateSlots do not recurse.
        if (isInputSlot(index)) {
            this.updateSlots();
        }
    }
    
    @Override
    public final ItemStack2 get(final int index) {
        // Takes the whole stack without recomputing the output, even for an input slot.
        if (this.slots[index] != null) {
            final ItemStack2 stack = this.slots[index];
            this.slots[index] = null;
            return stack;
        }
        return null;
    }
    
    @Override
    public final ItemStack2 subList(final int index, final int amount) {
        if (this.slots[index] != null) {
            // The output slot is always taken whole, whatever amount is asked.
            if (index == 2) {
                final ItemStack2 stack = this.slots[index];
                this.slots[index] = null;
                return stack;
            }
            // Asking for at least the stack's count takes the whole stack.
            if (this.slots[index].count <= amount) {
                final ItemStack2 stack = this.slots[index];
                this.slots[index] = null;
                if (isInputSlot(index)) {
                    this.updateSlots();
                }
                return stack;
            }
            // Splits off amount; a stack of 10 with amount 3 leaves 7 here.
            final ItemStack2 stack = this.slots[index].split(amount);
            if (this.slots[index].count == 0) {
                this.slots[index] = null;
            }
            if (isInputSlot(index)) {
                this.updateSlots();
            }
            return stack;
        }
        return null;
    }
    
    @Override
    public final boolean insert(final int index, final ItemStack2 stack) {
        // Accepts any stack in any slot.
        return true;
    }
    
    @Override
    public final String describe() {
        return ApiStrings.strings[946];
    }
    
    @Override
    public final void openInventory() {
    }
    
    @Override
    public final void closeInventory() {
    }
    
    @Override
    public final void reverse() {
        this.updateSlots();
    }
    
    @Override
    public final boolean isUsableBy(final AbstractPlayer player) {
        // Compares by identity the holder's palette with the player.
        return this.holder.getPalette() == player;
    }
    
    public final void updateSlots() {
        // Cleared first so that a failed lookup leaves no match.
        this.current = null;
        final ItemStack2 first = this.slots[0];
        ItemStack2 second = this.slots[1];
        ItemStack2 primary = null;
        // an empty first slot lets the second one take its place
        if (first == null) {
            primary = second;
            second = null;
        }
        else {
            primary = first;
        }
        if (primary != null) {
            final StateListener result;
            // With no transfer result, slot 2 keeps its previous stack while current stays null.
            if ((result = this.holder.getTransferResult()) != null) {
                final RangedSetting node;
                if ((node = result.findSlot(primary, second, this.priority)) != null && !node.isExhausted()) {
                    this.current = node;
                    this.set(2, node.upperBound.getStack());
                }
                else if (second != null) {
                    final RangedSetting swappedNode;
                    // The swapped order is tried only when both inputs are present.
                    if ((swappedNode = result.findSlot(second, primary, this.priority)) != null && !swappedNode.isExhausted()) {
                        this.current = swappedNode;
                        this.set(2, swappedNode.upperBound.getStack());
                    }
                    else {
                        this.set(2, null);
                    }
                }
                else {
                    this.set(2, null);
                }
            }
        }
        else {
            this.set(2, null);
        }
        // Runs after every recompute, so the holder also receives null when there is no result.
        this.holder.setStack(this.slots[2]);
    }
    
    private static boolean isInputSlot(final int index) {
        return index == 0 || index == 1;
    }
    
    public final void setPriority(final int priority) {
        this.priority = priority;
        // The new priority takes effect at once through a fresh lookup.
        this.updateSlots();
    }
}
