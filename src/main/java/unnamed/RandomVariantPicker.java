package unnamed;

import java.util.Random;

/**
 * The stronghold walls: stone bricks on the shell, most plain and one in four of another kind at
 * random; air inside.
 */
public final class RandomVariantPicker extends BlockSelector {
   public RandomVariantPicker(Object owner) {
   }

   @Override
   public final void generate(Random random, boolean edge) {
      this.biome = edge ? Blocks.stoneBrick : Blocks.air;
      this.attempts = edge && random.nextInt(4) == 0 ? 1 + random.nextInt(2) : 0;
   }
}
