package unnamed;

/**
 * The case numbers EnumButton.describe switches on, by OptionType ordinal; an option not set here
 * stays 0 and takes the default case. Which options take cases 1 to 11 follows ConfigFlags.FLAG_1
 * to FLAG_11; which options those switches belong to the tree does not say, so none is set.
 */
public final class EnumSwitchMap5 {
   public static int[] ordinalMap = new int[OptionType.values().length];
}
