package unnamed;

/**
 * The flag stored as text beside each address entry of ClientSettings.valueMap (value[1]);
 * ChatScreen and CompressedTagIO compare that text with their own flag (Container.enabled,
 * Container.id) to treat the address as the client's own.
 */
public final class ClientInfo {
	public static final boolean defaultValue = true;
}
