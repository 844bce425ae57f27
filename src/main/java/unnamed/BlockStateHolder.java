/*
 * Holds one private NumberSource field and adds no behavior of its own.
 */
package unnamed;

public final class BlockStateHolder
{

    public BlockStateHolder()
    {
    }

    private NumberSource data;
}
