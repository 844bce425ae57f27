/*
 * A stateless command whose accept throws a CommandException if any of three BufferSource flags is
 * set. The message reports all three flag values. Because equality and hashing go by class alone,
 * every instance equals every other.
 */
package unnamed;

public class EmptyPayload implements Command
{
	private CommandContext context;
	private CommandOutput output;

	@Override
	public final String getLabel()
	{
		return StringTable2.stringTable[29];
	}

	@Override
	public boolean equals(Object o)
	{
		return this == o || o != null && this.getClass() == o.getClass();
	}

	@Override
	public final String getKey()
	{
		return StringTable2.stringTable[29];
	}

	@Override
	public final Command copy()
	{
		// No state is carried over, so a fresh instance is a complete copy.
		return new EmptyPayload();
	}

	@Override
	public int hashCode()
	{
		return this.getClass().hashCode();
	}

	@Override
	public String toString()
	{
		return this.getClass().getSimpleName();
	}

	@Override
	public void accept(BufferSource b) throws ErrorCodeException3
	{
		if(b.isClamped() || b.isLoaded() || b.isAnimated())
		{
			throw new CommandException(StringTable5.stringTable[485] + b.isClamped() + StringTable5.stringTable[486] + b.isLoaded() + StringTable5.stringTable[487] + b.isAnimated());
		}
	}
}
