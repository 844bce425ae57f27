/*
 * An exception that can carry its own cause field. When that field is set, both printStackTrace
 * overloads print the cause's trace instead of this exception's. The no-argument overload prints
 * to System.err through the stream overload.
 */
package unnamed;

import java.io.PrintStream;

public class WrappedException2 extends Exception {
    private Throwable cause;

    @Override
    public void printStackTrace(PrintStream stream) {
        if(cause == null) {
            super.printStackTrace(stream);
        } else {
            cause.printStackTrace(stream);
        }

    }

    public WrappedException2() {
    }

    public WrappedException2(String message) {
        super(message);
    }

    @Override
    public void printStackTrace() {
        printStackTrace(System.err);
    }

    public WrappedException2(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }
}
