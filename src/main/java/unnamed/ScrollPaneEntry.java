package unnamed;

public final class ScrollPaneEntry extends ServerLevel {

	private CodedException scrollSettings;

	// Deliberately left empty.
	@Override
	public final void onActivate() {
	}

	private Angles scrollState;

	public ScrollPaneEntry(ClientCacheWorker world, ImageCache imageCache2,
						   String selectedTab, int programSelectX, EntityRecord itemSlot, ServerLevel server,
						   Profiler profiler) {
		super(world, imageCache2, selectedTab, programSelectX, itemSlot,
				profiler);
		this.chunkProvider3 = server.chunkProvider3;
		this.worldBorder = server.worldBorder;
		// As in SliderMenuItem, chunkProvider3 and worldBorder are shared and chunkProvider2 is
		// wrapped in a ReadOnlyWrapper.
		this.chunkProvider2 = new ReadOnlyWrapper(server.chunkProvider2);
	}

}
