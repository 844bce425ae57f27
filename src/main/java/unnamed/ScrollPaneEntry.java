package unnamed;

public final class ScrollPaneEntry extends ServerLevel {

	private CodedException scrollSettings;

	// Deliberately left empty.
	@Override
	protected final void saveLevel() {
	}

	private Angles scrollState;

	public ScrollPaneEntry(ClientCacheWorker world, ImageCache imageCache2,
						   String selectedTab, int programSelectX, EntityRecord itemSlot, ServerLevel server,
						   Profiler profiler) {
		super(world, imageCache2, selectedTab, programSelectX, itemSlot,
				profiler);
		this.perWorldData = server.perWorldData;
		this.scoreboard = server.scoreboard;
		// As in SliderMenuItem, perWorldData and scoreboard are shared and worldInfo is
		// wrapped in a ReadOnlyWrapper.
		this.worldInfo = new ReadOnlyWrapper(server.worldInfo);
	}

}
