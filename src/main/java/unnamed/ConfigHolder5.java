package unnamed;

/**
 * Named only as the type of the unused fields LookupKey.sourceSpec and ChatRequest.retries;
 * nothing calls it, so it has no members.
 */
public final class ConfigHolder5 {
}
