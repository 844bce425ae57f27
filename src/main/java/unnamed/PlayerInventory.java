package unnamed;

/**
 * A player's own inventory: 36 main slots, the first 9 of them the hotbar, then 4 armor slots,
 * plus the stack held on the cursor while a container screen is open.
 */
public class PlayerInventory implements Inventory
{
    public ItemStack2[] slots = new ItemStack2[36];
    public ItemStack2[] armorInventory = new ItemStack2[4];
    public int currentSlot;
    public AbstractPlayer player;
    public ItemStack2 heldStack;
    public boolean inventoryChanged;

    public PlayerInventory(AbstractPlayer player)
    {
        this.player = player;
    }

    /**
     * The stack in the selected hotbar slot, or null when the selection is off the hotbar.
     */
    public ItemStack2 getCurrentItem()
    {
        return this.currentSlot < 9 && this.currentSlot >= 0 ? this.slots[this.currentSlot] : null;
    }

    public ItemStack2 getHeldItem()
    {
        return this.getCurrentItem();
    }

    public static int getHotbarSize()
    {
        return 9;
    }

    public int indexOf(Actor item)
    {
        for (int i = 0; i < this.slots.length; ++i)
        {
            if (this.slots[i] != null && this.slots[i].item == item)
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * The first main slot holding a stack that the given stack can still be added to.
     */
    private int storeItemStack(ItemStack2 stack)
    {
        for (int i = 0; i < this.slots.length; ++i)
        {
            ItemStack2 slot = this.slots[i];

            if (slot != null && slot.item == stack.item && slot.isStackable() && slot.count < slot.getMaxStackSize()
                && slot.count < this.capacity() && slot.damage == stack.damage
                && ItemStack2.areTagsEqual(slot, stack))
            {
                return i;
            }
        }

        return -1;
    }

    public int getFirstEmptyStack()
    {
        for (int i = 0; i < this.slots.length; ++i)
        {
            if (this.slots[i] == null)
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Puts as much of the stack as fits into slots that already hold the same item, then into an
     * empty slot, and returns how many items are left over.
     */
    private int storePartialItemStack(ItemStack2 stack)
    {
        Actor item = stack.item;
        int count = stack.count;
        int slot;

        if (stack.getMaxStackSize() == 1)
        {
            slot = this.getFirstEmptyStack();

            if (slot < 0)
            {
                return count;
            }

            if (this.slots[slot] == null)
            {
                this.slots[slot] = ItemStack2.copyOf(stack);
            }

            return 0;
        }

        slot = this.storeItemStack(stack);

        if (slot < 0)
        {
            slot = this.getFirstEmptyStack();
        }

        if (slot < 0)
        {
            return count;
        }

        if (this.slots[slot] == null)
        {
            this.slots[slot] = new ItemStack2(item, 0, stack.damage);

            if (stack.hasNbt())
            {
                this.slots[slot].tag = (NbtCompound)stack.tag.copy();
            }
        }

        int added = count;

        if (count > this.slots[slot].getMaxStackSize() - this.slots[slot].count)
        {
            added = this.slots[slot].getMaxStackSize() - this.slots[slot].count;
        }

        if (added > this.capacity() - this.slots[slot].count)
        {
            added = this.capacity() - this.slots[slot].count;
        }

        if (added == 0)
        {
            return count;
        }

        count -= added;
        this.slots[slot].count += added;
        this.slots[slot].cooldown = 5;
        return count;
    }

    /**
     * Lets the item of every main stack tick while it is carried, telling it whether it is the
     * one in hand.
     */
    public void decrementAnimations()
    {
        for (int i = 0; i < this.slots.length; ++i)
        {
            if (this.slots[i] != null)
            {
                this.slots[i].item.onHeldUpdate(this.slots[i], this.player.world, this.player, i == this.currentSlot);
            }
        }
    }

    public boolean contains(Actor item)
    {
        return this.indexOf(item) >= 0;
    }

    /**
     * Adds the stack to the main slots. A damaged stack needs an empty slot of its own; any other
     * stack is spread over matching and empty slots, and its count is lowered by what went in.
     * True when the whole stack (or, in creative mode, any of it) was taken.
     */
    public boolean addItem(ItemStack2 stack)
    {
        if (stack != null && stack.count != 0 && stack.item != null)
        {
            int slot;

            if (stack.isDamageableNow())
            {
                slot = this.getFirstEmptyStack();

                if (slot >= 0)
                {
                    this.slots[slot] = ItemStack2.copyOf(stack);
                    this.slots[slot].cooldown = 5;
                    stack.count = 0;
                    return true;
                }

                if (this.player.abilities.creativeMode)
                {
                    stack.count = 0;
                    return true;
                }

                return false;
            }

            do
            {
                slot = stack.count;
                stack.count = this.storePartialItemStack(stack);
            }
            while (stack.count > 0 && stack.count < slot);

            if (stack.count == slot && this.player.abilities.creativeMode)
            {
                stack.count = 0;
                return true;
            }

            return stack.count < slot;
        }

        return false;
    }

    @Override
    public ItemStack2 subList(int index, int amount)
    {
        ItemStack2[] slots = this.slots;

        if (index >= this.slots.length)
        {
            slots = this.armorInventory;
            index -= this.slots.length;
        }

        if (slots[index] != null)
        {
            ItemStack2 taken;

            if (slots[index].count <= amount)
            {
                taken = slots[index];
                slots[index] = null;
                return taken;
            }

            taken = slots[index].split(amount);

            if (slots[index].count == 0)
            {
                slots[index] = null;
            }

            return taken;
        }

        return null;
    }

    @Override
    public ItemStack2 get(int index)
    {
        ItemStack2[] slots = this.slots;

        if (index >= this.slots.length)
        {
            slots = this.armorInventory;
            index -= this.slots.length;
        }

        if (slots[index] != null)
        {
            ItemStack2 stack = slots[index];
            slots[index] = null;
            return stack;
        }

        return null;
    }

    @Override
    public void set(int index, ItemStack2 stack)
    {
        ItemStack2[] slots = this.slots;

        if (index >= slots.length)
        {
            index -= slots.length;
            slots = this.armorInventory;
        }

        slots[index] = stack;
    }

    /**
     * How fast the selected stack breaks the block; 1 with an empty hand.
     */
    public float getStrVsBlock(Block block)
    {
        float speed = 1.0F;

        if (this.slots[this.currentSlot] != null)
        {
            speed *= this.slots[this.currentSlot].getDestroySpeed(block);
        }

        return speed;
    }

    /**
     * Writes every stack, main slots as 0 to 35 and armor as 100 to 103, each under its slot byte.
     */
    public NbtList writeToNBT(NbtList list)
    {
        for (int i = 0; i < this.slots.length; ++i)
        {
            if (this.slots[i] != null)
            {
                NbtCompound tag = new NbtCompound();
                tag.setByte(LiteralStrings.literals[559], (byte)i);
                this.slots[i].saveToNbt(tag);
                list.add(tag);
            }
        }

        for (int i = 0; i < this.armorInventory.length; ++i)
        {
            if (this.armorInventory[i] != null)
            {
                NbtCompound tag = new NbtCompound();
                tag.setByte(LiteralStrings.literals[559], (byte)(i + 100));
                this.armorInventory[i].saveToNbt(tag);
                list.add(tag);
            }
        }

        return list;
    }

    public void readFromNBT(NbtList list)
    {
        this.slots = new ItemStack2[36];
        this.armorInventory = new ItemStack2[4];

        for (int i = 0; i < list.size(); ++i)
        {
            NbtCompound tag = list.getCompound(i);
            int slot = tag.getByte(LiteralStrings.literals[559]) & 255;
            ItemStack2 stack = ItemStack2.fromTag(tag);

            if (stack != null)
            {
                if (slot >= 0 && slot < this.slots.length)
                {
                    this.slots[slot] = stack;
                }

                if (slot >= 100 && slot < this.armorInventory.length + 100)
                {
                    this.armorInventory[slot - 100] = stack;
                }
            }
        }
    }

    @Override
    public int size2()
    {
        return this.slots.length + 4;
    }

    public void setInventorySlot(int index, ItemStack2 stack)
    {
        this.set(index, stack);
    }

    public void setSlot(int index, ItemStack2 stack)
    {
        this.set(index, stack);
    }

    @Override
    public ItemStack2 peek(int index)
    {
        ItemStack2[] slots = this.slots;

        if (index >= slots.length)
        {
            index -= slots.length;
            slots = this.armorInventory;
        }

        return slots[index];
    }

    @Override
    public String describe()
    {
        return StringTable5.stringTable[133];
    }

    @Override
    public boolean isEmpty2()
    {
        return false;
    }

    @Override
    public int capacity()
    {
        return 64;
    }

    /**
     * The sum of the protection given by each worn armor piece.
     */
    public int getTotalArmorValue()
    {
        int total = 0;

        for (int i = 0; i < this.armorInventory.length; ++i)
        {
            if (this.armorInventory[i] != null && this.armorInventory[i].item instanceof ArmorItem)
            {
                total += ((ArmorItem)this.armorInventory[i].item).size;
            }
        }

        return total;
    }

    /**
     * Wears each worn armor piece by a quarter of a hit, at least 1; a broken piece leaves its slot.
     */
    public void damageArmor(float amount)
    {
        for (int i = 0; i < this.armorInventory.length; ++i)
        {
            if (this.armorInventory[i] != null && this.armorInventory[i].item instanceof ArmorItem)
            {
                this.armorInventory[i].damageItem(Math.max((int)(amount / 4.0F), 1), this.player);

                if (this.armorInventory[i].count == 0)
                {
                    this.armorInventory[i] = null;
                }
            }
        }
    }

    /**
     * Throws every stack out into the world and empties its slot.
     */
    public void dropAllItems()
    {
        for (int i = 0; i < this.slots.length; ++i)
        {
            if (this.slots[i] != null)
            {
                this.player.dropItemStack(this.slots[i], 0.0F);
                this.slots[i] = null;
            }
        }

        for (int i = 0; i < this.armorInventory.length; ++i)
        {
            if (this.armorInventory[i] != null)
            {
                this.player.dropItemStack(this.armorInventory[i], 0.0F);
                this.armorInventory[i] = null;
            }
        }
    }

    @Override
    public void reverse()
    {
        this.inventoryChanged = true;
    }

    @Override
    public boolean isUsableBy(AbstractPlayer player)
    {
        return this.player.dead ? false : player.getDistanceTo(this.player.posX, this.player.posY, this.player.posZ) <= 64.0D;
    }

    /**
     * Whether an equal stack is worn or carried.
     */
    public boolean contains(ItemStack2 stack)
    {
        for (int i = 0; i < this.armorInventory.length; ++i)
        {
            if (this.armorInventory[i] != null && this.armorInventory[i].isSameItem(stack))
            {
                return true;
            }
        }

        for (int i = 0; i < this.slots.length; ++i)
        {
            if (this.slots[i] != null && this.slots[i].isSameItem(stack))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public void closeInventory()
    {
    }

    @Override
    public void openInventory()
    {
    }

    @Override
    public boolean insert(int index, ItemStack2 stack)
    {
        return true;
    }

    /**
     * Copies every slot and the selection from another inventory, as when a player respawns.
     */
    public void copyInventory(PlayerInventory other)
    {
        for (int i = 0; i < this.slots.length; ++i)
        {
            this.slots[i] = ItemStack2.copyOf(other.slots[i]);
        }

        for (int i = 0; i < this.armorInventory.length; ++i)
        {
            this.armorInventory[i] = ItemStack2.copyOf(other.armorInventory[i]);
        }

        this.currentSlot = other.currentSlot;
    }
}
