/*
 * Accepts only entities that are also WorldAccess instances.
 */
package unnamed;

public final class ExplosionEntityFilter implements EntityFilter
{
    @Override
    public final boolean test(Entity entity)
    {
        return entity instanceof WorldAccess;
    }
}
