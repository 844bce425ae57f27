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

	// Like the others, these throw until a subclass overrides them.
	@Override
	public String getName()
	{
		{ throw null; }
	}

	@Override
	public Object deserialize(com.google.gson.JsonElement json, java.lang.reflect.Type type, com.google.gson.JsonDeserializationContext context)
	{
		{ throw null; }
	}

	@Override
	public String toString()
	{
		{ throw null; }
	}
}
