package unnamed;

/**
 * Named only as the type of the unused field TabCompletionHandler.completionSource; nothing calls
 * it, so it has no members.
 */
public interface CompletionSource {
}
