package unnamed;

import java.util.Locale;

/**
 * The game's difficulty, stored and sent by id (0 to 3).
 */
public enum Difficulty {
   PEACEFUL(0),
   EASY(1),
   NORMAL(2),
   HARD(3);

   public final int id;
   /** The translation key: the options key followed by the lower-case name. */
   public final String displayName;

   private Difficulty(int id) {
      this.id = id;
      this.displayName = ConstantStringTable.stringTable[788] + '.' + this.name().toLowerCase(Locale.ROOT);
   }

   /**
    * Ids past 3 wrap around, so a stored byte always gives a difficulty.
    */
   public static Difficulty fromId(int id) {
      Difficulty[] all = values();
      return all[id % all.length];
   }
}
