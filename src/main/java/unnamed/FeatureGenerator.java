/*
 * Contract for a world feature: a random check for whether it may spawn, spawning at a block
 * position, and a check of one position.
 */
package unnamed;

import java.util.Random;

public interface FeatureGenerator {
    boolean canSpawn(final World world, final Random random);
    
    void spawn(final World world, final Random random, final int x, final int y, final int z);
    
    boolean canSpawnAt(final World world, final int x, final int y, final int z);
}
