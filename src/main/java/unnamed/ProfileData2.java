/*
 * A final ChunkLoader subclass that holds only private fields, plus a shared static retry limit
 * that starts at 2.
 */
package unnamed;

public final class ProfileData2 extends ChunkLoader {
    private ModDescriptor settings;
    private static int retryLimit = 2;
    private PatchGenerator timer;
    private CrosshairHud handler;
    private EntityDamageSource listener;
    private LogContext reader;
    private long timeoutMillis;
    private Scheduler buffer;
    private EntityRecord counter;
    private int status;
}
