package unnamed;

import java.util.Random;

/**
 * The stronghold walls: stone bricks on the shell, half of them plain, three in ten cracked, one in
 * five mossy and one in twenty silverfish stone; air inside.
 */
public final class RandomVariantPicker extends BlockSelector {
   public RandomVariantPicker(Object owner) {
   }

   @Override
   public final void generate(Random random, boolean edge) {
      if (edge) {
         this.biome = Blocks.stoneBrick;
         float roll = random.nextFloat();
         if (roll < 0.2F) {
            this.attempts = 2;
         } else if (roll < 0.5F) {
            this.attempts = 1;
         } else if (roll < 0.55F) {
            this.biome = Blocks.monsterEgg;
            this.attempts = 2;
         } else {
            this.attempts = 0;
         }
      } else {
         this.biome = Blocks.air;
         this.attempts = 0;
      }

   }
}
