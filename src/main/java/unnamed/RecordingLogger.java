package unnamed;

import java.util.Queue;

/**
 * Stands in for a DelegatingLogger until its delegate is set: every call, at any level, adds an
 * entry for that logger to the shared queue, to be replayed later.
 */
public final class RecordingLogger implements Logger4
{
    private DelegatingLogger logger;
    private Queue<LogEntry2> eventQueue;

    public RecordingLogger(final DelegatingLogger logger, final Queue<LogEntry2> eventQueue) {
        this.logger = logger;
        this.eventQueue = eventQueue;
    }

    private void record() {
        final LogEntry2 entry = new LogEntry2();
        entry.logger = this.logger;
        this.eventQueue.add(entry);
    }

    @Override
    public final String getName() {
        return this.logger.getName();
    }

    @Override
    public final boolean isTraceEnabled() {
        return true;
    }

    @Override
    public final void trace(final String s) {
        this.record();
    }

    @Override
    public final void traceWithArg(final String s, final Object o) {
        this.record();
    }

    @Override
    public final void traceWithArg(final String s, final Object o, final Object o2) {
        this.record();
    }

    @Override
    public final void trace(final String s, final Throwable t) {
        this.record();
    }

    @Override
    public final void traceThrowable(final String s, final Throwable t) {
        this.record();
    }

    @Override
    public final void debug(final String s) {
        this.record();
    }

    @Override
    public final void debugWithArgs(final String s, final Object o) {
        this.record();
    }

    @Override
    public final void debugWithArgs(final String s, final Object o, final Object o2) {
        this.record();
    }

    @Override
    public final void debugThrowable(final String s, final Throwable t) {
        this.record();
    }

    @Override
    public final void info(final String s) {
        this.record();
    }

    @Override
    public final void warn(final String s) {
        this.record();
    }

    @Override
    public final void warnThrowable(final String s, final Throwable t) {
        this.record();
    }

    @Override
    public final void error(final String s) {
        this.record();
    }
}
