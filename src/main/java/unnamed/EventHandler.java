package unnamed;

/**
 * Implementations decide how to react to each chunk passed in.
 */
public interface EventHandler {

	/***
	 * React to the event
	 */
	public abstract void handle(Chunk event);

}
