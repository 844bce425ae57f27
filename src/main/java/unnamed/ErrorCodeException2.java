/*
 * Checked exception that carries a public, mutable integer error code.
 */
package unnamed;

public final class ErrorCodeException2 extends Exception {
    public int code;

    public ErrorCodeException2(int code) {
        super();
        this.code = code;
    }
}
