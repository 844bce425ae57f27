/*
 * Action whose validate method checks the inherited state flags and throws an
 * InvalidStateException with a pooled message for the first flag that fails.
 */
package unnamed;

public abstract class GuardedAction extends Action
{
	@Override
	public void validate()
		throws ActionException
	{
		GuardedAction action = this;
		// The order of checks sets which message is reported: an uninitialized action gets that
		// message even if it is also closed, failed or busy.
		if(!initialized)
		{
			throw new InvalidStateException(MessagePool.values[295]);
		}
		GuardedAction current = this;
		if(closed)
		{
			throw new InvalidStateException(MessagePool.values[296]);
		}
		GuardedAction self = this;
		if(failed)
		{
			throw new InvalidStateException(MessagePool.values[297]);
		}
		GuardedAction instance = this;
		if(busy)
		{
			throw new InvalidStateException(MessagePool.values[298]);
		}
	}

	public GuardedAction(ActionContext context)
	{
		super(context);
	}
}
