package unnamed;

/**
 * A checked exception that carries only a message.
 */
public final class ParseException2 extends Exception {
	public ParseException2(String message) {
		super(message);
	}
}
