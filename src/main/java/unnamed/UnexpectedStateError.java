/*
 * Unchecked Error subclass that adds nothing to Error.
 */
package unnamed;

public final class UnexpectedStateError extends Error {
}
