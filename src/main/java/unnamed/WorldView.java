package unnamed;

/**
 * Named only as the type of the unused fields SettingsPanel.worldView and Angles.worldView;
 * nothing calls it, so it has no members.
 */
public final class WorldView {
}
