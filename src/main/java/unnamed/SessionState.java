/*
 * Holds a header panel and a body node; declares no methods.
 */
package unnamed;

public final class SessionState {
    private SettingsPanel header;
    private TreeLeafNode body;
}
