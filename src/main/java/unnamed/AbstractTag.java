package unnamed;

public abstract class AbstractTag extends Entity
{
	private LogEntry value;
	private ImageListener key;
	
	public AbstractTag(World world)
	{
		super(world);
	}
}
