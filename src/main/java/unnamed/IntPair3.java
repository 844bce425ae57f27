/*
 * Mutable pair of public ints; the constructor takes second before first.
 */
package unnamed;

public final class IntPair3 {
   public int first;
   public int second;

   public IntPair3(int second, int first) {
      this.second = second;
      this.first = first;
   }
}
