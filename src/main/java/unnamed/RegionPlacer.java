package unnamed;

import java.util.Random;

/**
 * Start of a lone temple: one building chosen by the biome at the chunk's centre, a jungle temple
 * in jungles, a hut on stilts in swamps and a sandstone temple elsewhere (the deserts).
 */
public class RegionPlacer extends PieceCollection
{
    public RegionPlacer()
    {
    }

    public RegionPlacer(World world, Random random, int chunkX, int chunkZ)
    {
        super(chunkX, chunkZ);
        int x = chunkX << 4;
        int z = chunkZ << 4;
        Biome biome = world.getBiome(x + 8, z + 8);
        if(biome == Biome.biome21 || biome == Biome.biome22)
        {
            pieces.add(new Listener2(random, x, z));
        }
        else if(biome == Biome.biome6)
        {
            pieces.add(new SpawnerComponent(random, x, z));
        }
        else
        {
            pieces.add(new EntryA(random, x, z));
        }
        recalculateBounds();
    }
}
