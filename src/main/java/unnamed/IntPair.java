/*
 * Holds two mutable ints, major and minor, set at construction.
 */
package unnamed;

public final class IntPair implements Resource, EventListener {

   public IntPair(int major, int minor) {
      this.major = major;
      this.minor = minor;
   }

   public int major;
   public int minor;
   private AbstractSource owner;
   private ToggleSetting setting;
}
