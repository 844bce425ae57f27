/*
 * Describes an item stack by its tag, as a string, when called.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StackDescriptionCallable implements Callable
{

	private ItemStack2 stack;

	public StackDescriptionCallable(EmptyState owner, ItemStack2 itemStack)
	{
		stack = itemStack;
	}

	@Override
	public final Object call()
	{
		// String.valueOf gives "null" for a missing tag.
		return String.valueOf(stack.tag);
	}
}
