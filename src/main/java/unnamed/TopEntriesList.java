/*
 * A non-modal slot screen that lists entries built from the launcher tracker's registered ids.
 * Each id goes through createById, null results are dropped, and each remaining object becomes a
 * NamedValue4 of the object, its name and its resource location. Clicking a non-null entry asks
 * the tracker to track that object for the current client player.
 */
package unnamed;

import java.util.Objects;
import java.util.stream.Collectors;

public final class TopEntriesList extends AbstractSlotScreen {

	private ConfigHolder3 sourceList;
	private PlayerInventoryContainer header;
	private AbstractToast entryMapper;
	private AbstractSkinPlayer skinPlayer;
	
	public TopEntriesList(int index) {
		// limit(8L) keeps at most the first eight non-null results, in the order of the registered
		// id stream.
		super(8, Launcher.getInstance().tracker.registeredIds.stream().map(Launcher.getInstance().tracker::createById).filter(Objects::nonNull).limit(8L).map((slot) -> {
			AbstractTask2 first = slot;
			String name = slot.name;
			AbstractTask2 second = slot;
			return new NamedValue4(slot, name, slot.resourceLocation);
		}).collect(Collectors.toList()));
		this.clickHandler = (entry) -> {
			if (entry != null) {
				Launcher options;
				SessionTracker registry = (options = Launcher.getInstance()).tracker;
				// The client player must be an AbstractSkinPlayer, or this cast throws
				// ClassCastException.
				AbstractSkinPlayer mainThread = (AbstractSkinPlayer) GameClient.getInstance().player;
				NamedValue4 current = entry;
				// The entry's value is cast back to the AbstractTask2 that the constructor stored
				// in it.
				registry.track(mainThread, (AbstractTask2) entry.value);
			}

		};
		
	}
	
	@Override
	public final boolean isModal() {
		return false;
	}
	
	@Override
	public final void renderWidgets(int entryHeight, int mouseXPosition, float screenWidth) {
		super.renderWidgets(entryHeight, mouseXPosition, screenWidth);
	}
}
