/*
 * Holds settings, option and registry references; declares no methods beyond its AppenderBase
 * parent.
 */
package unnamed;

public final class ClientState extends AppenderBase {
   private ArmorSettings settings;
   private NumberSource options;
   private static NumberSource defaults;
   private static ResourceLoader2 registry;
}
