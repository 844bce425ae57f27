/*
 * Holds ScreenState items and prints them as a report: fixed header text, then each item's
 * toString followed by a separator, or a placeholder when the list is empty, then fixed closing
 * text.
 */
package unnamed;

import java.util.LinkedList;

public final class EntryList {

	public final String toString() {
		StringBuffer sb = new StringBuffer(100);
		sb.append(StringTable2.strings[573]);
		sb.append(MessageTable.strings[212]);
		sb.append(MessageTable.strings[213]);
		sb.append(MessageTable.strings[214]);
		sb.append(MessageTable.strings[215]);

		if (size() > 0) {
			for (int i = 0; i < size(); i++) {
				sb.append(get(i).toString());
				sb.append(StringTable5.stringTable[553]);
			}
		} else {
			sb.append(MessageTable.strings[216]);
		}

		sb.append(StringTable2.strings[573]);
		sb.append(MessageTable.strings[212]);
		return sb.toString();
	}

	public final ScreenState get(int i) {
		// LinkedList throws IndexOutOfBoundsException for an index outside 0 to size() - 1.
		return (ScreenState) items.get(i);
	}

	public final int size() {
		return items.size();
	}

	private LinkedList items = new LinkedList();

	private LeavesBaseBlock toggleBlock;
}
