package unnamed;

/**
 * Thrown when the sprites of an atlas do not fit in the largest texture the card allows.
 */
public class LoadException2 extends RuntimeException {
    public LoadException2(String message) {
        super(message);
    }
}
