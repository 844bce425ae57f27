/*
 * Holds a single PendingScreen reference and defines no methods.
 */
package unnamed;

public final class ScreenState2 {
    private PendingScreen screen;
}
