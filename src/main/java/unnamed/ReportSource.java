package unnamed;

/**
 * Held or passed along by ReportDetailCallable without any of its members being used, so it has
 * none.
 */
public class ReportSource {
}
