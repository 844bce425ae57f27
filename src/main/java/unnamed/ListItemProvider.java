/*
 * Supplies extra text lines for buttons that carry slots, looking up up to ten numbered language
 * entries under the slot's key, and gives a fixed 300 by 94 box that moves below a row near the
 * top.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class ListItemProvider implements CaptureRegionProvider {

	private ListSource provider;

	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	public final Rectangle getBounds(GuiScreenHandler screen, int y) {
		int left = screen.width / 2 - 150;
		int top = screen.height / 6 - 7;
		// If y is in the upper band, the box moves 105 pixels down; e.g. height 240 gives top 33,
		// and y 100 moves top to 138.
		if (y <= top + 98) {
			top += 105;
		}

		return new Rectangle(left, top, left + 150 + 150 - left, top + 84 + 10 - top);
	}

	public static String[] collectLines(String basePrefix) {
		List lines = new ArrayList();

		// Reads at most ten numbered entries, stopping at the first missing one
		for (int index = 0; index < 10; ++index) {
			String line = LanguageLoader.lookup(basePrefix + LangKeys.values[833] + (index + 1), null);
			if (line == null) {
				break;
			}

			lines.add(line);
		}

		// An empty result becomes null instead of an empty array.
		return lines.size() > 0 ? (String[]) lines.toArray(new String[lines.size()]) : null;
	}

	@Override
	public String[] getLines(MenuButton button, int index) {
		if (!(button instanceof SlotProvider)) {
			return null;
		}

		OptionType slots = ((SlotProvider)button).getSlots();
		String[] lines = ListItemProvider.collectLines(slots.key);

		return lines;
	}
}
