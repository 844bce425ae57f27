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
}
