package unnamed;

/**
 * Something with one enabled flag to report.
 */
public interface Flaggable {
   boolean isEnabledFlag();
}
