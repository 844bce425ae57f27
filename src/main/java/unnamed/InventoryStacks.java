/*
 * A scrollable slot list with three sections: the primary entries, then one fixed loading
 * indicator, then the secondary entries. rebuildFrom refills only the primary list from a record
 * store, and the secondary list is only read here. getSlotCount and getSlot both rely on this
 * layout, so any change to one must be made in the other. Selection is a single slot index held in
 * selectedIndex4.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public final class InventoryStacks extends AbstractSlotGrid {
    public ChatScreen owner;
    private List primaryEntries = Lists.newArrayList();
    public List secondaryEntries;
    private ChunkVisitor fallbackEntry;
    public int selectedIndex4;

    /**
     * Searches the primary list first, then the secondary list, and returns 0 when the entry is in
     * neither. The result is the entry's position within the list that holds it, not its slot
     * index.
     */
    public final int indexOfEntry(final SkinEntry entry) {
        if (this.primaryEntries.contains(entry)) {
            return this.primaryEntries.indexOf(entry);
        }
        if (this.secondaryEntries.contains(entry)) {
            return this.secondaryEntries.indexOf(entry);
        }
        return 0;
    }

    @Override
    public final int getSlotCount() {
        // The +1 counts the fallback entry that sits between the two lists.
        return this.primaryEntries.size() + 1 + this.secondaryEntries.size();
    }

    @Override
    public final boolean isSelected(final int index) {
        // The constructor sets selectedIndex4 to -1, so no slot is selected at first.
        if (index == this.selectedIndex4) {
            return true;
        }
        return false;
    }

    @Override
    public final int getScrollBarX() {
        return super.getScrollBarX() + 30;
    }

    public final void rebuildFrom(final RecordStore recordStore) {
        this.primaryEntries.clear();
        for (int i = 0; i < recordStore.size(); ++i) {
            final ConfigEntry configEntry = recordStore.get(i);
            // Pending records always get a preview widget. Other records are added only when no
            // settings entry's second element equals the record value, ignoring case.
            if (configEntry.pending) {
                this.primaryEntries.add(new SkinPreviewWidget(this.owner, configEntry));
            }
            else {
                final ClientSettings settings = Launcher.getInstance().settings;
                if (!settings.entries.stream().anyMatch(ss -> ss[1].equalsIgnoreCase(configEntry.value))) {
                    this.primaryEntries.add(new SkinEntry(this.owner, configEntry));
                }
            }
        }
    }

    @Override
    public final int getSlotWidth() {
        return super.getSlotWidth() + 85;
    }

    @Override
    public final ChunkVisitor getSlot(final int index) {
        // Example with 3 primary and 2 secondary entries: indexes 0 to 2 are primary, index 3 is
        // the fallback, and indexes 4 and 5 map to secondary 0 and 1.
        if (index < this.primaryEntries.size()) {
            return (ChunkVisitor)this.primaryEntries.get(index);
        }
        int offset;
        if ((offset = index - this.primaryEntries.size()) == 0) {
            return this.fallbackEntry;
        }
        offset--;
        return (ChunkVisitor)this.secondaryEntries.get(offset);
    }

    public InventoryStacks(final ChatScreen owner, final GameClient mc, final int x, final int width, final int y, final int height, final int slotHeight) {
        super(mc, x, width, y, height, slotHeight);
        this.secondaryEntries = Lists.newArrayList();
        this.fallbackEntry = new LoadingIndicator();
        this.selectedIndex4 = -1;
        this.owner = owner;
    }
}
