/*
 * Holds one private NumberSource reference and declares no methods.
 */
package unnamed;

public final class ValueHolder2 {
   private NumberSource handle;
}
