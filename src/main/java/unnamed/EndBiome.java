/*
 * Sets up a biome whose only spawn entry is EndermanEntity, uses dirt for both top and surface
 * blocks, and reports a sky colour of 0.
 */
package unnamed;

/**
 * Biome that clears the inherited lists and registers a single EndermanEntity entry.
 */
public final class EndBiome extends Biome
{

    private SettingsScreen2 blockRegistry;
    private Angles entityRegistry;
    private TileRegistry tileRegistry;
    private Angles itemRegistry;
    private ExitAction biomeRegistry;

    public EndBiome(int id)
    {
        super(id);
        // All four inherited lists are emptied first, so the entry added below is the only one.
        this.creatureSpawns.clear();
        this.ambientSpawns.clear();
        this.waterSpawns.clear();
        this.miscSpawns.clear();
        this.creatureSpawns.add(new TypedIndex(EndermanEntity.class,10,4,4));
        this.topBlock=Blocks.dirt;
        this.surfaceBlock=Blocks.dirt;
        this.decorator=new AmbientSpawnTicker();
    }

    /**
     * Returns 0 for any value of ticks.
     */
    @Override
    public final int getSkyColor(float ticks)
    {
        return 0;
    }

}
