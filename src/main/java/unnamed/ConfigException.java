/*
 * Checked exception that passes only a message string to Exception.
 */
package unnamed;

public final class ConfigException extends Exception {

    public ConfigException(String msg) {
        super(msg);
    }
}
