/*
 * Thread whose run always ends by throwing a NullPointerException, because throw null raises one,
 * and the IOException handler does not catch it.
 */
package unnamed;

import java.io.IOException;

public final class NullThrowingThread
extends Thread {
    @Override
    public final void run() {
        try {
            if (false) {
                throw (IOException) null;
            }
            throw null;
        }
        catch (IOException iOException) {
            return;
        }
    }
}
