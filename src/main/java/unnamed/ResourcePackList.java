/*
 * A list widget of resource entries whose selected row shows up and down arrows for reordering.
 * drawSlot reads the mouse position over those arrows and records it in buttonState.
 * elementClicked reads buttonState later, so a row can only move after it has been drawn under the
 * mouse. Clicking a row away from the arrows removes it from this list. It also searches the
 * screen's directory tree for the archive the entry came from and hands the entry back to the
 * owning screen's lists.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public final class ResourcePackList extends TextListWidget
{

	/**
	 * Screen whose search-text state decides where a removed entry is put back.
	 */
	private FolderWatchScreen folderScreen;
	/**
	 * Written by drawSlot on hover and read by elementClicked; NONE makes a click remove the row.
	 */
	private ArrowState buttonState;

	private static ResourceLocation arrowTexture = new ResourceLocation(ApiStrings.strings[909]);
	private LiquidBlock liquidBlock;
	/**
	 * Depth-first search for the node named like folder f; the search stops at the first matching
	 * node, so its children are not visited.
	 */
	private void scanNode(ResourceNode n, File f, FileResourceEntry entry) {
		if (n.name.equals(f.getName())) {
			// While a search is active, the entry is only re-shown if the node already holds it.
			if (folderScreen.hasSearchText()) {
				if (n.entries.contains(entry)) {
					owner4.addVisible(entry);
				}
			} else {
				if (!n.entries.contains(entry)) {
					n.entries.add(entry);
				}

				// Re-sorts even when the entry was already present, so the node's list stays
				// ordered.
				FolderWatchScreen.sortEntries(n.entries);
			}

		} else {
			for (ResourceNode rn : n.children)
				scanNode(rn, f, entry);
			}
	}

	/**
	 * Walks f recursively; listFiles returns null for a non-directory, and requireNonNull then
	 * throws. An archive matches when its file name and its loaded instance both equal the entry.
	 */
	private void scanFolder(File f, FileResourceEntry entry) {
		for (File f2 : Objects.requireNonNull(f.listFiles())) {
			if (PluginLoader.isPluginArchive(f2)) {
				if (f2.getName().equals(entry.getResourceName())) {
					Optional<FileResourceEntry> op = PluginLoader.loadPluginInstance(f2);

					if (op.isPresent()) {
						if (op.get().equals(entry)) {
							for (ResourceNode n : Collections.unmodifiableList(folderScreen.fileEntries)) {
								scanNode(n, f, entry);
							}

						}
					}
				}
			} else if (PluginLoader.isCandidateDirectory(f2))
				scanFolder(f2, entry);
		}
	}

	/**
	 * Acts on whatever buttonState the last drawSlot call left.
	 */
	@Override
	public final void elementClicked(int index)
	{
		// Out-of-range indices are ignored.
		if (index < 0 || index >= super.getItemCount()) {
			return;
		}

		switch (buttonState) {
		case UP:
			// Moving the first row up, or the last row down, does nothing.
			if (index - 1 >= 0) {
				Collections.swap(entries, index, index - 1);
			}
			break;
		case DOWN:
			if (index + 1 < super.getItemCount()) {
				Collections.swap(entries, index, index + 1);
			}
			break;
		default:
			// Only archives directly in the root directory go to the owner's lists; those in
			// subfolders go through scanFolder to the matching folder node.
			final FileResourceEntry entry = entries.get(index);

			FileResourceEntry e = entry;

			ResourcePackList listResourcePacks = this;
			for (File f : Objects.requireNonNull(listResourcePacks.renderer.dataEntries.directory.listFiles())) {
				if (PluginLoader.isPluginArchive(f)) {
					if (f.getName().equals(e.getResourceName())) {
						Optional<FileResourceEntry> op = PluginLoader.loadPluginInstance(f);

						if (op.isPresent()) {
							if (op.get().equals(e)) {
								if (listResourcePacks.folderScreen.hasSearchText())
									listResourcePacks.owner4.addVisible(e);
								else {
									FolderWatchScreen owner = listResourcePacks.owner4;
									// Without a search, the entry is added only if it is absent
									// and nothing is selected, then kept sorted.
									if (!owner.matchingEntries.contains(e) && owner.selectedEntry == null) {
										owner.matchingEntries.add(e);
										FolderWatchScreen.sortEntries(owner.matchingEntries);
									}
								}
							}

						}
					}
				} else if (PluginLoader.isCandidateDirectory(f))
					listResourcePacks.scanFolder(f, e);
			}

			// The row is removed even if no matching archive was found.
			entries.remove(entry);
			break;
		}
	}

	@Override
	public final void drawSlot(int index, int x, int y, int height, int mouseX, int mouseY, boolean selected)
	{
		if (selected) {
			Gui.drawColoredRect(this.left, y - 1, x + 1, y + height + 3, -2134851392);
			// Resets the colour after the highlight fill so it does not carry into the row drawn
			// next.
			GLStateTracker.resetColor(1f, 1f, 1f, 1f);
		}

		super.drawSlot(index, x, y, height, mouseX, mouseY, selected);

		if (selected) {
			GLStateTracker.resetColor(1f, 1f, 1f, 1f);

			renderer.handler.bindTexture(arrowTexture);
			// The arrows sit in a 40-pixel strip left of x. For height 36, rows y to y+15 are the
			// up half and the rest is the down half.
			if (x - 40 <= mouseX && mouseX < x) {
				if (y <= mouseY && mouseY < y + height / 2 - 2) {
					// The first row has no up arrow, so a stale DOWN state is cleared instead.
					if (index == 0) {
						if (buttonState == ArrowState.DOWN) {
							buttonState = ArrowState.NONE;
						}
					} else {
						buttonState = ArrowState.UP;
						// The texture row at v=32 is drawn for the arrow under the mouse; v=0 is
						// the idle arrow.
						Gui.drawTexturedRect(x - 40, y, 96.0F, 32.0F, 32, 32, 256.0F, 256.0F);
					}

					if (index != super.getItemCount() - 1) {
						Gui.drawTexturedRect(x - 40, y, 64.0F, 0.0F, 32, 32, 256.0F, 256.0F);
					}
				} else {
					if (index != 0) {
						Gui.drawTexturedRect(x - 40, y, 96.0F, 0.0F, 32, 32, 256.0F, 256.0F);
					}

					if (index != super.getItemCount() - 1) {
						buttonState = ArrowState.DOWN;
						Gui.drawTexturedRect(x - 40, y, 64.0F, 32.0F, 32, 32, 256.0F, 256.0F);
					} else if (buttonState == ArrowState.UP) {
						buttonState = ArrowState.NONE;
					}
				}
			} else {
				// Outside the strip a click must remove the row, not move it.
				buttonState = ArrowState.NONE;
				if (index != 0) {
					Gui.drawTexturedRect(x - 40, y, 96.0F, 0.0F, 32, 32, 256.0F, 256.0F);
				}

				if (index != super.getItemCount() - 1) {
					Gui.drawTexturedRect(x - 40, y, 64.0F, 0.0F, 32, 32, 256.0F, 256.0F);
				}
			}
		}
	}

	public ResourcePackList(FolderWatchScreen screen, int width, int height, int top, int bottom, int slotHeight, List<FileResourceEntry> t)
	{
		// The superclass receives a fixed slot height of 36.
		super(screen, width, 32, top, bottom, 36, UpdateInfo.translate(ApiStrings.strings[911]), t);
		this.folderScreen = screen;
		this.buttonState = ArrowState.NONE;
	}
}
