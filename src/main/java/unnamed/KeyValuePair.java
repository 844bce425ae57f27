/*
 * Holds a private key and value pair; the class declares no methods.
 */
package unnamed;

public final class KeyValuePair {
   private ErrorReport key;
   private NumberSource value;
}
