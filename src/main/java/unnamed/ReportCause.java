package unnamed;

/**
 * Named only as the type of the unused field ExceptionReporter.cause; nothing calls it, so it has
 * no members.
 */
public final class ReportCause {
}
