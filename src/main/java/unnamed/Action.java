package unnamed;

/**
 * An action that runs in a context and keeps its own life-cycle flags. validate() checks them
 * before the action is used; here it finds nothing wrong.
 */
public abstract class Action
{
	protected ActionContext context;
	protected boolean initialized;
	protected boolean closed;
	protected boolean failed;
	protected boolean busy;

	public Action(ActionContext context)
	{
		this.context = context;
	}

	public void validate()
		throws ActionException
	{
	}
}
