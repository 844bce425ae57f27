/*
 * Unchecked Error subclass that adds nothing to what Error inherits.
 */
package unnamed;

public class LoadFailureError extends Error {
}
