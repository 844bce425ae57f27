/*
 * Holds four lines of sign text: it writes them to NBT under four keys, reads them back truncated
 * to 15 characters, and sends a copy of them in an update packet. The edit screen reads the block
 * and rotation through the two getters and calls dispose when editing ends, which marks the entity
 * dirty so the changed text is saved.
 */
package unnamed;

public class SignTextBlockEntity extends BlockEntity {
    public String frameNames[];
    public AbstractPlayer frames;
    public int frameInterval;
    public boolean interpolate;
    private ProfileCache2 metadata;
    private WrappedSlot parent;

    @Override
    public final void writeToNbt(NbtCompound nbt)
    {
        super.writeToNbt(nbt);
        nbt.putString(ConstantKeys.stringTable[33], frameNames[0]);
        nbt.putString(ConstantKeys.stringTable[34], frameNames[1]);
        nbt.putString(ConstantKeys.stringTable[35], frameNames[2]);
        nbt.putString(ConstantKeys.stringTable[36], frameNames[3]);
    }

    public final void setInterpolate(boolean z)
    {
        interpolate = z;
        // Turning interpolation off also drops frames; turning it on leaves frames as it was.
        if(!z) frames = null;
    }

    public SignTextBlockEntity()
    {
        // All four lines start with the same value and must always be exactly four, because the
        // NBT and packet code index 0 to 3.
        frameNames = (new String[] {
                LocalizedStrings.strings[29], LocalizedStrings.strings[29], LocalizedStrings.strings[29], LocalizedStrings.strings[29]
        });
        frameInterval = -1;
        interpolate = true;
    }

    @Override
    public final Packet getUpdatePacket() {
        String[] names = new String[4];
        // The packet gets its own array, so later edits to frameNames do not change text already
        // queued for sending.
        System.arraycopy(frameNames, 0, names, 0, 4);
        return new SignUpdatePacket(x, y, z, names);
    }

    @Override
    public final void readFromNbt(NbtCompound c) {
        // A sign read from NBT ends up with interpolate false, unlike the constructor's true;
        // frames is not cleared here, unlike in setInterpolate.
        interpolate = false;
        super.readFromNbt(c);
        for(int i = 0; i < 4; i++) {
            frameNames[i] = c.getString(ConstantKeys.stringTable[37] + (i + 1));
            // A line longer than 15 characters keeps only its first 15, so a 20-character line
            // loses its last five.
            if(frameNames[i].length() > 15)
                frameNames[i] = frameNames[i].substring(0, 15);
        }
    }

    // The sign edit screen reads the block and its rotation (the metadata) under these names.
    public final Block getBlockType() {
        return this.getBlockState();
    }

    public final int getRotation() {
        return this.getMetadata();
    }

    // Called when the edit screen's Done button is pressed: the sign's text has changed.
    public final void dispose() {
        this.markDirty();
    }
}
