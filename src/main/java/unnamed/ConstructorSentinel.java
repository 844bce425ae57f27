/*
 * Holds no state; the byte constructor only delegates to the no-argument one.
 */
package unnamed;

public final class ConstructorSentinel {

    public ConstructorSentinel() {
    }

    public ConstructorSentinel(byte b) {
        this();
    }
}
