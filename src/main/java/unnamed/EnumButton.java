/*
 * A fixed 120 by 20 menu button for one option. Its id is the option's ordinal, and its label is
 * the translated option key plus a separator and the option's current value.
 */
package unnamed;

public final class EnumButton extends MenuButton {
   public OptionType option = null;

   public EnumButton(OptionType par1EnumOptions, int par2, int par3, int par4, int par5) {
      super(par1EnumOptions.ordinal(), par2, par3, 120, 20, describe(par1EnumOptions));
      this.option = par1EnumOptions;
   }

   public static String describe(OptionType par0) {
      String s1 = UpdateInfo.translate(par0.key, new Object[0]) + StringTable2.strings[98];
      OptionType options = par0;
      // EnumSwitchMap5 turns the ordinal into a case number, and cases 1 to 11 each read one
      // ConfigFlags value. Each value is translated, described as a state, or appended through
      // getValue, and all other options fall back to ConfigFlags.describe.
      switch(EnumSwitchMap5.ordinalMap[par0.ordinal()]) {
      case 1:
         return s1 + Direction2.translate(ConfigFlags.FLAG_1);
      case 2:
         return s1 + Direction2.translate(ConfigFlags.FLAG_2);
      case 3:
         return s1 + Direction2.translate(ConfigFlags.FLAG_3);
      case 4:
         return s1 + Direction2.describeState(ConfigFlags.FLAG_4);
      case 5:
         return s1 + Direction2.describeState(ConfigFlags.FLAG_5);
      case 6:
         return s1 + Direction2.translate(ConfigFlags.FLAG_6);
      case 7:
         return s1 + Direction2.translate(ConfigFlags.FLAG_7);
      case 8:
         return s1 + ConfigFlags.FLAG_8.getValue();
      case 9:
         return s1 + ConfigFlags.FLAG_9.getValue();
      case 10:
         return s1 + Direction2.translate(ConfigFlags.FLAG_10);
      case 11:
         return s1 + Direction2.translate(ConfigFlags.FLAG_11);
      default:
         return s1 + ConfigFlags.describe(par0);
      }
   }
}
