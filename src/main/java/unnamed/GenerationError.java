/*
 * An Error subtype with no members of its own.
 */
package unnamed;

public final class GenerationError extends Error {
}
