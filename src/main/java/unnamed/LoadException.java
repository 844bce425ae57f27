/*
 * A checked exception with no message or cause, and no state of its own.
 */
package unnamed;

public final class LoadException extends Exception {

    public LoadException()
    {
    }
}
