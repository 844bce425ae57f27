/*
 * Nine-slot block inventory that keeps its stacks in `slots` and can hold an optional custom name,
 * and saves both to and from NBT. `set` and `subList` change slots and then call `reverse()`.
 * `get` empties the slot it reads, and `peek` does not. `findRandomEmptySlot` chooses among
 * occupied slots for a caller. `isUsableBy` requires that the world still maps this block's
 * coordinates to this object and that the player is near enough.
 */
package unnamed;

import java.util.Random;

public class DispenserBlockEntity extends BlockEntity implements Inventory {
    public String customName;
    public ItemStack2[] slots;
    private NamedItem world3;
    private FlagListener owner;
    private Random random;

    @Override
    public final void readFromNbt(NbtCompound nbt) {
        super.readFromNbt(nbt);
        // A new empty array replaces `slots`, so slots missing from the saved list come back empty
        // rather than keeping old stacks.
        NbtList list = nbt.getList(LocalizedStrings.stringTable[80],
                10);
        this.slots = new ItemStack2[9];
        for (int i = 0; i < list.size(); ++i) {
            NbtCompound entry = list.getCompound(i);
            // Masking with 255 reads the byte unsigned, giving 0–255. The range check then drops
            // entries for slots 9 and above instead of throwing.
            int slot = entry.getByte(CommonStrings.literals[559]) & 255;
            if (slot >= 0 && slot < this.slots.length) {
                this.slots[slot] = ItemStack2.fromTag(entry);
            }
        }
        if (nbt.hasKey(CommonStrings.literals[558], 8)) {
            this.customName = nbt.getString(CommonStrings.literals[558]);
        }
    }

    @Override
    public final boolean insert(int index, ItemStack2 item) {
        return true;
    }

    @Override
    public final int size2() {
        return 9;
    }

    @Override
    public final ItemStack2 get(int slot) {
        // Returns the stack and clears the slot, so a second call on the same slot returns null.
        // `reverse()` is not called here.
        if (this.slots[slot] != null) {
            ItemStack2 item = this.slots[slot];
            this.slots[slot] = null;
            return item;
        }
        return null;
    }

    @Override
    public final void closeInventory() {
    }

    @Override
    public final void openInventory() {
    }

    @Override
    public final void set(int slot, ItemStack2 item) {
        this.slots[slot] = item;
        // Clamps oversize stacks to 64 after storing them. For example, a stack with count 80 is
        // kept and trimmed to 64.
        if (item != null && item.count > 64) {
            item.count = 64;
        }
        this.reverse();
    }

    @Override
    public final ItemStack2 peek(int slot) {
        return this.slots[slot];
    }

    @Override
    public final ItemStack2 subList(int slot, int count) {
        if (this.slots[slot] != null) {
            // If the request covers the whole stack, the stack object itself leaves the slot. For
            // example, a slot of 10 with count 10 returns that stack and nulls the slot, while
            // count 3 splits off 3 and leaves 7 in place.
            if (this.slots[slot].count <= count) {
                ItemStack2 item = this.slots[slot];
                this.slots[slot] = null;
                this.reverse();
                return item;
            }
            ItemStack2 result = this.slots[slot].split(count);
            if (this.slots[slot].count == 0) {
                this.slots[slot] = null;
            }
            this.reverse();
            return result;
        }
        return null;
    }

    @Override
    public String describe() {
        // `isEmpty2` is true exactly when `customName` is non-null, so the stored name wins and
        // the table string is the fallback.
        if (this.isEmpty2()) {
            return this.customName;
        }
        return InventoryStrings.table[95];
    }

    @Override
    public final void writeToNbt(NbtCompound nbt) {
        super.writeToNbt(nbt);
        NbtList list = new NbtList();
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null) {
                NbtCompound entry = new NbtCompound();
                entry.setByte(CommonStrings.literals[559], (byte) i);
                this.slots[i].writeToTag(entry);
                list.add(entry);
            }
        }
        nbt.setTag(LocalizedStrings.stringTable[80], list);
        // The name is written only when one is set, which matches the `hasKey` check in
        // `readFromNbt`.
        if (this.isEmpty2()) {
            nbt.setString(CommonStrings.literals[558], this.customName);
        }
    }

    // Picks one occupied slot uniformly at random; -1 when every slot is empty.
    public final int findRandomEmptySlot() {
        int result = -1;
        // `count` counts occupied slots seen so far, so the k-th occupied slot replaces `result`
        // with chance 1/k. The first occupied slot is always taken, since `nextInt(1)` is 0.
        int count = 1;
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] == null || this.random.nextInt(count++)
                    != 0) continue;
            result = i;
        }
        return result;
    }

    @Override
    public final int capacity() {
        return 64;
    }

    @Override
    public final boolean isEmpty2() {
        // Reports whether a custom name is set. The result has nothing to do with slot contents.
        return this.customName != null;
    }

    /** The name ContainerMenu calls isUsableBy by. */
    public final boolean isUseableByPlayer(AbstractPlayer player) {
        return this.isUsableBy(player);
    }

    @Override
    public final boolean isUsableBy(AbstractPlayer player) {
        // The identity check fails once the block entity at these coordinates has been replaced or
        // removed. The distance is measured to the block centre (+0.5 on each axis) and must not
        // exceed 64.0.
        return this.world.getBlockEntity(this.x, this.y, this.z) == this && player.getDistanceTo(this.x + 0.5, this.y + 0.5, this.z + 0.5) <= 64.0;
    }

    public DispenserBlockEntity() {
        this.slots = new ItemStack2[9];
        this.random = new Random();
    }
}
