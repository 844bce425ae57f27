/*
 * Holds assorted UI, reader and data references; its string form looks up an error message entry,
 * then throws instead of returning text.
 */
package unnamed;

import java.io.Reader;

import javax.swing.JTextField;

public class Metadata {
    private static Class classRef;
    private LogTableModel logModel;
    private JTextField textField;
    private int count;
    private NumberSource source;
    private SettingsPanel panel;
    private ResourceLoader2 loader;
    private Reader reader;
    
    public String toString() {
        // Index 615 must lie within messages, or an ArrayIndexOutOfBoundsException is raised
        // before the throw below.
        new StringBuffer().append(ErrorStrings.messages[615]);
        // Always fails with a NullPointerException.
        throw null;
    }
}
