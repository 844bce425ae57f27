package unnamed;

/**
 * Implementations are attached to and detached from a Snooper.
 */
public interface Listener3
{
	boolean isEnabled();

	void attach(Snooper target);

	void detach(Snooper target);

}
