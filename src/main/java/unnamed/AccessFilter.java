/*
 * Memoizes visibility checks for one creature: each entity is looked up in the allowed list, then
 * the denied list, and only on a miss is canEntityBeSeen called and the answer recorded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AccessFilter
{
    public List denied;
    private CreatureEntity context;
    public List allowed = new ArrayList();

    public final boolean isAllowed(Entity entity)
    {
        if (this.allowed.contains(entity))
        {
            return true;
        }
        else if (this.denied.contains(entity))
        {
            return false;
        }
        else
        {
            // The profiler section wraps only the uncached check, so cache hits add no profiler
            // entries.
            this.context.world.profiler.startSection(ErrorStrings.stringTable[675]);
            boolean result = this.context.canEntityBeSeen(entity);
            this.context.world.profiler.endSection();

            if (result)
            {
                this.allowed.add(entity);
            }
            else
            {
                this.denied.add(entity);
            }

            return result;
        }
    }

    public AccessFilter(CreatureEntity context)
    {
        this.denied = new ArrayList();
        this.context = context;
    }
}
