package unnamed;

/**
 * Implementations are attached to and detached from a ListenerTarget.
 */
public interface Listener3
{
	boolean isEnabled();

	void attach(ListenerTarget target);

	void detach(ListenerTarget target);

}
