/*
 * Maps a text value onto an integer from 0 to 8 by comparing its trimmed lower-case form with
 * fixed string-table entries, and gives 1 for null or unmatched input.
 */
package unnamed;

public class ValueParser2 
{
	private PotionDrinkingMonster renderHolder;
	private ImageScaler configHolder;
	private FlagValue flagHolder;
	private TitleScreen sizeHolder;
	private GlassBottleItem blockHolder;
	private NameValue nameHolder;
	private StringTag3 stateHolder;
	private OperatingSystem typeHolder;
	private ClassNameCallable mapHolder;
	private static int zeroValue = 0;
	private static int minDepth = 3;
	private static int defaultDepth = 5;
	private static int maxDepth = 7;
	private static int minCount = 1;
	private static int altCount = 2;
	private static int defaultCount = 4;
	private static int maxCount = 6;
	private static int defaultWidth = 8;
	private static int defaultFlag = 1;
	
	/**
	 * Parse the given value to an integer
	 */
	public static int parseValue(String str)
	{
		// Null gets the same result as unmatched text, but without a warning.
		if (str == null)
			return 1;
		
		// toLowerCase uses the default locale, and trimming lets padded input such as " x " match
		// the same entry as "x".
		str = str.toLowerCase().trim();
		
		// Entries are tested in order and the first match wins, so a text found in two entries
		// maps to the earlier value.
		if (str.equals(ConstantStrings.strings[920]))
			return 0;
		if (str.equals(CommonStrings.strings[201]))
			return 1;
		if (str.equals(ConstantStrings.strings[921]))
			return 2;
		if (str.equals(ConstantStrings.strings[922]))
			return 3;
		if (str.equals(ConstantStrings.strings[923])) 
			return 4;
		if (str.equals(ConstantStrings.strings[924])) 
			return 5;
		if (str.equals(ConstantStrings.strings[395]))
			return 6;
		if (str.equals(StringTable2.strings[490])) 
			return 7;
		if (str.equals(ConstantStrings.strings[910])) 
			return 8;

		// Unmatched text is logged with the value appended and then falls back to 1.
		Config2.logWarning(ConstantStrings.strings[925] + str);
		return 1;
	}
}
