/*
 * Returns a fixed table string for index 0 to 3, and for any other index one more table string
 * followed by the index, e.g. 7 gives that string plus "7".
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StatusTextCallable implements Callable {
   private int index;

   @Override
   public final Object call() {
      if (this.index == 0) {
         return StringTable5.stringTable[753];
      } else if (this.index == 1) {
         return StringTable5.stringTable[754];
      } else if (this.index == 2) {
         return StringTable5.stringTable[755];
      } else {
         return this.index == 3 ? StringTable5.stringTable[756] : StringTable5.stringTable[757] + this.index;
      }
   }

   public StatusTextCallable(ParticleRenderer owner, int index) {
      this.index = index;
   }
}
