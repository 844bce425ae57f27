package unnamed;

/**
 * A thread superclass
 */
public abstract class BaseThread extends Thread {
	@Override
	public void run() {
		// throw null raises NullPointerException, so subclasses must override run.
		throw null;
	}
}
