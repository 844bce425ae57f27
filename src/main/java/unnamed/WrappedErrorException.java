package unnamed;

/**
 * A crash report on its way up, under the name some files use: everything is ReportedException's.
 */
public class WrappedErrorException extends ReportedException {
    public WrappedErrorException(CrashReport report) {
        super(report);
    }
}
