/*
 * Runs as a drainer thread that takes byte buffers from the owning session's queue and writes each
 * one to the session's output stream, flushing after every buffer. When interrupted, it writes out
 * the buffers still queued and then restores the interrupt flag. An I/O failure goes to the
 * session's error handler. On the way out it closes the session output and clears the session's
 * thread reference.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class BufferDrainer implements Runnable {
    private OutputSession owner;

    private OutputSession output;

    public BufferDrainer(OutputSession session, OutputSession output) {
        this.owner = session;
        this.output = output;
    }

    private void drainQueue() throws IOException {
        ByteBuffer buffer;
        try {
            while(!Thread.interrupted()) {
                // take() blocks until a buffer arrives, and an interrupt while waiting lands in
                // the catch below.
                buffer = OutputSession.service(this.owner).queue.take();
                // Writes from array offset 0 up to limit, so each buffer's data must start at the
                // beginning of its backing array.
                OutputSession.getOut(this.owner).write(buffer.array(), 0, buffer.limit());
                OutputSession.getOut(this.owner).flush();
            }
        } catch (InterruptedException e) {
            // write out whatever is still queued before restoring the interrupt flag
            Iterator iterator = OutputSession.service(this.owner).queue.iterator();

            while(iterator.hasNext()) {
                buffer = (ByteBuffer)iterator.next();
                OutputSession.getOut(this.owner).write(buffer.array(), 0, buffer.limit());
                OutputSession.getOut(this.owner).flush();
            }

            // Catching InterruptedException clears the flag, and setting it again lets callers see
            // that the thread was interrupted.
            Thread.currentThread().interrupt();
        }

    }

    @Override
    public final void run() {
        Thread.currentThread().setName(StringTable5.stringTable[884] + Thread.currentThread().getId());

        try {
            this.drainQueue();
        } catch (IOException e) {
            OutputSession.handleError(this.owner, e);
        } finally {
            // Runs after both a normal interrupt and an I/O error, so the output is closed and the
            // session no longer points at this thread.
            this.closeOutput();
            OutputSession.setThread(this.owner, (Thread)null);
        }

    }

    private void closeOutput() {
        try {
            if (OutputSession.getOutput(this.owner) != null) {
                OutputSession.getOutput(this.owner).close();
            }
        } catch (IOException e) {
            this.owner.reportError(e);
        }

    }
}
