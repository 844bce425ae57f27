/*
 * Runs once on its own thread against the ConnectionHandler held in a field, and sorts failures by
 * exception type: an interruption is logged, while an I/O failure caused by interruption also
 * restores the thread's interrupt status.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;

public final class ConnectionThread extends Thread {

    private ConnectionHandler connection;
    public boolean stopped;

    @Override
    public final void run() {
        // The stopped flag is read only here, on entry, so setting it later does not end a run
        // already in progress.
        if (this.stopped) {
            return;
        }
        try {
            if (false) {
                throw (ConnectException) null;
            }
            // A zero sleep returns at once unless the thread is already interrupted, in which case
            // the InterruptedException is logged by the first catch.
            sleep(0L);
            new StringBuffer().append(ConstantStrings.strings[965]);
            final ConnectionHandler current = this.connection;
            throw null;
        }
        catch (InterruptedException e) {
            Logger3.error(ConstantStrings.strings[967]);
        }
        catch (ConnectException e) {
            new StringBuffer().append(ConstantStrings.strings[968]);
            final ConnectionHandler current = this.connection;
            throw null;
        }
        catch (IOException e) {
            final IOException failure;
            if ((failure = e) instanceof InterruptedIOException) {
                // Re-asserting the interrupt status lets code further up this thread still see
                // that it was interrupted.
                Thread.currentThread().interrupt();
            }
            new StringBuffer().append(ConstantStrings.strings[970]);
            final ConnectionHandler current = this.connection;
            throw null;
        }
    }
}
