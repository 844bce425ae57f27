/*
 * Declares six private fields and no methods, so nothing shown here sets or reads them.
 */
package unnamed;

public final class ContainerStateHolder extends VersionRange {
	private PathCursor recipeHolder;
	private OrdinalSwitchMap3 gridHolder;
	private MinecartTnt resultHolder;
	private StartStopHandler inputHolder;
	private SettingsAdapter stateHolder;
	private ClassLoaderHelper2 listHolder;
}
