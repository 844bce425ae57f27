/*
 * Shows timed notifications as boxes stacked at the right edge of the screen, each with text, an
 * optional icon and a bar that fills as its time runs out. addNotification sets a duration of at
 * least 2000 ms and picks an entry type from the type string. It also gives each existing entry a
 * new target height above the new one. updateNotifications runs on EntityHolder2 events: it slides
 * each entry towards its target and removes expired entries, moving the ones above down into the
 * gap. render runs on ValueHolder events and draws from the same list.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.lwjgl.opengl.GL11;

public final class NotificationOverlay2 extends Widget2 {

	/**
	 * Newest entry is last; the copy-on-write list lets updateNotifications remove entries while
	 * its loop walks a snapshot.
	 */
	private List<ArchiveEntry> notifications;

	public final void render(final ValueHolder value) {
		for (final ArchiveEntry notification : this.notifications) {
			final ZoomScaler zoom = value.value;
			// Boxes end 5 pixels in from the scaled width; text starts a further 5 in, at
			// rightSideX - 5 - textW.
			final int rightSideX = zoom.width - 5;
			final FontRenderer4 font = Launcher.getInstance().fontRenderer;
			final float textW = font.getStringWidth(notification.entryName);
			// Plain entries pad the text by 10 pixels, icon entries by 30 to fit the icon:
			// 80-pixel text gives 90 versus 110.
			final int entryW = (int) ((notification.entryType == EntryType.PLAIN) ? (textW + 10.0f) : (textW + 30.0f));
			Gui.drawRect(rightSideX - entryW, notification.dataOffset, rightSideX, notification.dataOffset + notification.headerLength, -1358954496);
			switch(notification.entryType) {
				case OPAQUE_ICON:{
					GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
					// The x works out to 4 pixels inside the box's left edge, and the y is 4 below
					// its top.
					Draw.drawTexture(new ResourceLocation(StringTable5.stringTable[198]), 6.0f, rightSideX - 5 - entryW + 9, notification.dataOffset + 4);
					// A half-pixel-wide divider between icon and text, inset 4 from the box's top
					// and bottom.
					Gui.drawRect(rightSideX - 5 - textW - 4.5f, notification.dataOffset + 4, rightSideX - 5 - textW - 4.0f, notification.dataOffset + notification.headerLength - 4, -1342177281);
					break;
				}
				case FADED_ICON:{
					GL11.glColor4f(1.0f, 1.0f, 1.0f, 0.65f);
					Draw.drawTexture(new ResourceLocation(StringConstants.stringTable[642]), 6.0f, rightSideX - 5 - entryW + 9, notification.dataOffset + 4);
					Gui.drawRect(rightSideX - 5 - textW - 4.5f, notification.dataOffset + 4, rightSideX - 5 - textW - 4.0f, notification.dataOffset + notification.headerLength - 4, -1342177281);
					break;
				}
			}
			// update the timer
			long timerWidth = notification.size - (notification.timestamp + notification.size - System.currentTimeMillis());
			if (timerWidth > notification.size) {
				timerWidth = notification.size;
			}
			if (timerWidth < 0L) {
				timerWidth = 0L;
			}
			// Elapsed fraction times text width; with size 4000, 1000 ms elapsed and textW 80, the
			// bar is 20 pixels.
			final float progressW = textW * ((timerWidth / (float) notification.size * 100.0f) / 100.0f);
			// draw the progress bar
			Gui.drawRect(rightSideX - 5 - textW, notification.dataOffset + notification.headerLength - 4.4f, rightSideX - 5 - textW + textW, notification.dataOffset + notification.headerLength - 4, 812017254);
			// The filled part is drawn over the full-width track from the same left edge, both in
			// a 0.4-pixel strip ending 4 above the box bottom.
			Gui.drawRect(rightSideX - 5 - textW, notification.dataOffset + notification.headerLength - 4.4f, rightSideX - 5 - textW + progressW, notification.dataOffset + notification.headerLength - 4, -1878982912);
			// Plain text sits 2 below the box top, icon entries 4.
			font.drawString(notification.entryName, rightSideX - 5 - textW, notification.dataOffset + ((notification.entryType == EntryType.PLAIN) ? 2 : 4), -1);
		}
	}

	public final void showNotification(String type, String message, long time) {
		this.addNotification(type, message, time);
	}

	public final void addNotification(String type, String message, long time) {
		final ZoomScaler res = new ZoomScaler(this.game, this.game.displayWidth, this.game.displayHeight);
		// Shorter durations are raised to 2000 ms.
		if (time < 2000L) {
			time = 2000L;
		}
		// String.replaceAll treats the first table entry as a regular expression.
		message = message.replaceAll(StringTable2.stringTable[780], StringTable2.stringTable[781]);
		final EntryType entryType;
		// Matching ignores case; any other type is PLAIN, and a null type throws
		// NullPointerException.
		final String lowerType = type.toLowerCase();
		if (lowerType.equals(StringTable2.stringTable[160])) {
			entryType = EntryType.OPAQUE_ICON;
		} else if (lowerType.equals(ConstantStringTable.stringTable[249])) {
			entryType = EntryType.FADED_ICON;
		} else {
			entryType = EntryType.PLAIN;
		}
        final ArchiveEntry entry = new ArchiveEntry(this, this, res, entryType, message, time);
        // Stacks existing entries above the new one, newest nearest, with 2-pixel gaps. If the new
        // entry targets 300 and is 20 high, the previous newest targets 278, and a 20-high one
        // before it 256. Zeroing compressionMethod restarts each slide at its slowest speed.
        int writeOffset = entry.localHeaderOffset - entry.headerLength - 2;
        for (int i = this.notifications.size() - 1; i >= 0; --i) {
            final ArchiveEntry instance;
            (instance = this.notifications.get(i)).compressionMethod = 0;
            instance.localHeaderOffset = writeOffset;
            writeOffset -= 2 + instance.headerLength;
        }
        // The entry is added after the loop, so the loop does not give it a new target.
        this.notifications.add(entry);
	}

	public final void onStart(final StateHolder2 holder) {
		System.currentTimeMillis();
	}

	public final void updateNotifications(final EntityHolder2 holder) {
		for (final ArchiveEntry notification : this.notifications) {
			// slide towards the target offset, moving faster each tick
			if (notification.localHeaderOffset != -1) {
				final ArchiveEntry archiveEntry = notification;
				++archiveEntry.compressionMethod;
				// The step is ticks squared over 35: 0.03 at tick 1, 0.71 at tick 5, 2.86 at tick
				// 10. The int casts truncate, so for positive offsets a decreasing move advances
				// at least 1 each tick. An increasing move stalls until tick 6, when the step
				// first passes 1.
				final float toNudge = notification.compressionMethod * (notification.compressionMethod / 5.0f) / 7.0f;
				if (notification.dataOffset > notification.localHeaderOffset) {
					// A step that would pass the target snaps onto it and clears the target.
					if (notification.dataOffset - toNudge < notification.localHeaderOffset) {
						notification.dataOffset = (int) notification.localHeaderOffset;
						notification.localHeaderOffset = -1;
					}
					else {
						notification.dataOffset = (int) (notification.dataOffset - toNudge);
					}
				}
				else if (notification.dataOffset < notification.localHeaderOffset) {
					if (notification.dataOffset + toNudge > notification.localHeaderOffset) {
						notification.dataOffset = (int) notification.localHeaderOffset;
						notification.localHeaderOffset = -1;
					}
					else {
						notification.dataOffset = (int) (notification.dataOffset + toNudge);
					}
				}
				else if (notification.dataOffset == notification.localHeaderOffset) {
					notification.localHeaderOffset = -1;
				}
			}
			// The entry expires once timestamp plus size is not after now, so size acts as the
			// duration in milliseconds.
			if (notification.timestamp + notification.size - System.currentTimeMillis() <= 0L) {
				// let the entries above the expired one move into its place
				int writeOffset = notification.dataOffset;
				for (int i = this.notifications.size() - 1; i >= 0; --i) {
					final ArchiveEntry instance = this.notifications.get(i);
					if (instance.dataOffset < notification.dataOffset) {
						instance.compressionMethod = 0;
						instance.localHeaderOffset = writeOffset;
						writeOffset = instance.dataOffset;
					}
				}
				this.notifications.remove(notification);
			}
		}
	}

	public NotificationOverlay2() {
		super(StringConstants.stringTable[572]);
		System.currentTimeMillis();
		// The list is created before the handlers that read it are registered.
		this.notifications = new CopyOnWriteArrayList<ArchiveEntry>();
        this.addListener(StateHolder2.class, this::onStart);
        this.addListener(EntityHolder2.class, this::updateNotifications);
        this.addListener(ValueHolder.class, this::render);
        this.setVisible(true);

	}
}
