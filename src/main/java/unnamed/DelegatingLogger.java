/*
 * Logger that forwards every logging call to whichever target currentLogger picks at call time.
 * That target is the delegate once one is assigned, otherwise NullLogger.INSTANCE when
 * useGlobalLogger is set, otherwise a RecordingLogger built lazily around the event queue. Because
 * delegate is public and volatile, setting it from another thread switches all later calls over to
 * it. Identity rests on the name alone, and hasLocationAwareLogging probes the delegate
 * reflectively once and keeps the outcome.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Queue;

public final class DelegatingLogger implements Logger4
{
    private GamepadScrollHandler scrollHandler;
    private String name;
    private ContainerScreen containerScreen;
    private RecordingLogger recordingLogger;
    private LogSupport support;
    private Queue<LogEntry2> eventQueue;
    /**
     * Null until assigned from outside; while it is null, calls fall back to NullLogger.INSTANCE
     * or to the recording logger.
     */
    public volatile Logger4 delegate;
    /**
     * Three-state cache: null means not yet probed, otherwise it holds the probe's result.
     */
    private Boolean locationAware;
    private Level level;
    /**
     * Set only when the probe finds the method; it stays null when the method is missing.
     */
    public Method locationAwareMethod;
    private boolean useGlobalLogger;
    private Marker6 marker;

    @Override
    public final void debugThrowable(final String s, final Throwable t) {
        this.currentLogger().debugThrowable(s, t);
    }
    
    public final String getName() {
        return this.name;
    }
    
    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
    
    @Override
    public final void debug(final String s) {
        this.currentLogger().debug(s);
    }
    
    @Override
    public final void warn(final String s) {
        this.currentLogger().warn(s);
    }
    
    @Override
    public final boolean isTraceEnabled() {
        return this.currentLogger().isTraceEnabled();
    }
    
    @Override
    public final void debugWithArgs(final String s, final Object o) {
        this.currentLogger().debugWithArgs(s, o);
    }
    
    /**
     * Two instances with the same name are equal whatever their delegate or queue, which matches
     * hashCode, since that also uses only the name.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final DelegatingLogger other;
        return this.name.equals((other = (DelegatingLogger)o).name);
    }
    
    public DelegatingLogger(final String name, final Queue<LogEntry2> eventQueue, final boolean useGlobalLogger) {
        super();
        this.name = name;
        this.eventQueue = eventQueue;
        this.useGlobalLogger = useGlobalLogger;
    }
    
    // checks once whether the delegate offers the event-logging method and caches it
    public final boolean hasLocationAwareLogging() {
        if (this.locationAware != null) {
            return this.locationAware;
        }
        // Needs delegate to be non-null here, since getClass is called on it; after the first call
        // the answer is fixed even if delegate changes later.
        try {
            this.locationAwareMethod = this.delegate.getClass().getMethod(LogStrings.strings[272], Marker6.class);
            this.locationAware = true;
        }
        catch (NoSuchMethodException ex) {
            this.locationAware = false;
        }
        return this.locationAware;
    }
    
    @Override
    public final void warnThrowable(final String s, final Throwable t) {
        this.currentLogger().warnThrowable(s, t);
    }
    
    @Override
    public final void traceWithArg(final String s, final Object o, final Object o2) {
        this.currentLogger().traceWithArg(s, o, o2);
    }
    
    @Override
    public final void trace(final String s, final Throwable t) {
        this.currentLogger().trace(s, t);
    }
    
    @Override
    public final void trace(final String s) {
        this.currentLogger().trace(s);
    }
    
    @Override
    public final void traceWithArg(final String s, final Object o) {
        this.currentLogger().traceWithArg(s, o);
    }
    
    @Override
    public final void traceThrowable(final String s, final Throwable t) {
        this.currentLogger().traceThrowable(s, t);
    }
    
    @Override
    public final void debugWithArgs(final String s, final Object o, final Object o2) {
        this.currentLogger().debugWithArgs(s, o, o2);
    }
    
    @Override
    public final void info(final String s) {
        this.currentLogger().info(s);
    }
    
    @Override
    public final void error(final String s) {
        this.currentLogger().error(s);
    }
    
    private Logger4 getDelegate() {
        // Created on first need and then reused, so all fallback calls share one RecordingLogger
        // bound to this instance and to the queue given to the constructor.
        if (this.recordingLogger == null) {
            this.recordingLogger = new RecordingLogger(this, this.eventQueue);
        }
        return this.recordingLogger;
    }
    
    private Logger4 currentLogger() {
        // The delegate takes precedence over useGlobalLogger; the flag only matters while no
        // delegate is set.
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.useGlobalLogger) {
            return NullLogger.INSTANCE;
        }
        return this.getDelegate();
    }
}
