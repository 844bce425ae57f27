/*
 * Holds one private BlockAccess field and declares no methods.
 */
package unnamed;

public final class ShapeHolder
{
    private BlockAccess source;
}
