/*
 * Holds a fixed grid of item stacks in a flat array indexed x + y * width and reports changes to a
 * listener Container. Reads go through peek, which returns null past the end. subList and set
 * notify the listener after changing a slot, while get empties a slot without notifying.
 */
package unnamed;

public final class ItemSlotArray implements Inventory {
    private Container slotListener;
    private FontRendererBase itemFilter;
    public ItemStack2[] items;
    private int width;
    private DecimalFormatOption slotTracker;

    @Override
    public ItemStack2 subList(int index, int amount) {
        if (this.items[index] != null) {
            if (this.items[index].count <= amount) {
                ItemStack2 removed = this.items[index];
                this.items[index] = null;
                this.slotListener.onInventoryChanged(this);
                return removed;
            } else {
                ItemStack2 split = this.items[index].split(amount);
                // Clears the slot if the split left it at zero, so no empty stack stays stored.
                if (this.items[index].count == 0) {
                    this.items[index] = null;
                }

                this.slotListener.onInventoryChanged(this);
                return split;
            }
        } else {
            return null;
        }
    }

    @Override
    public void openInventory() {
    }

    @Override
    public int size2() {
        return this.items.length;
    }

    @Override
    public String describe() {
        return StringTable5.stringTable[444];
    }

    @Override
    public int capacity() {
        return 64;
    }

    @Override
    public void set(int index, ItemStack2 stack) {
        this.items[index] = stack;
        this.slotListener.onInventoryChanged(this);
    }

    @Override
    public boolean isEmpty2() {
        return false;
    }

    @Override
    public void closeInventory() {
    }

    @Override
    public void reverse() {
    }

    public ItemSlotArray(Container listener, int width, int height) {
        this.items = new ItemStack2[width * height];
        this.slotListener = listener;
        this.width = width;
    }

    @Override
    public boolean insert(int index, ItemStack2 stack) {
        return true;
    }

    public ItemStack2 getAtXY(int x, int y) {
        // Only x is range-checked. With width 3, (2, 1) reads slot 5, and a y past the last row
        // yields null through peek.
        return x >= 0 && x < this.width ? this.peek(x + y * this.width) : null;
    }

    @Override
    public boolean isUsableBy(AbstractPlayer itemEvent) {
        return true;
    }

    @Override
    public ItemStack2 get(int index) {
        if (this.items[index] != null) {
            ItemStack2 removed = this.items[index];
            this.items[index] = null;
            return removed;
        } else {
            return null;
        }
    }

    public ItemStack2 getAt(int index) {
        return this.peek(index);
    }

    public ItemStack2 getSlot(int index) {
        return this.peek(index);
    }

    @Override
    public ItemStack2 peek(int index) {
        // Only the upper bound is checked, so a negative index reaches the array and throws.
        return index >= this.items.length ? null : this.items[index];
    }
}
