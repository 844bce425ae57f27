/*
 * Base for a sample sink that passes data on only while it is running. setListener starts it by
 * storing the listener, and close stops it via onStop. In between, read forwards samples to onData
 * and open calls update. Subclasses override the empty hooks.
 */
package unnamed;

public abstract class SoundSink implements SampleSource {

    private PathPoint2 owner;
    private Joint target;
    private GameOptions navigator;
    public FrameDecoder activeTask;
    public boolean running;

    public void update() {
    }

    public final void open() {
        if (this.isRunning()) {
            this.update();
        }

    }

    public void onStop() {
    }

    public SoundSink() {
        this.running = false;
        this.activeTask = null;
    }

    /**
     * This is ignored while already running, so the first listener stays until close.
     */
    public final synchronized void setListener(FrameDecoder listener) {
        if (!this.isRunning()) {
            this.activeTask = listener;
            this.running = true;
        }
    }

    public void onData(short[] data, int size, int length) throws WrappedException2 {
    }

    /**
     * The running check and the onData call are not atomic, so close may run concurrently with
     * onData.
     */
    public final void read(short[] data, int size, int length) throws WrappedException2 {
        if (this.isRunning()) {
            this.onData(data, size, length);
        }

    }

    /**
     * onStop runs before the flag is cleared, while the listener is still set.
     */
    public final synchronized void close() {
        if (this.isRunning()) {
            this.onStop();
            this.running = false;
            this.activeTask = null;
        }

    }

    public final synchronized boolean isRunning() {
        return this.running;
    }
}
