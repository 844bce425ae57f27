/*
 * Wraps an ItemStack2 as a Callable whose call returns that item's display name from
 * getDisplayName.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {

    private ItemStack2 task;

    public CallableTask(PlayerInventory player, ItemStack2 task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        return task.getDisplayName();
    }


}
