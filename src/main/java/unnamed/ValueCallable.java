package unnamed;

import java.util.concurrent.Callable;

/**
 * Callable reporting the string form of an item stack's item
 */
final public class ValueCallable implements Callable
{

    private ItemStack2 source;

	public ValueCallable(Environment outer, ItemStack2 stack)
	{

        // The outer argument is not stored; only the stack is kept.
        this.source = stack;
	}

	@Override
	final public Object call()
	{
		{ return String.valueOf(source.item); }
	}

}
