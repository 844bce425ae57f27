package unnamed;

/**
 * An event handed along a chain of visitors (HandlerChain); once cancelled it goes no further.
 */
public class ItemEvent {
	private boolean cancelled;

	public boolean isCancelled() {
		return this.cancelled;
	}

	public void cancel() {
		this.cancelled = true;
	}
}
