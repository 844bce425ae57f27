package unnamed;

/**
 * The built-in entries of the legacy settings list (SettingsScreen, OptionList), kept beside the
 * registry's MenuEntry names and saved with Settings2. No caller names an entry, so the list holds
 * none; the lookups below find an entry by its key.
 */
public enum LegacyOption {
	;

	public final String key;
	/** Listed while sound is on (drawn red). */
	public final boolean highlighted;
	/** Listed while the mouse is inverted (drawn green). */
	public final boolean active;
	public final boolean visible;
	/** Written to the saved list unless removed. */
	public final boolean saved;
	public final boolean enabledByDefault;
	public boolean enabled;
	public boolean removed;

	private LegacyOption(String key, boolean highlighted, boolean active, boolean saved, boolean enabledByDefault) {
		this.key = key;
		this.highlighted = highlighted;
		this.active = active;
		this.visible = true;
		this.saved = saved;
		this.enabledByDefault = enabledByDefault;
		this.enabled = enabledByDefault;
		this.removed = true;
	}

	/** The entry with this key, or null. */
	public static LegacyOption getByKey(String key) {
		for (LegacyOption option : values()) {
			if (option.key.equals(key)) {
				return option;
			}
		}
		return null;
	}

	public static LegacyOption getOption(String key) {
		return getByKey(key);
	}

	public static LegacyOption find(String key) {
		return getByKey(key);
	}
}
