package unnamed;

/**
 * One entry of a spawner's list: the id of the entity to spawn, the tag it is spawned with, and
 * its weight in the random pick.
 */
public final class WeightedSpawnerEntity extends StateHolder8
{
    private MobSpawnerLogic owner;
    public NbtCompound tag;
    public String entityId;

    /** Reads an entry as toNbt() writes it. */
    public WeightedSpawnerEntity(final MobSpawnerLogic owner, final NbtCompound entry)
    {
        this(owner, entry.getCompound("tag"), entry.getString("id"), entry.getInteger("weight"));
    }

    public WeightedSpawnerEntity(final MobSpawnerLogic owner, final NbtCompound tag, final String entityId)
    {
        this(owner, tag, entityId, 1);
    }

    private WeightedSpawnerEntity(final MobSpawnerLogic owner, final NbtCompound tag, final String entityId, final int weight)
    {
        super(weight);
        this.owner = owner;
        this.tag = tag;
        this.entityId = entityId;
    }

    public final NbtCompound toNbt()
    {
        final NbtCompound entry = new NbtCompound();
        entry.setTag("tag", this.tag);
        entry.setString("id", this.entityId);
        entry.setInteger("weight", this.level);
        return entry;
    }
}
