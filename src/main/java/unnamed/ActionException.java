package unnamed;

/**
 * Thrown when an Action cannot be used.
 */
public class ActionException extends Exception
{
	public ActionException(String message)
	{
		super(message);
	}
}
