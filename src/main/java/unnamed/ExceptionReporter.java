/*
 * Builds a one-line summary of a crash report from its cause: the exception class name, its
 * message, the report's description and the top stack frame, joined by pooled strings. A report
 * without a cause gets a fixed pooled string.
 */
package unnamed;

public final class ExceptionReporter {

	private ReportCause cause;

	public static String describe(CrashReport crashReport) {
		Throwable exception;
		if ((exception = crashReport.cause) == null) {
			return ElementStrings.strings[788];
		}
		StackTraceElement[] stackTrace = exception.getStackTrace();
		String lastStackFrame = StringPool.strings[568];
		if (stackTrace.length > 0) {
			lastStackFrame = stackTrace[0].toString().trim();
		}
		return (new StringBuilder()).append(exception.getClass().getName())
				.append(StringTable2.strings[98]).append(exception.getMessage())
				.append(StringTable2.strings[940])
				.append(crashReport.description).append(ElementStrings.strings[955])
				.append(lastStackFrame).append(StringTable2.strings[2]).toString();
	}
}
