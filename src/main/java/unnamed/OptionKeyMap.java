/*
 * Holds a static table, filled once when the class loads, that maps five string-pool entries to
 * the XML special characters for ampersand, apostrophe, angle brackets and quote.
 */
package unnamed;

import java.util.HashMap;

public final class OptionKeyMap extends JsonParser2 {
	private ItemTypeHolder itemType;
	private Angles angles;
	private QuickSortTask sorter;
	private FishingHook hook;
	private static HashMap<String, Character> charMap;
	
	static {
		// A capacity of 8 holds the five entries without the map resizing under the default load
		// factor.
		charMap = new HashMap<String, Character>(8);
		charMap.put(StringPool.strings[194], XmlConstants.ampersand);
		charMap.put(StringPool.strings[195], XmlConstants.apostrophe);
		charMap.put(StringPool.strings[196], XmlConstants.closeAngle);
		charMap.put(StringPool.strings[197], XmlConstants.openAngle);
		charMap.put(StringPool.strings[198], XmlConstants.quote);
	}
}
