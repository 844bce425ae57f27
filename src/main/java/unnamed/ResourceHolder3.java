/*
 * Declares private references to a tree leaf and a settings panel, with no behavior.
 */
package unnamed;

public final class ResourceHolder3 {

	private TreeLeafNode leaf;
	private SettingsPanel panel;
}
