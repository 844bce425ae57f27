/*
 * A named TypeRef whose event, update, action, error and close callbacks all do nothing, and whose
 * getState always reports Level.HIGHEST.
 */
package unnamed;

public final class InputSettings extends TypeRef
{
    private ListBackedIterator iterator;
    private CategoryAdapter adapter;
    private ResourceLoader2 loader;
    private SettingsState state;
    private ButtonRowEntry entry;

    public InputSettings(final String name) {
        // The name is only passed on to TypeRef; no field is set here.
        super(name);
    }
    
    public final void onEvent(final Object o) {
    }
    
    public final void onUpdate(final Level level) {
    }
    
    public final Level getState() {
        return Level.HIGHEST;
    }
    
    public final void onAction(final LoggingEvent loggingEvent) {
    }
    
    public final void onError(final Object o, final Throwable t) {
    }
    
    public final void onClose(final Object o) {
    }
}
