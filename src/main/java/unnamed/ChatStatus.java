package unnamed;

/**
 * Named only as the type of the unused field ChatRequest.status; nothing calls it, so it has no
 * members.
 */
public interface ChatStatus {
}
