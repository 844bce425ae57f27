/*
 * Holds a tree leaf node and a settings panel, with no methods.
 */
package unnamed;

public final class SettingsPanelHolder {
   private TreeLeafNode leaf;
   private SettingsPanel panel;
}
