package unnamed;

/**
 * Carries a crash report up to whatever writes it out; the report's cause and description stand
 * as this exception's own.
 */
public class ReportedException extends RuntimeException {
    private final CrashReport report;

    public ReportedException(CrashReport report) {
        this.report = report;
    }

    public CrashReport getCrashReport() {
        return this.report;
    }

    @Override
    public Throwable getCause() {
        return this.report.cause;
    }

    @Override
    public String getMessage() {
        return this.report.description;
    }
}
