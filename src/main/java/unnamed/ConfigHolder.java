/*
 * Holds a single private NumberSource reference named settings.
 */
package unnamed;

public class ConfigHolder {
   private NumberSource settings;
}
