package unnamed;

public final class SliderMenuItem extends ServerLevel {

	private MelonBlock optionsProvider;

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
		// The save's villages are the main world's (it alone saves the shared data); this world
		// keeps its own, as on the first run, rather than ticking those doors against its own terrain.
		this.villages = new PathNetwork(this);

	}

}
