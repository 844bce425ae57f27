/*
 * Turns one configuration word into a level (default 1) and an enabled flag (default false). Five
 * words are recognised; any other word logs a warning and keeps the defaults.
 */
package unnamed;

public final class ModeParser {
   public int level;
   public boolean enabled;

   public ModeParser(String value) {
      // The defaults are set before matching, so each branch changes only what differs from them.
      this.level = 1;
      this.enabled = false;
      if (value.equals(CommonStrings.literals[755])) {
         this.level = 4;
      } else if (value.equals(CommonStrings.literals[731])) {
         this.level = 2;
      } else if (value.equals(CommonStrings.literals[726])) {
         this.enabled = true;
      } else if (value.equals(CommonStrings.literals[721])) {
         this.level = 4;
         this.enabled = true;
      } else if (value.equals(CommonStrings.literals[723])) {
         this.level = 2;
         this.enabled = true;
      } else {
         // The unknown value is logged, and the level stays 1 and enabled stays false.
         ConfigFlags.logWarning(AttributeStrings.strings[666] + value);
      }

   }
}
