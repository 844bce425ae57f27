/*
 * Declares a checked exception type that adds no fields or methods.
 */
package unnamed;

public class ChannelException2 extends Exception {
}
