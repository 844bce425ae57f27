package unnamed;

/**
 * One registration of a HandlerRegistry2: a key, the handler it was registered for and a display
 * name, which starts out as the key.
 */
public class ConfigEntry4 {
	public final HandlerRegistry2 parent;
	public final String key;
	public final ChannelKey handler;
	public String displayName;

	public ConfigEntry4(HandlerRegistry2 parent, String key, ChannelKey handler) {
		this.parent = parent;
		this.key = key;
		this.handler = handler;
		this.displayName = key;
	}

	/**
	 * The registry is told of the change through onRegistrationChanged.
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
		this.parent.onRegistrationChanged(this);
	}
}
