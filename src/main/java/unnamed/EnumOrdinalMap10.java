/*
 * Builds, once when the class initializes, a static table that turns an OptionType into a case
 * number through ordinalMap[value.ordinal()].
 */
package unnamed;

/**
 * Maps a OptionType ordinal to a case number from 1 to 10. Unlisted ordinals stay 0.
 */
public final class EnumOrdinalMap10 {
   /**
    * Sized from values() so every ordinal is a valid index, and Java fills it with 0 before the
    * block below runs.
    */
   public static int[] ordinalMap = new int[OptionType.values().length];

   static {
      // Each assignment has its own catch, so if a constant is missing at run time only its entry
      // stays 0 and the rest are still filled.
      try {
         ordinalMap[OptionType.OPTION_1.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[OptionType.OPTION_2.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[OptionType.OPTION_3.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[OptionType.OPTION_4.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[OptionType.OPTION_5.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[OptionType.OPTION_6.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[OptionType.OPTION_7.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[OptionType.OPTION_8.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[OptionType.OPTION_9.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[OptionType.OPTION_10.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
   }
}
