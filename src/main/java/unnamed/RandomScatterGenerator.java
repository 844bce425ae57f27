/*
 * Places a zombie at a random valid spot near a base point and gives it a home area. trySpawn asks
 * generate for a position around baseX, baseY and baseZ, builds and initializes the zombie, and
 * spawns it with a random yaw. It then sets the zombie's home from the lookup's offset and
 * atlasSize. Both lookup and world must be set before either call.
 */
package unnamed;

public final class RandomScatterGenerator {
    public boolean hasWater;
    public TexturePacker lookup;
    public int fallbackY = -1;
    public int counter;
    public int baseY;
    public int baseX;
    public int baseZ;
    public int tries;
    public World world;
    private FeatureBounds featureBounds;
    private DefaultEntry chunkSource;
    private RandomSource rng;
    private WorldGenerator feature;

    public RandomScatterGenerator(World world) {
        this.world = world;
    }

    public final Vec3 generate(int x, int y, int z) {
        for (int attempt = 0; attempt < 10; ++attempt) {
            // Offsets run from -8 to 7 on x and z and from -3 to 2 on y; for example x 100 yields
            // 92 through 107.
            int newX = x + world.rand.nextInt(16) - 8;
            int newY = y + world.rand.nextInt(6) - 3;
            int newZ = z + world.rand.nextInt(16) - 8;
            if (lookup.isInRange(newX, newY, newZ) &&
                    PathGrid.isValidSpawn(ElementKind.MONSTER, world, newX, newY, newZ)) {
                return Vec3.create(newX, newY, newZ);
            }
        }
        // Reached after ten rejected tries; trySpawn then returns false without spawning.
        return null;
    }

    public final boolean trySpawn() {
        Vec3 spawnPos = this.generate(baseX, baseY, baseZ);

        if (spawnPos == null) {
            return false;
        } else {
            Zombie spawnEntry;
            // Any exception while building the zombie is printed and reported as false, before
            // anything is added to the world.
            try {
                spawnEntry = new Zombie(world);
                spawnEntry.onInitialSpawn((EventListener) null);
                spawnEntry.setVillager(false);
            } catch (Exception exception) {
                exception.printStackTrace();
                return false;
            }

            spawnEntry.setPositionAndRotation(spawnPos.x, spawnPos.y, spawnPos.z,
                    this.world.rand.nextFloat() * 360.0F, 0.0F);
            this.world.spawnEntity(spawnEntry);
            spawnEntry.setHomeArea(
                    lookup.offset.x,
                    lookup.offset.y,
                    lookup.offset.z,
                    lookup.atlasSize);

            return true;
        }
    }
}
