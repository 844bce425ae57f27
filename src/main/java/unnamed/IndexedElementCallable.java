/*
 * When called, returns the type name at the captured index of the tag type-name table; the
 * compound argument is not kept.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class IndexedElementCallable
    implements Callable
{

    @Override
    public final Object call()
    {
        return Tag2.typeNames[index];
    }

    public IndexedElementCallable(NbtCompound nbttagcompound, int i)
    {
        index = i;
    }

    private int index;
}
