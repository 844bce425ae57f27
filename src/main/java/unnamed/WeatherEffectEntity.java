package unnamed;

public abstract class WeatherEffectEntity extends Entity
{
	private LogEntry value;
	private ImageListener key;
	
	/**
	 * Subclasses must call this; it only forwards the world to Entity.
	 */
	public WeatherEffectEntity(World world)
	{
		super(world);
	}
}
