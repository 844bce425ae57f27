package unnamed;

/**
 * The context an Action is built for.
 */
public enum ActionContext
{
	DEFAULT;
}
