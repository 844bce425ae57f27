/*
 * Pairs an index with a slot number, where a slot of -1 marks no slot; the one-argument
 * constructor uses -1, and isUnassigned tests for it.
 */
package unnamed;

public final class SlotIndex {

    private Holder owner;
    private Cursor source;
    public int index;
    public int slot;
    private MapGenerator handle;

    public SlotIndex(int i) {
        this(i, -1);
    }

    public SlotIndex(int index, int slot) {
        this.index = index;
        this.slot = slot;
    }

    public final boolean isUnassigned() {
        if (this.slot == -1) {
            return true;
        } else {
            return false;
        }
    }
}
