/*
 * Defers formatting a block position until call runs, and keeps the three integers for it.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DelayedComputation implements Callable
{
    private int arg0;
    private int arg2;
    private int arg1;
    
    public DelayedComputation(final Chunk par0 , final int par1, final int par2, final int par3) {
        super();
        this.arg0 = par1;
        this.arg1 = par2;
        this.arg2 = par3;
    }

    @Override
    public final Object call() {
        // The three values are passed in the order the constructor received them.
        return DebugTrace.formatBlockPosition(this.arg0, this.arg1, this.arg2);
    }
}
