package unnamed;

/**
 * Handler base whose operations throw unless overridden
 */

public class BaseHandler extends AbstractHandler
{

	private RegionEnterEvent owner;

	public ItemVisitor handler;

	public void handleEvent(ItemEvent event)
	{
		// throw null raises a NullPointerException until a subclass overrides this.
		throw null;
	}

	@Override
	public String toString()
	{
		{ throw null; }
	}
}
