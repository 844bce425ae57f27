/*
 * A thread whose run method throws NullPointerException as soon as it starts.
 */
package unnamed;

public final class ServiceThread extends Thread {
    @Override
    public final void run() {
        throw null;
    }
}
