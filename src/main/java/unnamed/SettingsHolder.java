package unnamed;

/**
 * Holds only private fields; no methods here read or set them.
 */
public final class SettingsHolder extends AbstractLabeledItem {
	private String title;
	private VersionedResource resource;
	private Frustum2 frustum;
	private ParticleRenderer renderer;
	private Parser parser;
	private BlockPlacer placer;
	/** The shader option tooltips' settings, one for the whole client (Config2.getSettings). */
	private static final Settings settings = new Settings();

	public static Settings getSettings() {
		return settings;
	}

	/**
	 * A string table read under this name (RegionConverter): the same table as StringTable2.strings,
	 * whose region folder and file suffix the save code reads at the same indices.
	 */
	public static String[] literals = StringTable2.strings;
}
