package unnamed;

/**
 * Named only as the type of the unused fields ResourceObjectLoader.errorHandler and
 * Angles.errorHandler; nothing calls it, so it has no members.
 */
public final class ErrorHandler {
}
