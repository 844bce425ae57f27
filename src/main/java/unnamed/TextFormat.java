/*
 * A registry of formats kept by index. Each constructor stores its instance in VALUES at
 * formatIndex, so a repeated index replaces the earlier entry and an index of 16 or more throws.
 * fromName searches VALUES by display name, ignoring case. The static fields and the static block
 * create indices 0, 1, 2, 3 and 8 and set their flags.
 */
package unnamed;

public class TextFormat {
	private CacheManager codeMap;
	private IntegerCache integerCache;
	/**
	 * VALUES must come before formatZero, because static initializers run in textual order and the
	 * constructor writes into VALUES.
	 */
	public static TextFormat[] VALUES = new TextFormat[16];
	public static TextFormat formatZero = new TextFormat(0,
			LocalizedStrings.stringTable[760], 1);
	/** The default, versioned type (formatZero), under the name the world info reads it by. */
	public static TextFormat aggressive = formatZero;
	public static TextFormat formatOne;
	public static TextFormat formatTwo;
	public static TextFormat formatThree;
	public static TextFormat formatEight;
	public String displayName;
	public int formatIndex;
	public int colorValue;
	public boolean flagA;
	public boolean flagB;
	public boolean flagC;

	public TextFormat(int formatIndex, String name) {
		// The two-argument form uses a colorValue of 0.
		this(formatIndex, name, 0);
	}

	public static TextFormat fromName(String name) {
		for (int i = 0; i < VALUES.length; i++) {
			if (VALUES[i] != null
					&& VALUES[i].displayName.equalsIgnoreCase(name)) {
				return VALUES[i];
			}
		}
		// Returns null when nothing matches, and also for a null name, since
		// equalsIgnoreCase(null) is false.
		return null;
	}

	public TextFormat(int formatIndex, String displayName, int colorValue) {
		this.displayName = displayName;
		this.colorValue = colorValue;
		// flagC starts true for every format, and only formatEight clears it in the static block.
		this.flagC = true;
		this.formatIndex = formatIndex;
		VALUES[formatIndex] = this;
	}

	public final String getFormattingCode() {
		return ErrorStrings.stringTable[986] + this.displayName;
	}

	static {
		formatZero.flagA = true;
		formatOne = new TextFormat(1, ErrorStrings.stringTable[988]);
		formatTwo = new TextFormat(2, ErrorStrings.stringTable[989]);
		formatThree = new TextFormat(3, ErrorStrings.stringTable[990]);
		formatThree.flagB = true;
		formatEight = new TextFormat(8, ErrorStrings.stringTable[991], 0);
		formatEight.flagC = false;
	}

	/** StringTable2.strings under the name the creative screen reads it by (slot 29, as the rest of the tree reads it). */
	public static String[] strings = StringTable2.strings;
}
