/*
 * Represents a priority level from 0 to 3. The constructor rejects values outside that range.
 * Equality and hashing depend only on the level. The static initializer builds one instance per
 * level, but only the level-0 instance is kept, in NONE.
 */
package unnamed;

public final class Priority {
   private ResourceHolder tag;
   public static Priority NONE;
   private static int HIGHEST = 3;
   private int value;
   private static Priority FIRST;
   private static int HIGH = 2;
   private static int LOWEST = 0;
   private static Priority MAX;
   private static int LOW = 1;
   private static Priority MEDIUM;

   private Priority(int value) {
      // The value is assigned before the range check, but an out-of-range value still aborts
      // construction with IllegalArgumentException.
      this.value = value;
      if(value < LOWEST || value > HIGHEST) {
         throw new IllegalArgumentException(StringConstants.stringTable[982]);
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = false;
      if(other instanceof Priority) {
         Priority priority = (Priority)other;
         equal = priority.value == this.value;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // The hash is the level itself, 0 to 3, so equal priorities always hash alike.
      return this.value;
   }

   static {
      // The level constants have initializers above this block, so they are already set when it
      // runs.
      new Priority(LOW);
      new Priority(HIGH);
      NONE = new Priority(LOWEST);
      new Priority(HIGHEST);
   }
}
