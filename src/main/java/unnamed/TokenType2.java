/*
 * Holds a fixed set of nine named token types, built once from shared string tables, and indexes
 * them both by array and by a name map filled in the static block.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TokenType2 {
   public String name;
   private static long serialVersionUID = -4275827753626456547L;
   /**
    * Names come from the string tables by index; the constants are built before the static block
    * runs because it follows all field initializers.
    */
   private static TokenType2 TAG_EPSILON = new TokenType2(LocalizedStrings.strings[494]);
   private static TokenType2 TAG_ZETA = new TokenType2(CommonStrings.literals[133]);
   private static TokenType2[] values;
   private static TokenType2 TAG_ETA = new TokenType2(CommonStrings.literals[134]);
   private static TokenType2 TAG_BETA = new TokenType2(CommonStrings.literals[131]);
   private static TokenType2 TAG_DELTA = new TokenType2(CommonStrings.literals[135]);
   private static TokenType2 TAG_ALPHA = new TokenType2(CommonStrings.literals[136]);
   private static Map lookup;
   private static TokenType2 TAG_GAMMA = new TokenType2(LocalizedStrings.strings[989]);
   private static TokenType2 TAG_IOTA = new TokenType2(CommonStrings.literals[137]);
   private static TokenType2 TAG_THETA = new TokenType2(CommonStrings.literals[138]);

   // names are compared by reference
   public final boolean equals(Object other) {
      boolean equal = false;
      if(other instanceof TokenType2) {
         TokenType2 that = (TokenType2)other;
         // Two instances with equal text but distinct String objects are not equal here, while
         // hashCode still uses the text, so equal objects keep equal hashes.
         if(this.name == that.name) {
            equal = true;
         }
      }

      return equal;
   }

   public final String toString() {
      return this.name;
   }

   private TokenType2(String name) {
      this.name = name;
   }

   public final int hashCode() {
      return this.name.hashCode();
   }

   static {
      // The array order fixes the position of each constant in values.
      TokenType2[] all = new TokenType2[]{TAG_EPSILON, TAG_ZETA, TAG_ETA, TAG_BETA, TAG_DELTA, TAG_ALPHA, TAG_GAMMA, TAG_IOTA, TAG_THETA};
      values = all;
      lookup = new HashMap();

      for(int index = 0; index < values.length; ++index) {
         // The map compares keys by String content; if two constants had the same name text, the
         // later one would replace the earlier.
         lookup.put(values[index].name, values[index]);
      }

   }
}
