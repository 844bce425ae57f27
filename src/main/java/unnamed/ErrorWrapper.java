package unnamed;

/**
 * Named only as the type of the unused field SwingAnimation.errorWrapper; nothing calls it, so it
 * has no members.
 */
public final class ErrorWrapper {
}
