/*
 * Callable that returns the stack's id as a decimal string on each call; the StackContext argument
 * is not stored.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class IdCallable implements Callable
{
    private ItemStack2           stack;
    
    public IdCallable(final StackContext stackContext, final ItemStack2 stack) {
        this.stack = stack;
    }
    
    @Override
    public final Object call() {
        return String.valueOf(this.stack.getId());
    }
}
