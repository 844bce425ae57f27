package unnamed;

import java.util.List;

/**
 * The left list of the pack screen (FolderOpenScreen): the packs found but not chosen. The right
 * list, of the chosen ones, is RangedList.
 */
public final class FolderEntryList extends ScrollableList {

	@Override
	public final String getTitle() {
		return UpdateInfo.translate(GuiStringTable.strings[910], new Object[0]);
	}

	public FolderEntryList(final GameClient client, final int width, final int height, final List entries) {
		super(client, width, height, entries);
	}
}
