/*
 * Holds a single private NumberSource reference and has no methods.
 */
package unnamed;

public final class ConfigHolder6 {

    private NumberSource settings;
}
