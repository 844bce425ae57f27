/*
 * Pairs a name with a long value. Equality and hash code depend only on the value, so instances
 * with different names but equal values compare equal. toString shows the name with the value in
 * parentheses.
 */
package unnamed;

public final class NamedValue3 {
   private Angles kind;
   private String description;
   private CommandException2 owner;
   private ClassLoaderHolder extra;
   private RoomPiece4 tag;
   private String text;
   private long value;
   private String name;
   private ButtonListScreen2 reference;

   /**
    * Only name and value are kept; info and detail are not stored.
    */
   public NamedValue3(String name, String info, long value, String detail) {
      this.name = name;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof NamedValue3)) {
         return false;
      } else {
         NamedValue3 that = (NamedValue3)other;
         // The same instance is always equal; otherwise equality reduces to matching values.
         if (this != that && this.value != that.value) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return StringTable3.strings[966] + this.name + '(' + this.value + ')';
   }
}
