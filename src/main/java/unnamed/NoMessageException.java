/*
 * Declares a LoadFailureError whose getMessage throws a NullPointerException rather than
 * returning.
 */
package unnamed;

public final class NoMessageException extends LoadFailureError {

    public final String getMessage() {
        throw null;
    }
}
