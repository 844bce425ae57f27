/*
 * Feature generator that picks which positions start a structure and lists four weighted spawn
 * entries. canGenerateAt reseeds the shared random from the 16-unit cell of x and z and the world
 * seed, accepts about one cell in three, and then accepts only one position in that cell.
 * createChunk builds the StructureStart for an accepted position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SlimeSpawnProvider extends FeatureGenerator2
{

    @Override
    public final boolean canGenerateAt(final int x, final int z)
    {
        final int anInt = x >> 4;
        final int anInt1 = z >> 4;
        
        // seeded from the chunk coordinates and the world seed, so the result is stable per chunk
        random.setSeed(anInt ^ anInt1 << 4 ^ world.worldInfo.getSeed());
        // The first draw is discarded before the 1-in-3 test.
        random.nextInt();
        // Offsets are drawn only after the 1-in-3 test passes, so with x cell base 32 only x
        // values 36 to 43 can match.
        if (random.nextInt(3) == 0 && x == (anInt << 4) + 4 + random.nextInt(8) && z == (anInt1 << 4) + 4 + random.nextInt(8))
            return true;
        else
            return false;
    }

    private SessionAuthenticator authenticator;
    private ChunkSource chunkSource;
    private EnchantingTableBlockEntity worldConfig;
    private CommandTemplate spawnRule;
    public List spawnList = new ArrayList();

    @Override
    public final PieceCollection createChunk(final int chunkX, final int chunkZ)
    {
        return new StructureStart(world, random, chunkX, chunkZ);
    }

    @Override
    public final String getFeatureName()
    {
        return LiteralStrings.literals[352];
    }

    public SlimeSpawnProvider()
    {
        spawnList.add(new TypedIndex(HoveringShooter.class, 10, 2, 3));
        spawnList.add(new TypedIndex(WanderingEntity.class, 5, 4, 4));
        spawnList.add(new TypedIndex(SeasonalMonster.class, 10, 4, 4));
        spawnList.add(new TypedIndex(MagmaCubeEntity.class, 3, 4, 4));
    }
}
