/*
 * Holds a chest block's state: an array of item stacks, an optional custom name, links to adjacent
 * chests of the same type, a lid angle and a viewer count. Slot access goes through the Inventory
 * methods, and stacks and name are saved to and restored from NBT compounds. onLoad runs
 * repeatedly: it relinks neighbors when needed, recounts viewers now and then on the server, and
 * moves the lid a tenth per call, with sounds played by one chest of a pair. Opening and closing
 * change the viewer count and send it as block event 1, which canPassTo applies.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class ChestState extends BlockEntity implements Inventory
{
    /**
     * Set once linkNeighbors has scanned the four sides; while true, further linkNeighbors calls
     * do nothing until invalidateCache or onNeighborUnlinked clears it.
     */
    private boolean neighborUpdating;
    public ChestState westNeighbor;
    public ChestState northNeighbor;
    /**
     * Counts onLoad calls; combined with the position to stagger the periodic viewer recount.
     */
    private int updateTicks;
    /**
     * lidAngle as it was before the latest onLoad step.
     */
    public float prevLidAngle;
    public ChestState eastNeighbor;
    private int ownerId;
    public ItemStack2[] slots;
    public float lidAngle;
    public ChestState southNeighbor;
    public int viewerCount;
    public String customName;

    @Override
    public final void writeToNbt(NbtCompound tag)
    {
        super.writeToNbt(tag);
        NbtList list = new NbtList();

        // Only occupied slots are written, each tagged with its index stored as a byte.
        for (int i = 0; i < slots.length; ++i)
        {
            if (slots[i] != null)
            {
                NbtCompound tag1 = new NbtCompound();
                tag1.putByte(CommonStrings.literals[559], (byte)i);
                slots[i].writeToNbt(tag1);
                list.add(tag1);
            }
        }

        tag.put(LocalizedStrings.strings[80], list);

        // isEmpty2 is true when a non-empty custom name exists, so the name is written only then.
        if (isEmpty2())
        {
            tag.putString(CommonStrings.literals[558], customName);
        }
    }

    /**
     * Negative counts are reset to zero before the increment. Event id 1 carries the new count,
     * which canPassTo applies.
     */
    @Override
    public final void openInventory()
    {
        if (viewerCount < 0)
        {
            viewerCount = 0;
        }

        // Each open sends the updated count as event 1, and neighbors of both this block and the
        // block below are notified.
        ++viewerCount;
        world.addBlockEvent(x, y, z, getBlockState(), 1, viewerCount);
        world.notifyNeighborsAround(x, y, z, getBlockState());
        world.notifyNeighborsAround(x, y - 1, z, getBlockState());
    }

    @Override
    public final ItemStack2 get(int i)
    {
        // Removes the stack from the slot and returns it, without the reverse() call that set and
        // subList make.
        if (slots[i] != null)
        {
            ItemStack2 stack = slots[i];
            slots[i] = null;
            return stack;
        }
        else
        {
            return null;
        }
    }

    @Override
    public final void set(int i, ItemStack2 stack)
    {
        slots[i] = stack;

        // Oversized stacks are cut to capacity(): a stack of 80 is stored with count 64.
        if (stack != null && stack.count > this.capacity())
        {
            stack.count = this.capacity();
        }

        reverse();
    }

    /**
     * A position counts as linked only if its block is a ChestBlock with the same chestType as
     * this chest.
     */
    private boolean isLinkedAt(int i, int i1, int i2)
    {
        if (world == null)
        {
            return false;
        }

        Block block;
        // Compares with getOwnerId(), so only chests of the same type become neighbors.
        if ((block = world.getBlockState(i, i1, i2)) instanceof ChestBlock && ((ChestBlock)block).chestType == getOwnerId())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final void readFromNbt(NbtCompound tag)
    {
        super.readFromNbt(tag);
        NbtList list = tag.getList(LocalizedStrings.strings[80], 10);
        // Replaces the slot array with one of size2() entries, 27, before filling it.
        slots = new ItemStack2[this.size2()];

        if (tag.hasKey(CommonStrings.literals[558], 8))
        {
            customName = tag.getString(CommonStrings.literals[558]);
        }

        for (int i = 0; i < list.size(); ++i)
        {
            NbtCompound tag1 = list.getCompound(i);
            int i1;

            // The mask turns the stored byte into 0..255; indices at or beyond slots.length are
            // skipped, so their stacks are dropped.
            if ((i1 = tag1.getByte(CommonStrings.literals[559]) & 255) >= 0 && i1 < slots.length)
            {
                slots[i1] = ItemStack2.fromTag(tag1);
            }
        }
    }

    @Override
    public final int size2()
    {
        return 27;
    }

    @Override
    public final boolean isEmpty2()
    {
        return customName != null && customName.length() > 0;
    }

    @Override
    public final ItemStack2 peek(int i)
    {
        return slots[i];
    }

    @Override
    public final boolean insert(int i, ItemStack2 stack)
    {
        return true;
    }

    @Override
    public final void invalidateCache()
    {
        super.invalidateCache();
        neighborUpdating = false;
    }

    /**
     * Called on a neighbor by linkNeighbors with a direction code naming the caller's side (0
     * north, 1 east, 2 south, 3 west). If the caller is removed, or this chest's opposite link
     * does not point to it, neighborUpdating is cleared so the next linkNeighbors call rescans.
     */
    private void onNeighborUnlinked(ChestState chest, int i)
    {
        if (chest.removed)
        {
            neighborUpdating = false;
        }
        else if (neighborUpdating)
        {
            switch (i)
            {
                case 0:
                    // The caller sees this chest to its north, so this chest must have the caller
                    // as its south neighbor.
                    if (southNeighbor != chest)
                    {
                        neighborUpdating = false;
                    }

                    break;

                case 1:
                    if (westNeighbor != chest)
                    {
                        neighborUpdating = false;
                    }

                    break;

                case 2:
                    if (northNeighbor != chest)
                    {
                        neighborUpdating = false;
                    }

                    break;

                case 3:
                    if (eastNeighbor != chest)
                    {
                        neighborUpdating = false;
                    }
            }
        }
    }

    @Override
    public final ItemStack2 subList(int i, int i1)
    {
        if (slots[i] != null)
        {
            ItemStack2 stack;

            // When the slot holds no more than requested, the whole stack is taken: 5 held, 10
            // asked, 5 returned and the slot emptied. Otherwise split takes the amount: 10 held, 3
            // asked, 3 returned and 7 left.
            if (slots[i].count <= i1)
            {
                stack = slots[i];
                slots[i] = null;
                reverse();
                return stack;
            }
            else
            {
                stack = slots[i].split(i1);

                if (slots[i].count == 0)
                {
                    slots[i] = null;
                }

                reverse();
                return stack;
            }
        }
        else
        {
            return null;
        }
    }

    @Override
    public final void closeInventory()
    {
        // Only counts down while the block is still a chest block.
        if (getBlockState() instanceof ChestBlock)
        {
            --viewerCount;
            world.addBlockEvent(x, y, z, getBlockState(), 1, viewerCount);
            world.notifyNeighborsAround(x, y, z, getBlockState());
            world.notifyNeighborsAround(x, y - 1, z, getBlockState());
        }
    }

    public final void linkNeighbors()
    {
        if (!neighborUpdating)
        {
            neighborUpdating = true;
            // All links are cleared first, so a side whose chest is gone ends up null.
            northNeighbor = null;
            eastNeighbor = null;
            westNeighbor = null;
            southNeighbor = null;

            if (isLinkedAt(x - 1, y, z))
            {
                westNeighbor = (ChestState)world.getBlockEntity(x - 1, y, z);
            }

            if (isLinkedAt(x + 1, y, z))
            {
                eastNeighbor = (ChestState)world.getBlockEntity(x + 1, y, z);
            }

            if (isLinkedAt(x, y, z - 1))
            {
                northNeighbor = (ChestState)world.getBlockEntity(x, y, z - 1);
            }

            if (isLinkedAt(x, y, z + 1))
            {
                southNeighbor = (ChestState)world.getBlockEntity(x, y, z + 1);
            }

            // After linking, each neighbor checks its own link back to this chest and rescans if
            // it disagrees.
            if (northNeighbor != null)
            {
                northNeighbor.onNeighborUnlinked(this, 0);
            }

            if (southNeighbor != null)
            {
                southNeighbor.onNeighborUnlinked(this, 2);
            }

            if (eastNeighbor != null)
            {
                eastNeighbor.onNeighborUnlinked(this, 1);
            }

            if (westNeighbor != null)
            {
                westNeighbor.onNeighborUnlinked(this, 3);
            }
        }
    }

    /**
     * -1 means not yet resolved. It is resolved once from the block. Returns 0 without caching
     * while there is no world or the block is not a ChestBlock.
     */
    public final int getOwnerId()
    {
        if (ownerId == -1)
        {
            if (world == null || !(getBlockState() instanceof ChestBlock))
            {
                return 0;
            }

            ownerId = ((ChestBlock)getBlockState()).chestType;
        }

        return ownerId;
    }

    /** Whether the chest stands in a world; one drawn as an item has none. */
    public final boolean isAnimating()
    {
        return hasWorld();
    }

    public final Block getBlock()
    {
        return getBlockState();
    }

    /** The facing the renderer turns the model to: the block's metadata. */
    public final int getRenderMode()
    {
        return getMetadata();
    }

    public ChestState(int ownerId)
    {
        // Starts with 36 slots; readFromNbt later replaces the array with 27.
        slots = new ItemStack2[36];
        // A given type is used as is, skipping the lazy lookup done for -1.
        this.ownerId = ownerId;
    }

    public ChestState()
    {
        slots = new ItemStack2[36];
        ownerId = -1;
    }

    @Override
    public final boolean isUsableBy(AbstractPlayer player)
    {
        // Usable only while this object is still the block entity at its position and
        // getDistanceTo the block's center returns at most 64.
        return world.getBlockEntity(x, y, z) != this ? false : player.getDistanceTo((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D) <= 64.0D;
    }

    @Override
    public final void onLoad()
    {
        super.onLoad();
        // Relinking here does nothing unless neighborUpdating was cleared.
        linkNeighbors();
        ++updateTicks;

        // Every 200 ticks, recount the players that have this chest open
        if (!this.world.isClientSide && viewerCount != 0 && (updateTicks + x + y + z) % 200 == 0)
        {
            viewerCount = 0;
            // The search box reaches 5 blocks past each face of this block, 11 blocks wide in each
            // axis.
            BoundingBox box = BoundingBox.create(x - 5.0F, y - 5.0F, z - 5.0F, x + 1 + 5.0F, y + 1 + 5.0F, z + 1 + 5.0F);
            List list = world.getEntitiesOfClass(AbstractPlayer.class, box, (EntityFilter)null);
            Iterator iterator = list.iterator();

            while (iterator.hasNext())
            {
                AbstractPlayer player = (AbstractPlayer)iterator.next();

                if (player.openContainer instanceof ChestContainer)
                {
                    Inventory inventory = ((ChestContainer)player.openContainer).inventory;

                    // A double-chest view counts when this chest is either half of the
                    // ChainedCollection.
                    if (inventory == this || inventory instanceof ChainedCollection && (((ChainedCollection)inventory).first == this || ((ChainedCollection)inventory).second == this))
                    {
                        ++viewerCount;
                    }
                }
            }
        }

        prevLidAngle = lidAngle;

        // Only the chest with no north or west neighbor plays sounds, so a pair plays one, moved
        // 0.5 toward the partner to sit between the blocks.
        if (viewerCount > 0 && lidAngle == 0.0F && northNeighbor == null && westNeighbor == null)
        {
            double d = x + 0.5D;
            double d1 = z + 0.5D;

            if (southNeighbor != null)
            {
                d1 += 0.5D;
            }

            if (eastNeighbor != null)
            {
                d += 0.5D;
            }

            this.world.playSound(d, y + 0.5D, d1, CommonStrings.literals[560], 0.5F, this.world.random.nextFloat() * 0.1F + 0.9F);
        }

        // The lid moves 0.1 per call toward 1 while viewed and toward 0 otherwise, taking about
        // ten calls each way.
        if (viewerCount == 0 && lidAngle > 0.0F || viewerCount > 0 && lidAngle < 1.0F)
        {
            float f = lidAngle;

            if (viewerCount > 0)
            {
                lidAngle += 0.1F;
            }
            else
            {
                lidAngle -= 0.1F;
            }

            if (lidAngle > 1.0F)
            {
                lidAngle = 1.0F;
            }

            // The close sound fires once, when a closing lid crosses below half: 0.55 falls to
            // 0.45.
            if (lidAngle < 0.5F && f >= 0.5F && northNeighbor == null && westNeighbor == null)
            {
                double d = x + 0.5D;
                double d1 = z + 0.5D;

                if (southNeighbor != null)
                {
                    d1 += 0.5D;
                }

                if (eastNeighbor != null)
                {
                    d += 0.5D;
                }

                this.world.playSound(d, y + 0.5D, d1, CommonStrings.literals[561], 0.5F, this.world.random.nextFloat() * 0.1F + 0.9F);
            }

            // Clamped only after the sound check, so that check sees the unclamped value.
            if (lidAngle < 0.0F)
            {
                lidAngle = 0.0F;
            }
        }
    }

    @Override
    public final boolean canPassTo(int i, int value)
    {
        // Event 1 sets the viewer count directly; other event ids go to the superclass.
        if (i == 1)
        {
            viewerCount = value;
            return true;
        }
        else
        {
            return super.canPassTo(i, value);
        }
    }

    @Override
    public final String describe()
    {
        // The custom name when non-empty, otherwise a default string.
        return isEmpty2() ? customName : CommonStrings.literals[557];
    }

    @Override
    public final int capacity()
    {
        return 64;
    }

    @Override
    public final void markRemoved()
    {
        super.markRemoved();
        // Clearing the link flag lets linkNeighbors rescan and notify neighbors, which clear their
        // own flag if they see this chest's removed flag set.
        invalidateCache();
        linkNeighbors();
    }
}
