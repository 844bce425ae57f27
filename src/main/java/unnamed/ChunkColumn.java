/*
 * Builds the light and biome data for one 16 by 16 column of blocks, identified by its chunk
 * coordinates. Both arrays hold 256 entries, one per block in the column, and the grid's owner
 * fills them.
 */
package unnamed;

public final class ChunkColumn
{
    private TallGrassBlock terrainBiome;
    private ParticleSpawner2 spawner;
    public Biome[] sections;
    private ChunkGrid grid;
    private InstantPotion instantPotion;
    public int chunkX;
    private float[] lightCache;
    public int chunkZ;
    public long lastUpdate;
    private LightUpdater lightUpdater;

    public ChunkColumn(final ChunkGrid par1ChunkManager, final int par2, final int par3) {
        super();
        this.sections = new Biome[256];
        this.lightCache = new float[256];
        this.chunkX = par2;
        this.chunkZ = par3;
        // Shifting by 4 turns chunk coordinates into block coordinates, so chunk 3 starts at block
        // 48.
        ChunkGrid.getOwner(par1ChunkManager).fillLight(this.lightCache, par2 << 4, par3 << 4, 16, 16);
        ChunkGrid.getOwner(par1ChunkManager).fillBiomes(this.sections, par2 << 4, par3 << 4, 16, 16, false);
    }
}
