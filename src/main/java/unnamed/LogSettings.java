package unnamed;

/**
 * The logging settings of the storage helpers; one shared instance.
 */
public final class LogSettings {
    public static LogSettings provider = new LogSettings();
}
