/*
 * Sound listener that forwards start and stop to a chained next listener only when its running
 * flag changes. It also swaps the global Tessellator instance for the builder's started or stopped
 * state.
 */
package unnamed;

public final class StartStopHandler
implements SoundEventListener {
    private EntityBoat target;
    private ChunkBuilderThread source;
    /**
     * The constructors leave this null, so it must be assigned before the first start or stop that
     * changes the running flag.
     */
    public SoundEventListener next;
    private StatePacket handle;
    private boolean running;

    /**
     * The holder argument is ignored.
     */
    public StartStopHandler(ChunkBuilderThread builder, Holder holder) {
        this(builder);
    }

    @Override
    public final void onStop() {
        // Repeated stops, or a stop before any start, do nothing.
        if (this.running) {
            this.running = false;
            Tessellator.instance = ChunkBuilderThread.stoppedState(this.source);
            this.next.onStop();
        }
    }

    public StartStopHandler(ChunkBuilderThread builder) {
        this.source = builder;
        this.next = null;
        this.running = false;
    }

    @Override
    public final void onStart() {
        if (!this.running) {
            this.running = true;
            this.next.onStart();
            // Start forwards before swapping the instance, while stop swaps before forwarding.
            Tessellator.instance = ChunkBuilderThread.startedState(this.source);
        }
    }
}
