package unnamed;

import java.util.concurrent.Callable;

/**
 * Supplies the biome name for a number as a string.
 */
public final class IntStringSupplier implements Callable {

   private int number;


   @Override
   public final Object call() {
      // String.valueOf turns a missing biome into "null".
      return String.valueOf(Biome.getById(this.number));
   }

   public IntStringSupplier(int number) {
      this.number = number;
   }
}
