/*
 * Hanging entity that holds at most one item stack and cycles a small power level. The stack sits
 * in data watcher slot 2 and the level in slot 3, and tickConnections registers both. interact
 * fills an empty holder from the player's held item or else raises the level. Damage and
 * updateConnection can drop the stack. writeNbt and readNbt save the stack, level and drop chance
 * only while a stack is held.
 */
package unnamed;

import java.util.Map;

public class ControlledEntity extends HangingEntity {
    private ChatScreen chatScreen;
    private EntityList entityList;
    private EffectRegistry effectRegistry;
    private GlState glState;
    /**
     * Chance, tested against random.nextFloat(), that updateRider drops the held stack; the
     * default 1 drops it every time, since nextFloat is always below 1.
     */
    private float aggressive = 1F;
    /** A string table read under this name (IntMapEntry, JavaSoundOutputFactory); each slot holds its own name. */
    public static String[] value = new String[764];

    static {
        for (int i = 0; i < value.length; i++) {
            value[i] = "ControlledEntity.value[" + i + "]";
        }
    }

    private void setPowerLevel(int power)
    {
        // Wraps the level into 0 to 3, so 3 + 1 stores 0; a negative input keeps its sign under
        // Java's %, so -1 stays -1.
        this.dataWatcher.set(3, (byte)(power % 4));
    }

    public ControlledEntity(World world, int i, int j, int k, int rotation)
    {
        super(world, i, j, k, rotation);
        setRotation(rotation);
    }

    private void updateRider(Entity thrower, boolean forceDrop)
    {
        ItemStack2 riderTracker = getRiderTracker();

        // A thrower with abilities.flying set only unlinks the stack: nothing drops, not even the
        // frame item, and slot 2 is left as it was.
        if(thrower instanceof AbstractPlayer && ((AbstractPlayer)thrower).abilities.flying)
        {
            detachStack(riderTracker);
            return;
        }

        if(forceDrop)
            entityDropItem(new ItemStack2(SymbolRegistry.itemFrame), 0F);

        // riderTracker is null when the holder is empty, so then at most the forced frame item
        // drops.
        if(riderTracker != null && random.nextFloat() < aggressive)
        {
            // A copy is unlinked and dropped, so the dropped item is a separate object from the
            // stack kept in slot 2.
            ItemStack2 stackCopy = riderTracker.copy();
            detachStack(stackCopy);
            entityDropItem(stackCopy, 0F);
        }
    }

    public final int getPowerLevel()
    {
        return this.dataWatcher.getByte(3);
    }

    @Override
    public final void updateConnection(Entity obj)
    {
        // Always drops the itemFrame item, plus the held stack when the chance roll passes.
        updateRider(obj, true);
    }

    @Override
    public final boolean isInRangeToRender(double distance)
    {
        // Compared against size squared: renderDistanceWeight 1 gives 1024 and a threshold of 1,048,576.
        double size = 16D * (renderDistanceWeight * 64D);
        if(distance < size * size)
            return true;
        else
            return false;
    }

    @Override
    public final void tickConnections()
    {
        // Registers slot 2 empty with type 5 and slot 3 as byte 0; the stack and power-level
        // accessors read and write these two slots.
        this.dataWatcher.setNull(2, 5);
        this.dataWatcher.addObject(3, (byte)0);
    }

    @Override
    public final boolean interact(AbstractPlayer player)
    {
        if(getRiderTracker() == null)
        {
            ItemStack2 currentItem;
            // On the client nothing changes; the server stores a one-item copy through
            // attachStack.
            if((currentItem = player.inventory.getCurrentItem()) != null && !world.isClientSide)
            {
                attachStack(currentItem);

                // A player with abilities.flying set keeps the item; otherwise one is used up, and
                // a stack emptied to 0 clears the selected slot.
                if(!player.abilities.flying && --currentItem.count <= 0)
                    player.inventory.setInventorySlot(player.inventory.currentSlot, null);
            }
        }
        else if(!world.isClientSide)
        {
            setPowerLevel(getPowerLevel() + 1);
        }

        return true;
    }

    @Override
    public final void writeNbt(NbtCompound dataOut)
    {
        // With no stack held, none of the three keys is written, so readNbt later keeps its
        // defaults.
        if(getRiderTracker() != null)
        {
            dataOut.put(AttributeStrings.strings[251], this.getRiderTracker().saveToNbt(new NbtCompound()));
            dataOut.putByte(AttributeStrings.strings[252], (byte)this.getPowerLevel());
            dataOut.setFloat(AttributeStrings.strings[253], this.aggressive);
        }

        super.writeNbt(dataOut);
    }

    @Override
    public final int getBoxHeight()
    {
        return 9;
    }

    @Override
    public final void readNbt(NbtCompound data)
    {
        NbtCompound nbtTokenData;
        if((nbtTokenData = data.getCompound(AttributeStrings.strings[251])) != null && !nbtTokenData.isEmpty())
        {
            ItemStack2 riderTracker = ItemStack2.fromTag(nbtTokenData);
            this.attachStack(riderTracker);
            this.setPowerLevel(data.getByte(AttributeStrings.strings[252]));

            // If this key is absent, aggressive keeps its current value, 1 by default.
            if(data.hasKey(AttributeStrings.strings[253], 99))
                this.aggressive = data.getFloat(AttributeStrings.strings[253]);
        }

        super.readNbt(data);
    }

    @Override
    public final int getBoxSize()
    {
        return 9;
    }

    private void detachStack(ItemStack2 token)
    {
        MapState mapState;

        // Token items also lose their map patch, keyed by this entity's entityId.
        if(token != null && token.item == SymbolRegistry.filledMap)
        {
            (mapState = SymbolRegistry.filledMap.getOrCreateMapDataFor(token, this.world)).patches.remove(AttributeStrings.strings[250] + this.entityId);
        }

        // A null token is ignored; otherwise clearing holder unlinks the stack from this entity.
        if(token != null)
            token.holder = null;
    }

    @Override
    public final boolean onInteract(DamageSource source, float distance)
    {
        if(this.invulnerable)
            return false;

        // A held stack takes the hit: the server may drop it and then empties the holder, and
        // super.onInteract is not reached; only an empty holder passes the damage on.
        if(getRiderTracker() != null)
        {
            if(!world.isClientSide)
            {
                updateRider(source.getEntity(), false);
                this.attachStack((ItemStack2)null);
            }

            return true;
        }

        return super.onInteract(source, distance);
    }

    private void attachStack(ItemStack2 inStack)
    {
        ItemStack2 dstack;

        if(inStack != null)
        {
            (dstack = inStack.copy()).count = 1;
            dstack.holder = this;
        }
        else
        {
            dstack = null;
        }

        this.dataWatcher.set(2, dstack);
        this.dataWatcher.markDirty(2);
    }

    public final ItemStack2 getRiderTracker()
    {
        return this.dataWatcher.getItemStack(2);
    }

    public ControlledEntity(World world)
    {
        super(world);
    }
}
