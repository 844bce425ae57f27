package unnamed;

import java.util.Random;

/**
 * Chooses the block and metadata for each position of a filled box; generate is told whether the
 * position lies on the shell, and leaves its choice in biome and attempts.
 */
public abstract class BlockSelector {
   public Block biome;
   public int attempts;

   public abstract void generate(Random random, boolean edge);
}
