/*
 * A ScrollableList whose title is a translated table entry with no arguments; the constructor only
 * forwards to the superclass.
 */
package unnamed;

import java.util.List;

public final class RangedList extends ScrollableList {

	@Override
	public final String getTitle() {
		return UpdateInfo.translate(GuiStringTable.strings[911], new Object[0]);
	}

	public RangedList(final GameClient w, final int f, final int y, final List<String> strings) {
		super(w, f, y, strings);
	}

	private FrameData frameData;

	private InstantPotion instantPotion;

	private GameAccess gameAccess;
}
