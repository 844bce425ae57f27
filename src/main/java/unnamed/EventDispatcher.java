package unnamed;

public final class EventDispatcher {
	private FallbackResourcePack listener;
	private LoadFailureError handlerRef;
	private WanderingEntity sink;

	public static void dispatchEvent(DataWatcher watcher) {
		// Only the watcher's payload is posted to the client instance.
		GameClient.getInstance().post(watcher.payload);
	}
}
