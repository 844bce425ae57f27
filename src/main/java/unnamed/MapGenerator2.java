/*
 * Walks a square of chunks around a centre chunk, reseeding one shared Random for each chunk from
 * the world seed, so generation is repeatable per chunk.
 */
package unnamed;

import java.util.Random;

public class MapGenerator2 {
  public Random random;
  public World world;
  public int radius = 8;

  // Hook called for every chunk within the radius; subclasses do the actual generation
  public void generateAt(World world, int i1, int i2, int j1, int k1, Block[] Blocks) {
  }

  public MapGenerator2() {
    random = new Random();
  }

  public final void generate(World world, int i, int j, Block[] Blocks) {
    int l = radius;
    this.world = world;
    Random random = this.random;
    World world1 = world;
    random.setSeed(world.worldInfo.getSeed());
    // Two multipliers drawn from the world seed; each chunk's seed is i1*l1 ^ j1*l2 ^ world seed.
    long l1 = this.random.nextLong();
    long l2 = this.random.nextLong();
    // With radius 8 this visits 17 by 17 = 289 chunks.
    for(int i1 = i - l; i1 <= i + l; i1++) {
      for(int j1 = j - l; j1 <= j + l; j1++) {
        long l3 = (long)i1 * l1;
        long l4 = (long)j1 * l2;
        Random random1 = this.random;
        World world2 = world;
        random1.setSeed(l3 ^ l4 ^ world.worldInfo.getSeed());
        generateAt(world, i1, j1, i, j, Blocks);
      }

    }

  }

}
