/*
 * Drops flint by a random roll that gets more likely as fortune rises, and otherwise drops this
 * block.
 */
package unnamed;

import java.util.Random;

public final class RandomDropCondition extends FlowingLiquidBlock
{
	    @Override
    public final Actor getItemDropped(int state, Random rand, int fortune)
    {
        if (fortune > 3)
        {
            fortune = 3;
        }

        // With fortune capped at 3, the bound is 10, 7, 4 or 1. At fortune 3 the roll is always 0,
        // so flint always drops.
        return rand.nextInt(10 - fortune * 3) == 0 ? SymbolRegistry.flint : Actor.wrap(this);
    }
}
