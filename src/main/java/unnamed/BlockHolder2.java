/*
 * Wraps one private NumberSource field, with no methods or constructor of its own.
 */
package unnamed;

public final class BlockHolder2 {
    private NumberSource block;
}
