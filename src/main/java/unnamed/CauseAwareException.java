/*
 * Falls back to the cause's message when this exception was created without a message of its own.
 */
package unnamed;

public final class CauseAwareException extends Exception {

    public Throwable cause;

    public final String getMessage() {

        String message;

        if ((message = super.getMessage()) == null && this.cause != null) {
            message = this.cause.getMessage();
        }

        return message;

    }

}
