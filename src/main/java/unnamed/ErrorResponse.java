/*
 * Exception with its error code fixed at 1002, with or without a message.
 */
package unnamed;

public final class ErrorResponse extends ErrorCodeException3 {
    public ErrorResponse() {
        super(1002);
    }

    public ErrorResponse(String message) {
        super(1002, message);
    }
}
