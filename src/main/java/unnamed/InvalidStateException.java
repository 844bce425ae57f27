package unnamed;

/**
 * Thrown when an Action is used while not initialized, closed, failed or busy.
 */
public class InvalidStateException extends ActionException
{
	public InvalidStateException(String message)
	{
		super(message);
	}
}
