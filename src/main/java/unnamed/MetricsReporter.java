package unnamed;

/**
 * Named only as the type of the unused fields ItemActionBehavior.modelState,
 * WrittenBookItem.tagSerializer; nothing calls it, so it has no members.
 */
public final class MetricsReporter {
}
