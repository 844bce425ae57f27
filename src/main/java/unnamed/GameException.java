/*
 * A checked exception type that adds no fields, constructors or methods.
 */
package unnamed;

public final class GameException extends Exception {
}
