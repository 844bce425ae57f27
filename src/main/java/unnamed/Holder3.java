/*
 * Wraps a single private DebugFrame reference and offers no accessors.
 */
package unnamed;

public final class Holder3 {
    private DebugFrame handle;
}
