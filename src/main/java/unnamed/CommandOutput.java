package unnamed;

/**
 * Named only as the type of the unused field EmptyPayload.output; nothing calls it, so it has no
 * members.
 */
public final class CommandOutput {
}
