/*
 * Wraps a biome id in a Callable whose call returns the String.valueOf text of Biome.getById.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StringValueTask implements Callable
{
    private int value;
    
    public StringValueTask(final int val) {
        this.value = val;
    }
    
    @Override
    public final Object call() {
        return String.valueOf(Biome.getById(this.value));
    }
}
