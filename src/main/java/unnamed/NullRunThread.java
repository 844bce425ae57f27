/*
 * A thread whose run method throws a NullPointerException as soon as it starts.
 */
package unnamed;

public final class NullRunThread extends Thread {

    @Override
    public final void run() {
        throw null;
    }

}
