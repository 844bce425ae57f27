/*
 * Wraps one private NumberSource field and defines no methods of its own.
 */
package unnamed;

public final class Holder2 {
   private NumberSource item;
}
