/*
 * Declares a logging contract with trace, debug, info, warn and error levels, overloads that take
 * one or two argument objects or a Throwable, a trace-level check and a logger name.
 */
package unnamed;

/** A logger interface.
 */
public interface Logger4
{
	/**
	 * Callers can test this before building costly trace arguments.
	 */
	public abstract boolean isTraceEnabled();

	public abstract void trace(String value);

	public abstract void traceWithArg(String value, Object value1);

	public abstract void traceThrowable(String value, Throwable value1);

	public abstract void debug(String value);

	public abstract void debugWithArgs(String value, Object value1,
			Object value2);

	public abstract void debugThrowable(String value, Throwable value1);

	public abstract void info(String value);

	public abstract void warn(String value);

	public abstract void warnThrowable(String value, Throwable value1);

	/**
	 * These trace overloads differ from the earlier ones only by parameter types.
	 */
	public abstract void traceWithArg(String value, Object value1, Object value2);

	public abstract void trace(String value, Throwable value1);

	public abstract void debugWithArgs(String value, Object value1);

	public abstract void error(String value);

	public abstract String getName();
	}
