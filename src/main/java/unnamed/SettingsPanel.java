/*
 * Panel state made of a directory tree with its model and an enable checkbox, plus references to
 * the world view, mod settings and other collaborators.
 */
package unnamed;

import javax.swing.JCheckBox;
import javax.swing.JTree;

public class SettingsPanel extends ChangeNotifier2
{
    // UI components
    public DirectoryTreeModel renderer;
    public JTree tree;
    public JCheckBox enableCheckBox;

    public ClassResolver listener;
    private LoadException2 controller;
    private GeneratorType model;
    public WorldView worldView;

    private PlayerInfo2 handler;
    private ModSettings settings;
}
