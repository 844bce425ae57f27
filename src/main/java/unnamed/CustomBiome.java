package unnamed;

public final class CustomBiome extends Biome
{
    private ResourceSource source;

    public CustomBiome(int id)
    {
        super(id);
        // These are static fields, so every new CustomBiome resets them for all code that reads
        // them.
        FloatParameter.minValue      = -100;
        FloatParameter.maxValue      = -100;
        FloatParameter.defaultValue  = -100;
        FloatParameter.listener      = 1;
        FloatParameter.context       = 1;
        this.green                   = ObjectRegistry2.customBiomeGreen;
        // Inherited spawn lists are emptied so only the single creature entry added below remains.
        this.spawnableMonsterList.clear();
        this.spawnableCreatureList.clear();
        this.spawnableWaterCreatureList.clear();
        this.spawnableCreatureList.add(new TypedIndex(BoundedEntity.class, 8, 4, 8));
    }
}
