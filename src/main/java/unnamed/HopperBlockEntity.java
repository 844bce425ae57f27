/*
 * Runs a five-slot hopper that moves items one at a time between inventories found in the world.
 * On each onLoad call it counts down transferCooldown, and once that reaches zero it pushes one
 * item toward the face stored in its metadata, then pulls one item from above. Both moves go
 * through the static insertIntoInventory and mergeStackIntoSlot helpers, which other callers can
 * also use on any Inventory. findInventoryAt resolves positions to a block inventory, a joined
 * chest or an inventory entity. After any successful move, the hopper sets its cooldown to 8 and
 * calls reverse.
 */
package unnamed;

import java.util.List;

public class HopperBlockEntity extends BlockEntity implements Locatable {
    public ItemStack2[] items;
    /**
     * Counts down once per onLoad call. A transfer is attempted only once it falls to zero or
     * below, and each successful move resets it to 8.
     */
    private int transferCooldown;
    public String customName;
    private ordinalMapHolder lootTable;
    private TextUtil2 stackTracker;
    private SaveHandler2 saveHandler;

    @Override
    public final void reverse() {
        super.reverse();
    }

    @Override
    public final double getX() {
        return x;
    }

    /**
     * Floors the coordinates to find a block entity that is an Inventory. A chest there is
     * replaced by the inventory its ChestBlock reports. If no block inventory is found, it picks a
     * random colliding entity in the 1×1×1 box starting at the unfloored point and casts it to
     * Inventory.
     */
    public static Inventory findInventoryAt(World world, double d, double d1, double d2) {
        Inventory inventory = null;
        int i = MathHelper.floorToInt(d);
        int j = MathHelper.floorToInt(d1);
        int k = MathHelper.floorToInt(d2);
        BlockEntity blockEntity;
        if ((blockEntity = world.getBlockEntity(i, j, k)) != null && blockEntity instanceof Inventory) {
            if ((inventory = (Inventory) blockEntity) instanceof ChestState) {
                Block block;
                // a chest may be joined with its neighbour into one inventory
                if ((block = world.getBlockState(i, j, k)) instanceof ChestBlock)
                    inventory = ((ChestBlock) block).getInventory(world, i, j, k);
            }
        }
        List list;
        if (inventory == null && (list = world.getCollidingEntities((Entity) null, BoundingBox.create(d, d1, d2, d + 1.0D, d1 + 1.0D, d2 + 1.0D), EntityFilter.ANY)).size() > 0)
            inventory = (Inventory) list.get(world.rand.nextInt(list.size()));
        return inventory;
    }

    @Override
    public final boolean insert(int i, ItemStack2 stack) {
        return true;
    }

    @Override
    public final int size2() {
        return this.items.length;
    }

    /**
     * A negative i skips the EventSink branch and tries every slot in order. Otherwise only the
     * slots that getIndices returns for side i are tried. The loop stops as soon as the stack is
     * used up, and a zero-count leftover comes back as null, so callers treat null as fully
     * inserted.
     */
    public static ItemStack2 insertIntoInventory(Inventory inventory, ItemStack2 stack, int i) {
        if (inventory instanceof EventSink && i >= 0) {
            int[] slots;
            for (int j = (slots = (slots = ((EventSink) inventory).getIndices(i))).length, k = 0;
                 k < j && stack != null && stack.count > 0;
                 k++)
                stack = mergeStackIntoSlot(inventory, stack, slots[k], i);
        } else {
            int j = inventory.size2();
            for (int k = 0; k < j && stack != null && stack.count > 0; k++)
                stack = mergeStackIntoSlot(inventory, stack, k, i);
        }
        return (stack != null && stack.count == 0) ? null : stack;
    }

    private static boolean canInsertIntoSlot(Inventory inventory, ItemStack2 stack, int i, int j) {
        // Both checks must pass. The EventSink check is made only for inventories that implement
        // it. The j argument is not read.
        return (inventory.insert(i, stack) && (!(inventory instanceof EventSink) || ((EventSink) inventory).onEvent(i, stack)));
    }

    /**
     * Moves at most one item from slot i into the hopper. If nothing is placed, it writes the
     * earlier copy back into slot i, which restores the source slot. reverse is called on the
     * source only when the item fully fits.
     */
    private static boolean pullItemFromSlot(Locatable hopper, Inventory inventory, int i, int j) {
        ItemStack2 stack;
        if ((stack = inventory.peek(i)) != null && (!(inventory instanceof EventSink) || ((EventSink) inventory).onEventWithCount(i, stack, 0))) {
            ItemStack2 copy = stack.copy();
            // Passing -1 as the side sends insertion through every hopper slot instead of a side's
            // indices.
            if ((stack = insertIntoInventory(hopper, inventory.subList(i, 1), -1)) == null || stack.count == 0) {
                inventory.reverse();
                return true;
            }
            inventory.set(i, copy);
        }
        return false;
    }

    @Override
    public final int capacity() {
        return 64;
    }

    /**
     * An empty slot takes the whole stack, and null is returned. A matching stack is topped up:
     * with a max of 64, a current count of 50 and an incoming count of 20, k=14 and l=14, leaving
     * 6 incoming and 64 in the slot. Mismatched or refused slots return the stack unchanged.
     */
    private static ItemStack2 mergeStackIntoSlot(Inventory inventory, ItemStack2 stack, int i, int j) {
        ItemStack2 current = inventory.peek(i);
        if (canInsertIntoSlot(inventory, stack, i, j)) {
            boolean flag = false;
            if (current == null) {
                inventory.set(i, stack);
                stack = null;
                flag = true;
            } else if (canMergeStacks(current, stack)) {
                int k = stack.getMaxStackSize() - current.count;
                int l = Math.min(stack.count, k);
                stack.count -= l;
                current.count += l;
                flag = (l > 0);
            }
            // A target hopper has its cooldown set to 8, so it waits before passing the item on.
            // It gets reverse called twice, once in this branch and once below.
            if (flag) {
                if (inventory instanceof HopperBlockEntity) {
                    HopperBlockEntity hopper;
                    (hopper = (HopperBlockEntity) inventory).transferCooldown = 8;
                    inventory.reverse();
                }
                inventory.reverse();
            }
        }
        return stack;
    }

    private boolean isOnCooldown() {
        return (this.transferCooldown > 0);
    }

    @Override
    public final void readFromNbt(NbtCompound tag) {
        super.readFromNbt(tag);
        NbtList list = tag.getList(LocalizedStrings.entries[80], 10);
        // Rebuilds the array at its current length, so slots missing from the tag end up null
        // instead of keeping stale stacks.
        this.items = new ItemStack2[this.items.length];
        if (tag.hasKey(CommonStrings.literals[558], 8))
            this.customName = tag.getString(CommonStrings.literals[558]);
        this.transferCooldown = tag.getInt(AttributeStrings.strings[332]);
        for (int i = 0; i < list.size(); i++) {
            NbtCompound itemTag = list.getCompound(i);
            byte j;
            // Entries whose slot byte falls outside 0 to items.length-1 are skipped.
            if ((j = itemTag.getByte(CommonStrings.literals[559])) >= 0 && j < this.items.length)
                this.items[j] = ItemStack2.fromTag(itemTag);
        }
    }

    /**
     * Looks one block above the hopper. If an inventory is there, it first returns false when
     * every slot it would draw from is empty, then takes one item from the first slot that gives
     * one. Side 0 chooses the slots of an EventSink. With no inventory above, it tries to absorb
     * the first item entity in that block instead.
     */
    public static boolean pullItems(Locatable hopper) {
        int i = 0;
        Locatable hopper2 = hopper;
        Inventory inventory;
        if ((inventory = findInventoryAt(hopper.getWorld(), hopper2.getX(), hopper2.getY() + 1.0D, hopper2.getZ())) != null) {
            boolean flag = true;
            if (inventory instanceof EventSink) {
                int[] slots;
                for (int j = (slots = (slots = ((EventSink) inventory).getIndices(0))).length, k = 0; k < j;
                     k++) {
                    int l = slots[k];
                    if (inventory.peek(l) != null) {
                        flag = false;
                        break;
                    }
                }
            } else {
                int j = inventory.size2();
                for (int k = 0; k < j; k++) {
                    if (inventory.peek(k) != null) {
                        flag = false;
                        break;
                    }
                }
            }
            // All candidate slots are empty, so there is nothing to pull.
            if (flag)
                return false;
            if (inventory instanceof EventSink) {
                int[] slots;
                for (int j = (slots = (slots = ((EventSink) inventory).getIndices(0))).length, k = 0;
                     k < j; k++) {
                    int l = slots[k];
                    if (pullItemFromSlot(hopper, inventory, l, 0))
                        return true;
                }
            } else {
                int j = inventory.size2();
                for (int k = 0; k < j; k++) {
                    if (pullItemFromSlot(hopper, inventory, k, 0))
                        return true;
                }
            }
        } else {
            // no inventory above: pick up an item entity lying there
            World world = hopper.getWorld();
            double d = hopper.getX();
            double d1 = hopper.getY() + 1.0D;
            double d2 = hopper.getZ();
            List list;
            ItemEntity itemEntity;
            if ((itemEntity = (list = world.getEntitiesOfClass(ItemEntity.class, BoundingBox.create(d, d1, d2, d + 1.0D, d1 + 1.0D, d2 + 1.0D), EntityFilter.DEFAULT))
                    .size() > 0 ? (ItemEntity) list.get(0) : null) != null)
                i = addItemEntity(hopper, itemEntity) ? 1 : 0;
        }
        // i becomes 1 only through the item-entity branch. A found inventory whose slots all
        // refuse still falls through to false.
        return (i != 0);
    }

    @Override
    public final void writeToNbt(NbtCompound tag) {
        super.writeToNbt(tag);
        NbtList list = new NbtList();
        // Only non-null slots are written, each tagged with its index as a byte, which readFromNbt
        // uses to put it back in place.
        for (int i = 0; i < this.items.length; i++) {
            if (this.items[i] != null) {
                NbtCompound itemTag = new NbtCompound();
                itemTag.putByte(CommonStrings.literals[559], (byte) i);
                this.items[i].writeToNbt(itemTag);
                list.add(itemTag);
            }
        }
        tag.setTag(LocalizedStrings.entries[80], list);
        tag.putInt(AttributeStrings.strings[332], this.transferCooldown);
        // isEmpty2 is true only for a non-empty customName, so the name is saved only when one is
        // set.
        if (isEmpty2())
            tag.putString(CommonStrings.literals[558], this.customName);
    }

    @Override
    public final boolean isEmpty2() {
        // Returns true when a custom name is present, despite its name. describe and writeToNbt
        // depend on that meaning.
        return (this.customName != null && this.customName.length() > 0);
    }

    @Override
    public final void openInventory() {
    }

    @Override
    public final void closeInventory() {
    }

    @Override
    public final ItemStack2 get(int i) {
        // Takes the whole stack out of slot i and leaves the slot empty.
        if (this.items[i] != null) {
            ItemStack2 stack = this.items[i];
            this.items[i] = null;
            return stack;
        }
        return null;
    }

    @Override
    public final String describe() {
        // Falls back to the fixed stringTable entry when no custom name is set.
        return isEmpty2() ? this.customName : LangKeys.stringTable[410];
    }

    @Override
    public final ItemStack2 subList(int i, int j) {
        // Removes up to j items from slot i. If the slot holds j or fewer, the stack object itself
        // is handed over. Otherwise split takes j off, and the slot is cleared if that leaves
        // zero.
        if (this.items[i] != null) {
            if (this.items[i].count <= j) {
                ItemStack2 stack = this.items[i];
                this.items[i] = null;
                return stack;
            }
            ItemStack2 stack = this.items[i].split(j);
            if (this.items[i].count == 0)
                this.items[i] = null;
            return stack;
        }
        return null;
    }

    private static boolean canMergeStacks(ItemStack2 stack, ItemStack2 other) {
        // stack is the stack already in the slot. A count above its max blocks merging, but an
        // exactly full stack passes, and mergeStackIntoSlot then moves 0 items.
        return (stack.item == other.item && stack.damage == other.damage && stack.count <= stack.getMaxStackSize() &&
                ItemStack2.areTagsEqual(stack, other));
    }

    @Override
    public final double getZ() {
        return this.z;
    }

    /**
     * Inserts a copy so the entity's own stack is not changed directly. The entity is removed only
     * when everything fits. Otherwise it keeps just the leftover.
     */
    public static boolean addItemEntity(Inventory inventory, ItemEntity itemEntity) {
        boolean flag = false;
        if (itemEntity == null)
            return false;
        ItemStack2 rest = insertIntoInventory(inventory, itemEntity.getItemStack().copy(), -1);
        if (rest == null || rest.count == 0) {
            flag = true;
            itemEntity.setDead();
        } else {
            itemEntity.setItemStack(rest);
        }
        return flag;
    }

    @Override
    public final ItemStack2 peek(int i) {
        return this.items[i];
    }

    public HopperBlockEntity() {
        // Starting at -1 means the first onLoad call drops the cooldown to -2, which is at or
        // below zero, so a transfer is tried right away.
        this.items = new ItemStack2[5];
        this.transferCooldown = -1;
    }

    @Override
    public final double getY() {
        return this.y;
    }

    @Override
    public final void set(int i, ItemStack2 stack) {
        this.items[i] = stack;
        // Clamps oversized stacks to 64 in place, which changes the caller's stack object.
        if (stack != null && stack.count > 64)
            stack.count = 64;
    }

    @Override
    public final void onLoad() {
        // A cooldown of 8 is decremented on each call, so the next attempt comes on the eighth
        // call after a transfer. The value is then pinned at 0 so it never goes further negative.
        if (this.world != null && !this.world.isClientSide && --this.transferCooldown <= 0) {
            this.transferCooldown = 0;
            HopperBlockEntity hopper;
            // The metadata flag checked by isBit3Clear must be clear for any transfer to happen.
            if (((hopper = this).world != null && !hopper.world.isClientSide && !hopper.isOnCooldown() && SlabFrameBlock.isBit3Clear(hopper.getMetadata()))) {
                boolean flag = false;
                HopperBlockEntity hopper2 = hopper;
                boolean empty;
                emptyCheck:
                {
                    ItemStack2[] stacks;
                    int i = (stacks = hopper.items).length;
                    for (int j = 0; j < i; j++) {
                        ItemStack2 stack;
                        if ((stack = stacks[j]) != null) {
                            empty = false;
                            break emptyCheck;
                        }
                    }
                    empty = true;
                }
                // push one item into the inventory the hopper faces
                if (!empty) {
                    Inventory target;
                    HopperBlockEntity hopper1;
                    int facing = SlabFrameBlock.getFacing(hopper.getMetadata());
                    if ((target = findInventoryAt((hopper1 = hopper).world, hopper1.x + FaceOffsets.xOffsets[facing], hopper1.y + FaceOffsets.yOffsets[facing], hopper1.z + FaceOffsets.zOffsets[facing])) != null) {
                        // Insertion uses the target's face that points back at the hopper, so an
                        // EventSink target accepts through the slots for that side.
                        int i = FaceOffsets.oppositeFaces[SlabFrameBlock.getFacing(hopper.getMetadata())];
                        ItemStack2 stack;
                        boolean targetFull;
                        int k;
                        int[] slots;
                        fullCheck:
                        {
                            // Checks whether the target is full across the same slots that
                            // insertIntoInventory will try. Only null slots or stacks below their
                            // max count make room.
                            if (target instanceof EventSink && i >= 0) {
                                for (int j = (slots = (slots = ((EventSink) target).getIndices(i))).length, m = 0;
                                     m < j; m++) {
                                    int n = slots[m];
                                    if ((stack = ((EventSink) target).peek(n)) == null || stack.count != stack.getMaxStackSize()) {
                                        targetFull = false;
                                        break fullCheck;
                                    }
                                }
                            } else {
                                k = target.size2();
                                for (int j = 0; j < k; j++) {
                                    if ((stack = target.peek(j)) == null || stack.count != stack.getMaxStackSize()) {
                                        targetFull = false;
                                        break fullCheck;
                                    }
                                }
                            }
                            targetFull = true;
                        }
                        if (!targetFull)
                            for (k = 0; k < hopper.items.length; k++) {
                                if (hopper.items[k] != null) {
                                    ItemStack2 copy = hopper.items[k].copy();
                                    // Only one item is offered per call. If it fits, the loop
                                    // stops after a single push. If it does not, the copy restores
                                    // slot k, and the next non-empty slot is tried.
                                    if ((stack = insertIntoInventory(target, hopper.subList(k, 1), i)) == null || stack.count == 0) {
                                        target.reverse();
                                        flag = true;
                                        break;
                                    }
                                    hopper.set(k, copy);
                                }
                            }
                    }
                }
                // pull from above unless every slot is full
                boolean full = true;
                ItemStack2[] stacks;
                int i1 = (stacks = hopper2.items).length;
                for (int j = 0; j < i1; j++) {
                    ItemStack2 stack;
                    // One empty or non-full slot is enough to allow a pull.
                    if ((stack = stacks[j]) == null || stack.count != stack.getMaxStackSize()) {
                        full = false;
                        break;
                    }
                }
                if (!full)
                    flag = pullItems(hopper) || flag;
                if (flag) {
                    (hopper2 = hopper).transferCooldown = 8;
                    hopper.reverse();
                }
            }
        }
    }

    @Override
    public final boolean isUsableBy(AbstractPlayer player) {
        // The block entity at this position must still be this object. The player's squared
        // distance to the block centre must be at most 64, so a player 8 blocks away passes and
        // one at 8.1 does not.
        return (this.world.getBlockEntity(this.x, this.y, this.z) != this) ? false : ((player.distanceToSquaredOf(this.x + 0.5D, this.y + 0.5D, this.z + 0.5D) <= 64.0D));
    }
}
