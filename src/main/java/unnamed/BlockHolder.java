/*
 * Final class with one private ActionHandler field, block, and no methods.
 */
package unnamed;

public final class BlockHolder
{
    private ActionHandler block;
}
