package unnamed;

public final class SliderMenuItem extends BaseServerLevel {

	private TimedEffect2 optionsProvider;

	// Deliberately left empty.
	@Override
	public final void onActivate() {
	}

	private EnumOrdinalMap5 enumMap;

	private Angles layoutInfo;

	private StateTracker stateTracker;

	public SliderMenuItem(ClientCacheWorker world, ImageCache imageCache2,
						  String selectedTab, int programSelectX, EntityRecord itemSlot, ServerLevel server,
						  Profiler profiler) {
		super(world, imageCache2, selectedTab, programSelectX, itemSlot,
				profiler);
		this.chunkProvider3 = server.chunkProvider3;
		this.worldBorder = server.worldBorder;
		// The server's chunkProvider3 and worldBorder are shared as they are, but chunkProvider2
		// is wrapped in a new ReadOnlyWrapper.
		this.chunkProvider2 = new ReadOnlyWrapper(server.chunkProvider2);

	}

}
