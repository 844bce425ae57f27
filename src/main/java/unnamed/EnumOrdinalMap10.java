package unnamed;

/**
 * Maps a SettingKey ordinal to a case number from 1 to 10. Unlisted ordinals stay 0.
 */
public final class EnumOrdinalMap10 {
   public static int[] ordinalMap = new int[SettingKey.values().length];

   static {
      // Each entry is guarded separately, so a constant missing at runtime leaves only its own
      // slot at 0.
      try {
         ordinalMap[SettingKey.OPTION_1.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[SettingKey.OPTION_2.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[SettingKey.OPTION_3.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[SettingKey.OPTION_4.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[SettingKey.OPTION_5.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[SettingKey.OPTION_6.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[SettingKey.OPTION_7.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[SettingKey.OPTION_8.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[SettingKey.OPTION_9.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinalMap[SettingKey.OPTION_10.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
   }
}
