package unnamed;

/**
 * Named only as the type of the unused fields ItemActionBehavior.modelState,
 * ValidatedTagHandler.tagSerializer; nothing calls it, so it has no members.
 */
public final class MetricsReporter {
}
