/*
 * Checked exception carrying only a message, with no cause or extra state.
 */
package unnamed;

public final class SetupException extends Exception {

    public SetupException(final String message) {
        super(message);
    }

}
