package unnamed;

public final class EventDispatcher {
	private FallbackResourcePack listener;
	private LoadFailureError handlerRef;
	private WanderingEntity sink;

	public static void dispatchEvent(GuiScreenHandler watcher) {
		// Opens the given screen on the client instance.
		GameClient.getInstance().displayGuiScreen(watcher);
	}
}
