/*
 * A block entity with one public int that it saves to and loads from NBT, after the base class
 * handles its own data.
 */
package unnamed;

public class ComparatorBlockEntity extends BlockEntity {
    private TextBuffer textBuffer;
    private PathPoint pathPoint;
    private AppDirectoryResolver directoryResolver;

    public int value;

    @Override
    public final void writeToNbt(NbtCompound nbt) {
        super.writeToNbt(nbt);
        // The write uses the same key as readFromNbt, so the value round-trips.
        nbt.setInt(CommandMessages.stringTable[627], this.value);
    }

    @Override
    public final void readFromNbt(NbtCompound nbt) {
        super.readFromNbt(nbt);
        this.value = nbt.getInt(CommandMessages.stringTable[627]);
    }
}
