/*
 * A logger that throws away every message it is given: every logging method has an empty body, and
 * isDebugEnabled and isTraceEnabled both return false. One shared instance is kept in INSTANCE,
 * and getName returns an entry from ErrorStrings.messages.
 */
package unnamed;

public final class NullLogger extends NamedSerializable {

    private static long serialVersion = -517220405410904473L;
    private LogConfig config;
    public static NullLogger INSTANCE = new NullLogger();

    public final void debug(String message) {
    }

     public final void trace(String message, Throwable throwable) {
    }

     public final void warn(String message) {
    }

     public final void info(String message, Object arg, Object arg1) {
    }

     /**
      * Callers that check this flag before building a debug message skip that work entirely.
      */
     public final boolean isDebugEnabled() {
        return false;
    }

     public final void fatal(String message, Throwable throwable) {
    }

     public final void error(String message, Throwable throwable) {
    }

     public final void notice(String message) {
    }

    @Override
     public final String getName() {
        // The name is not stored on the logger; it is read from the shared message table on every
        // call.
        return ErrorStrings.messages[698];
    }

     public final void log(String message, Object arg) {
    }

     public final void fatalMessage(String message) {
    }

    public final boolean isTraceEnabled() {
        return false;
    }

    public final void trace(String message) {
    }

    public final void traceWithArg(String message, Object arg) {
    }

    public final void traceWithArg(String message, Object arg, Object arg1) {
    }

    public final void traceThrowable(String message, Throwable throwable) {
    }

    public final void debugWithArgs(String message, Object arg) {
    }

    public final void debugWithArgs(String message, Object arg, Object arg1) {
    }

    public final void debugThrowable(String message, Throwable throwable) {
    }

    public final void info(String message) {
    }

    public final void warnThrowable(String message, Throwable throwable) {
    }

    public final void error(String message) {
    }
}
