/*
 * Builds a one-line text description of a block at an index for a Callable caller; call simply
 * delegates to describe.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CrashDetailCallable implements Callable
{
	private int index;
	private Block source;

	public CrashDetailCallable(final int index, final Block source)
	{
		this.index = index;
		this.source = source;
	}

	@Override
	public final Object call()
	{
		return describe();
	}

	private String describe()
	{
		try
		{
			return String.format(StringPool.strings[514], new Object[] {Integer.valueOf(this.index), this.source.getUnlocalizedName(), this.source.getClass().getCanonicalName()});
		}
		catch(Throwable e)
		{
			// Any failure while formatting, such as a null source or a throwing
			// getUnlocalizedName, falls back to a pooled prefix plus the index alone.
			return StringPool.strings[515] + this.index;
		}
	}
}
