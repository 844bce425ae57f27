/*
 * A text sink that discards every string and only logs integer progress. lastLogTime limits how
 * often it writes.
 */
package unnamed;

public final class TimedLogger implements TextSink
{
    /**
     * Starts at construction time, so a progress value written within one second of construction
     * is not logged.
     */
    private long lastLogTime = System.currentTimeMillis();

    @Override
    public final void flush() {
    }

    @Override
    public final void write(final String par1Str) {
    }

    public TimedLogger(final ClientCacheWorker worker) {
    }

    @Override
    public final void write(final int progress) {
        // logs the progress at most once per second
        if (System.currentTimeMillis() - this.lastLogTime >= 1000L) {
            // Resets the window only when a message is actually logged.
            this.lastLogTime = System.currentTimeMillis();
            ClientCacheWorker.getLogger().info(ErrorStrings.messages[0x324] + progress + StringTable2.messages[0x7C]);
        }
    }

    @Override
    public final void append(final String par1Str) {
    }

    @Override
    public final void writeLine(final String par1Str) {
    }
}
