/*
 * Checked exception carrying a numeric error code, built with a cause, a message or the code
 * alone.
 */
package unnamed;

public class ErrorCodeException3 extends Exception {

    /**
     * Stays 1007 unless a constructor assigns it.
     */
    public int errorCode = 1007;

    public ErrorCodeException3(int code, Throwable cause) {
        super(cause);
    }

    public ErrorCodeException3(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public ErrorCodeException3(int code) {
        this.errorCode = code;
    }
}
