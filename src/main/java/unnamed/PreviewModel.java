package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The enchanting table's container: one table slot and the player's inventory. Whenever the table
 * slot changes, the server works out the three offered levels from the bookshelves around the
 * table and sends them to the client as window properties 0 to 2. The seed picks the words the
 * screen draws on the offers.
 */
public final class PreviewModel extends Container {
    private World world;
    private int posX;
    private int posY;
    private int posZ;
    private Random random = new Random();
    // The level each of the three offers costs; 0 for an empty offer.
    public int[] counts = new int[3];
    public long seed;

    // Holds one item; any change is passed on so the offers are worked out again.
    public SlotContainer2 tableInventory = new SlotContainer2(StringTable2.strings[29], true, 1) {
        @Override
        public int capacity() {
            return 64;
        }

        @Override
        public void reverse() {
            super.reverse();
            PreviewModel.this.onInventoryChanged(this);
        }
    };

    public PreviewModel(PlayerInventory player, World world, int x, int y, int z) {
        this.world = world;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        // Slot 0 is the table; 1-27 the main inventory (player indices 9-35) and 28-36 the hotbar.
        this.addSlot(new Slot3(this.tableInventory, 0, 25, 47) {
            @Override
            public boolean isItemValid(ItemStack2 stack) {
                return true;
            }
        });

        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.addSlot(new Slot3(player, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot3(player, column, 8 + column * 18, 142));
        }
    }

    @Override
    public final void addListener(Packet2 listener) {
        super.addListener(listener);
        listener.handleWindowClick(this, 0, this.counts[0]);
        listener.handleWindowClick(this, 1, this.counts[1]);
        listener.handleWindowClick(this, 2, this.counts[2]);
    }

    @Override
    public final void detectAndSendChanges() {
        super.detectAndSendChanges();
        for (int i = 0; i < this.listeners.size(); ++i) {
            Packet2 listener = (Packet2)this.listeners.get(i);
            listener.handleWindowClick(this, 0, this.counts[0]);
            listener.handleWindowClick(this, 1, this.counts[1]);
            listener.handleWindowClick(this, 2, this.counts[2]);
        }
    }

    @Override
    public final void updateProgressBar(int id, int value) {
        if (id >= 0 && id <= 2) {
            this.counts[id] = value;
        } else {
            super.updateProgressBar(id, value);
        }
    }

    /**
     * Bookshelves count when they stand two blocks from the table, level with it or one higher,
     * with air between them and the table; at most 15 count towards the offers.
     */
    @Override
    public final void onInventoryChanged(Inventory inventory) {
        if (inventory != this.tableInventory) {
            return;
        }
        ItemStack2 stack = inventory.peek(0);
        if (stack != null && stack.item.isEnchantable(stack) && !stack.isEnchanted()) {
            this.seed = this.random.nextLong();
            if (!this.world.isClientSide) {
                int shelves = 0;
                for (int dz = -1; dz <= 1; ++dz) {
                    for (int dx = -1; dx <= 1; ++dx) {
                        if ((dz != 0 || dx != 0) && this.world.isAirBlock(this.posX + dx, this.posY, this.posZ + dz) && this.world.isAirBlock(this.posX + dx, this.posY + 1, this.posZ + dz)) {
                            shelves += this.shelfAt(this.posX + dx * 2, this.posY, this.posZ + dz * 2);
                            shelves += this.shelfAt(this.posX + dx * 2, this.posY + 1, this.posZ + dz * 2);
                            if (dx != 0 && dz != 0) {
                                shelves += this.shelfAt(this.posX + dx * 2, this.posY, this.posZ + dz);
                                shelves += this.shelfAt(this.posX + dx * 2, this.posY + 1, this.posZ + dz);
                                shelves += this.shelfAt(this.posX + dx, this.posY, this.posZ + dz * 2);
                                shelves += this.shelfAt(this.posX + dx, this.posY + 1, this.posZ + dz * 2);
                            }
                        }
                    }
                }
                for (int i = 0; i < 3; ++i) {
                    this.counts[i] = EnchantmentHelper.getEnchantmentCost(this.random, i, shelves, stack);
                }
                this.detectAndSendChanges();
            }
        } else {
            for (int i = 0; i < 3; ++i) {
                this.counts[i] = 0;
            }
        }
    }

    private int shelfAt(int x, int y, int z) {
        return this.world.getBlockState(x, y, z) == Blocks.bookshelf ? 1 : 0;
    }

    /**
     * Takes offer id when the player has the levels for it (or is in creative mode). The server
     * enchants the item and takes the levels; a book becomes an enchanted book that gets all but
     * one of the rolled enchantments when there are several.
     */
    @Override
    public final boolean enchantItem(AbstractPlayer player, int id) {
        ItemStack2 stack = this.tableInventory.peek(0);
        if (this.counts[id] > 0 && stack != null && (player.experienceLevel >= this.counts[id] || player.abilities.creativeMode)) {
            if (!this.world.isClientSide) {
                List list = EnchantmentHelper.buildEnchantmentList(this.random, stack, this.counts[id]);
                boolean book = stack.item == SymbolRegistry.book;
                if (list != null) {
                    player.addExperienceLevel(-this.counts[id]);
                    if (book) {
                        stack.item = SymbolRegistry.enchantedBook;
                    }
                    int skipped = book && list.size() > 1 ? this.random.nextInt(list.size()) : -1;
                    for (int i = 0; i < list.size(); ++i) {
                        StyledElement enchantment = (StyledElement)list.get(i);
                        if (!book || i != skipped) {
                            if (book) {
                                SymbolRegistry.enchantedBook.updateSlot(stack, enchantment);
                            } else {
                                stack.addEnchantment(enchantment.style, enchantment.depth);
                            }
                        }
                    }
                    this.onInventoryChanged(this.tableInventory);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onContainerClosed(AbstractPlayer player) {
        super.onContainerClosed(player);
        if (!this.world.isClientSide) {
            ItemStack2 stack = this.tableInventory.get(0);
            if (stack != null) {
                player.entityDropItem(stack, 0.0F);
            }
        }
    }

    @Override
    public final boolean canInteractWith(AbstractPlayer player) {
        if (this.world.getBlockState(this.posX, this.posY, this.posZ) != Blocks.enchantingTable) {
            return false;
        }
        return player.getDistanceTo(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D) <= 64.0D;
    }

    @Override
    public final ItemStack2 transferStackInSlot(AbstractPlayer player, int slotIndex) {
        ItemStack2 copy = null;
        Slot3 slot = (Slot3)this.slots.get(slotIndex);
        if (slot != null && slot.getHasStack()) {
            ItemStack2 stack = slot.getStack();
            copy = stack.copy();
            if (slotIndex == 0) {
                if (!this.mergeItemStack(stack, 1, 37, true)) {
                    return null;
                }
            } else {
                Slot3 table = (Slot3)this.slots.get(0);
                // Only a single item goes onto the table; the rest of the stack stays behind.
                if (table.getHasStack() || !table.isItemValid(stack)) {
                    return null;
                }
                if (stack.hasTag() && stack.count == 1) {
                    table.putStack(stack.copy());
                    stack.count = 0;
                } else if (stack.count >= 1) {
                    table.putStack(new ItemStack2(stack.item, 1, stack.damage));
                    --stack.count;
                }
            }

            if (stack.count == 0) {
                slot.putStack((ItemStack2)null);
            } else {
                slot.markDirty();
            }

            if (stack.count == copy.count) {
                return null;
            }

            slot.onTake(player, stack);
        }
        return copy;
    }
}
