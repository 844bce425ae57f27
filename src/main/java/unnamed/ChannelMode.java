package unnamed;

/**
 * The type of a custom shader uniform: f a float set from a float expression, i an int set to 1 or
 * 0 from a boolean expression, tex_ref an int set from a float expression.
 */
public enum ChannelMode
{
	f,
	i,
	tex_ref;

	/** The mode of that name, or null when no mode has it. */
	public static ChannelMode parse(String name)
	{
		for (ChannelMode mode : values())
		{
			if (mode.name().equals(name))
			{
				return mode;
			}
		}
		return null;
	}

	public static void dispatchTo(Validatable expression, ShaderUniformInt uniform)
	{
		uniform.setValue(expression.isActive() ? 1 : 0);
	}

	public static void dispatchTo(Weighted expression, ShaderUniformInt uniform)
	{
		uniform.setValue((int)expression.getWeight());
	}

	public static void dispatchTo(Weighted expression, ShaderFloatUniform uniform)
	{
		uniform.setValue(expression.getWeight());
	}
}
