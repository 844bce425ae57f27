package unnamed;

public final class SliderMenuItem extends ServerLevel {

	private TimedEffect2 optionsProvider;

	// Deliberately left empty.
	@Override
	protected final void saveLevel() {
	}

	private EnumOrdinalMap5 enumMap;

	private Angles layoutInfo;

	private StateTracker stateTracker;

	public SliderMenuItem(ClientCacheWorker world, ImageCache imageCache2,
						  String selectedTab, int programSelectX, EntityRecord itemSlot, ServerLevel server,
						  Profiler profiler) {
		super(world, imageCache2, selectedTab, programSelectX, itemSlot,
				profiler);
		this.perWorldData = server.perWorldData;
		this.scoreboard = server.scoreboard;
		// The server's perWorldData and scoreboard are shared as they are, but worldInfo
		// is wrapped in a new ReadOnlyWrapper.
		this.worldInfo = new ReadOnlyWrapper(server.worldInfo);

	}

}
