/*
 * Holds three ints from construction and, when call() runs, returns whatever
 * DebugTrace.formatBlockPosition builds from them in that order.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class IntTripleTask implements Callable {

    public IntTripleTask(int x, int y, int z) {
        first = x;
        second = y;
        third = z;
    }

    @Override
    public final Object call() {
        return DebugTrace.formatBlockPosition(first, second, third);
    }

    private int first;
    private int second;
    private int third;
}
