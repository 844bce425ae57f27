/*
 * Scrollable panel, always 370 wide, with one button per entry of the launcher's shared
 * screenTitle list, followed by an icon-and-text link and an open-folder button. reloadFiles
 * rebuilds the buttons on a background thread, first adding files from a per-profile directory
 * that are not yet listed. render lays out the rows and recomputes contentLength. mouseClicked
 * reuses that contentLength for its hit boxes, so clicks follow the most recent frame. Clicks go
 * first to the open button, then to a row, then to the link, then to the scroll bar.
 */
package unnamed;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class FileListScreen extends ScrollBarWidget {

	private StatusBar statusBar;
	private StaminaGauge scrollBar;
	private PathNavigator2 header;
	private MenuButton4 openButton;

	/**
	 * reloadFiles replaces this list in a single assignment; render reads the reference once, so a
	 * swap during a frame leaves that frame's list unchanged.
	 */
	public List<ListEntryButton> entries = new ArrayList<>();
	private int backgroundColor;
	private ResourceLocation icon = new ResourceLocation(StringTable5.strings[940]);

	@Override
	public final boolean isHovered(Widget2 parent) {
		return true;
	}

	public final void reloadFiles() {
		new Thread(() -> {
			List<ListEntryButton> list = new ArrayList<>();
			File configDir = new File(GameClient.getInstance().gameDir + File.separator + StringTable2.strings[753] + File.separator + StringTable2.strings[754] + StringTable2.strings[755] + StringTable2.strings[584] + Launcher.getInstance().profileName + File.separator + StringTable2.strings[759]);
			// When the directory is missing, only entries already in screenTitle are shown.
			if (configDir.exists()) {
				// register files found on disk that are not listed yet
				for (File file : configDir.listFiles()) {
					if (!file.getName().endsWith(StringTable2.strings[761])) {
						continue;
					}
					JsonUtils elem = null;
					for (JsonUtils elem2 : Launcher.getInstance().screenTitle) {
						// Names are matched case-insensitively against entry name plus suffix;
						// files with no match become new entries.
						if (file.getName().equalsIgnoreCase(elem2.asString() + StringTable2.strings[761])) {
							elem = elem2;
						}
					}
					if (elem == null) {
						// This adds to the launcher's shared list from the background thread.
						Launcher.getInstance().screenTitle.add(new JsonUtils(file.getName().replace(StringTable2.strings[761], StringTable2.strings[29]), false));
					}
				}
			}
			for (JsonUtils entry : Launcher.getInstance().screenTitle) {
				list.add(new ListEntryButton(this, backgroundColor, entry, this.scale));
			}
			// Entries named strings[760] sort first: o1 special and o2 not gives
			// Boolean.compare(false,true) = -1. All others sort by ascending index.
			list.sort((o1, o2) -> {
				boolean special1 = o1.entry.asString().equalsIgnoreCase(StringTable2.strings[760]);
				boolean special2 = o2.entry.asString().equalsIgnoreCase(StringTable2.strings[760]);
				if (special1 || special2) {
					return Boolean.compare(special2, special1);
				}
				return Integer.compare(o1.entry.index, o2.entry.index);
			});
			entries = list;
		}).start();
	}

	public FileListScreen(float scale, int x, int y, int width, int height) {
		// The width argument is ignored.
		super(scale, x, y, 370, height);
		this.backgroundColor = 0xFF4280F4;
		// This placement is overwritten in every render by setBounds.
		this.openButton = new MenuButton4(Launcher.getInstance().fontRenderer, null, StringTable5.strings[941], this.posX + 370 - 120, this.y + height + 4, 110, 28, 0xFF4280F4, scale);
		this.reloadFiles();
	}

	@Override
	public final void drawContent(Widget2 parent) {
	}

	@Override
	public final void render(int mouseX, int mouseY, float partialTicks) {
		Draw.drawRoundedRect(this.posX, this.y, this.posX + this.width, this.y + this.height + 2, 8, ClientSettings.interfaceCompact.isEnabled() ? Colors.valueY : Colors.valueN);
		int i = 0;
		this.handleScroll(mouseX, mouseY);
		// contentLength starts at 15 and grows by each row height. For example, three 18-high rows
		// give 69; the link row then adds 10, for 79.
		this.contentLength = 15;
		List<ListEntryButton> shown = this.entries;
		for (i = 0; i < shown.size(); ++i) {
			ListEntryButton entry = shown.get(i);
			// Rows sit 18 apart: row 2 starts at y + 40.
			entry.setBounds(this.posX + 4, this.y + 4 + i * 18, this.width - 12, 18);
			entry.offsetX = this.scrollOffset;
			entry.render(mouseX, mouseY, partialTicks);
			this.contentLength += entry.height;
		}
		// Hit boxes compare raw mouse coordinates with layout coordinates times scale, shifted
		// by scrollOffset.
		boolean hovering = mouseX > (this.posX + this.width - 92) * this.scale && mouseX < (this.posX + this.width - 6) * this.scale && mouseY > (this.y + this.contentLength - 10 + this.scrollOffset) * this.scale && mouseY < (this.y + this.contentLength + 3 + this.scrollOffset) * this.scale;
		GL11.glColor4f(hovering ? 0.0f : 0.25f, hovering ? 0.8f : 0.25f, hovering ? 0.0f : 0.25f, 0.65f);
		Draw.drawIcon(this.icon, 3.5f, this.posX + this.width - 15, (float) this.y + (float) this.contentLength - 6.5f);
		String str = (hovering ? StringTable5.strings[942] : StringTable2.strings[29]) + StringTable5.strings[943];
		Launcher.getInstance().fontRenderer.drawString(str, this.posX + this.width - 17 - Launcher.getInstance().fontRenderer.getStringWidth(str), (float) this.y + (float) this.contentLength - 7.5f, hovering ? 0x7F007F00 : ClientSettings.interfaceCompact.isEnabled() ? Colors.aggressive : Colors.valueV);
		this.contentLength += 10;
		this.openButton.offsetX = this.scrollOffset;
		// The button sits directly below the link row, at the final contentLength.
		this.openButton.setBounds(this.posX + this.width - 130, this.y + this.contentLength, 125, 20);
		this.openButton.render(mouseX, mouseY, partialTicks);
		this.drawScrollBar(mouseX, mouseY);
	}

	@Override
	public final void mouseClicked(int mouseX, int mouseY, int button) {
		// A click on the button is consumed whether or not the folder opens; failures are only
		// printed.
		if (this.openButton.contains(mouseX, mouseY)) {
			GameClient.getInstance().blockPos.spawnParticle(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0f));
			try {
				Desktop.getDesktop().open(ProfileStore.getFolder());
				return;
			} catch (IllegalArgumentException | IOException exception) {
				exception.printStackTrace();
				return;
			}
		}
		for (ListEntryButton entry : this.entries) {
			if (!entry.contains(mouseX, mouseY)) {
				continue;
			}
			entry.mouseClicked(mouseX, mouseY, button);
			return;
		}
		// render added 10 after its own test, so this range matches it. With contentLength C at
		// the time of that test, C+10-20 to C+10-7 equals C-10 to C+3.
		boolean hovering = mouseX > (this.posX + this.width - 92) * this.scale && mouseX < (this.posX + this.width - 6) * this.scale && mouseY > (this.y + this.contentLength - 20 + this.scrollOffset) * this.scale && mouseY < (this.y + this.contentLength - 7 + this.scrollOffset) * this.scale;
		if (hovering) {
			GameClient.getInstance().blockPos.spawnParticle(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0f));
			// Execution continues into the scroll-bar checks after this.
			GameClient.getInstance().setActiveScreen(new RenameScreen(EditorScreen.instance, this, this.backgroundColor, this.scale));
		}
		// scroll bar thumb size and position, relative to the visible height
		double trackHeight = this.height - 10;
		// thumbHeight reduces to trackHeight²/contentLength. For example, a height of 110 gives a
		// track of 100; with contentLength 200 the thumb is 50 high, and a scrollOffset of -40
		// moves it down by 20.
		double thumbRatio = trackHeight / this.contentLength * 100.0;
		double thumbHeight = thumbRatio * (trackHeight / 100.0);
		double thumbOffset = thumbRatio * ((double) this.scrollOffset / 100.0);
		boolean onThumb = mouseX > (this.posX + this.width - 9) * this.scale && mouseX < (this.posX + this.width - 3) * this.scale && mouseY > (this.y + 11 - thumbOffset) * this.scale && mouseY < (this.y + 8 + thumbHeight - thumbOffset) * this.scale;
		boolean onTrack = mouseX > (this.posX + this.width - 9) * this.scale && mouseX < (this.posX + this.width - 3) * this.scale && mouseY > (this.y + 11) * this.scale && mouseY < (this.y + 6 + trackHeight - 3.0) * this.scale;
		// This parses as (button == 0 && onTrack) || onThumb, so pressing any button on the thumb
		// starts a drag.
		if (button == 0 && onTrack || onThumb) {
			this.dragging = true;
		}
	}
}
