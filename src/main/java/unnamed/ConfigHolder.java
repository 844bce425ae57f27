package unnamed;

/**
 * Holds one private settings reference and exposes no accessors.
 */
public final class ConfigHolder {
   private NumberSource settings;
}
