/*
 * Keeps entities in a list beside an identity map from entity to position, so indexOf looks an
 * object up by reference and get reads by position; iteration skips null slots in the list.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public final class IndexedList implements Collectable
{
    public IdentityHashMap indexMap;
    private FadeTimer owner;
    private EnumOrdinalMap9 listener;
    public List entries;
    private ArrayPipeline resolver;

    public IndexedList() {
        indexMap = new IdentityHashMap(512);
        entries = Lists.newArrayList();
    }

    @Override
    public final Iterator iterator()
    {
        return Iterators.filter(entries.iterator(), Predicates.notNull());
    }

    public final int indexOf(Object entity)
    {
        Integer index = (Integer) indexMap.get(entity);
        return index == null ? -1 : index.intValue();
    }

    public final Object get(int index)
    {
        // Any index out of range, including the -1 that indexOf returns for an unknown entity,
        // yields null rather than throwing.
        return (index >= 0 && index < entries.size()) ? entries.get(index) : null;
    }
}
