package unnamed;

/**
 * Data kept for a world under its own name and stored as NBT; a change sets dirty so that the
 * data is written again on the next save.
 */
public abstract class MapBase
{
    public final String mapName;
    public boolean dirty;

    public MapBase(String name)
    {
        this.mapName = name;
    }

    public abstract void readFromNbt(NbtCompound tag);

    public abstract void writeToNbt(NbtCompound tag);

    public void markDirty()
    {
        this.dirty = true;
    }
}
