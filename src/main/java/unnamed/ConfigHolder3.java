/*
 * ConfigHolder subclass whose constructor stores the given ConfigSource in the public source
 * field.
 */
package unnamed;

public class ConfigHolder3 extends ConfigHolder
{
	public ConfigHolder3(ConfigSource source)
	{
		this.source = source;
	}
	public ConfigSource source;
	private ConfigStats stats;
	private ConfigIndex index;
	private ConfigBuffer buffer;
	private ConfigListener listener;
	private ConfigOptions options;
}
