/*
 * Wraps a number source; toString always throws NullPointerException.
 */
package unnamed;

public final class UnavailableText {
    private NumberSource source;

    public final String toString() {
        throw null;
    }
}
