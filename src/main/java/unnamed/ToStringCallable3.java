/*
 * When called, describes a block as a formatted string of its id, name and class.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ToStringCallable3 implements Callable
{
	private Block state;

	public ToStringCallable3(World world, Block state)
	{
		this.state = state;
	}

	private String buildReport()
	{
		// Any failure during formatting falls back to a shorter string holding only the block id.
		try
		{
			return String.format(ApiStrings.strings[514], new Object[]
			{ Integer.valueOf(Block.getIdOf(state)), state.getName(),
					state.getClass().getCanonicalName() });
		} catch (Throwable e)
		{
		}

		return (ApiStrings.strings[515] + Block.getIdOf(state));
	}

	@Override
	public final Object call()
	{
		return buildReport();
	}
}
