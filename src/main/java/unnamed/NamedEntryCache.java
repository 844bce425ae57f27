/*
 * Keeps a list of labelled dimension numbers. clear rebuilds it from dimensions -1 to 1 plus each
 * neighbor number of the nodes pending in nodeSource's layout cache that is not yet listed. Each
 * entry is named from a WorldProvider, with a table string as fallback, and the list is sorted
 * afterwards. get finds an entry by number with a linear scan. removeAt adds a placeholder entry
 * for a missing number, and it renames a placeholder or fallback label from the current world's
 * provider.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class NamedEntryCache implements ItemStore
{

    public NamedEntryCache(Identifiable nodesource)
    {
        nodeSource = nodesource;
        entries = new ArrayList<>();
    }

    @Override
    public final NamedValue6 get(int i)
    {
        // The first entry whose order matches is returned, and null means no match.
        for (int j = 0; j < entries.size(); j++)
        {
            NamedValue6 chickenident = (NamedValue6)entries.get(j);
            if (chickenident.order == i)
            {
                return chickenident;
            }
        }

        return null;
    }

    @Override
    public final void clear()
    {
        entries.clear();
        // Numbers whose provider cannot be created are skipped, because the exception is swallowed
        // and the provider stays null.
        for (int i = -1; i <= 1; i++)
        {
            String s;
            WorldProvider worldprovider = null;
            try
            {
                worldprovider = WorldProvider.createForDimension(i);
            }
            catch (Exception exception1) { }
            if (worldprovider != null)
            {
                try
                {
                    s = worldprovider.getDimensionName();
                }
                catch (Exception exception)
                {
                    // This fallback label is one of the two that removeAt treats as a placeholder
                    // and replaces later.
                    s = StringTable5.stringTable[628];
                }
                NamedValue6 chickenident = new NamedValue6(s, i);
                entries.add(chickenident);
            }
        }

        for (Iterator iterator = nodeSource.getLayoutCache().getPending().iterator(); iterator.hasNext();)
        {
            PathNode node = (PathNode)iterator.next();
            for (Integer integer1 : node.neighbors)
            {
                // The get check keeps a number from being added twice, even when several nodes
                // list the same neighbor.
                if (get(integer1.intValue()) == null)
                {
                    WorldProvider worldprovider1 = null;
                    try
                    {
                        worldprovider1 = WorldProvider.createForDimension(integer1.intValue());
                    }
                    catch (Exception exception3) { }
                    if (worldprovider1 != null)
                    {
                        String s1;
                        try
                        {
                            s1 = worldprovider1.getDimensionName();
                        }
                        catch (Exception exception2)
                        {
                            s1 = StringTable5.stringTable[628];
                        }
                        NamedValue6 chickenident1 = new NamedValue6(s1, integer1.intValue());
                        entries.add(chickenident1);
                    }
                }
            }

        }

        // The sort runs only once, after every entry is added.
        Collections.sort(entries, new IndexComparator2(this));
    }

    @Override
    public final ArrayList<NamedValue6> all()
    {
        // The internal list itself is returned, so callers that change it change the cache.
        return entries;
    }

    @Override
    public final void removeAt(int i)
    {
        NamedValue6 chickenident;
        if ((chickenident = get(i)) == null)
        {
            // The number is missing, so a placeholder is added and the list is re-sorted, here
            // with ValueComparator2 rather than the comparator clear uses.
            chickenident = new NamedValue6(StringTable2.strings[329], i);
            entries.add(chickenident);
            Collections.sort(entries, new ValueComparator2(this));
        }
        // Only placeholder or fallback labels are replaced; names found earlier are kept.
        if (chickenident.label.equals(StringTable2.strings[329]) || chickenident.label.equals(StringTable5.stringTable[628]))
        {
            try
            {
                // The name comes from the current world's provider, whatever i is.
                chickenident.label = GameClient.getInstance().currentWorld.provider.getDimensionName();
            }
            catch (Exception exception)
            {
                // If that name lookup fails, the label is built from table strings, i and the
                // provider's simple class name.
                chickenident.label = (new StringBuilder()).append(StringTable5.stringTable[629]).append(i).append(StringTable2.strings[578]).append(GameClient.getInstance().currentWorld.provider.getClass().getSimpleName()).append(StringTable2.strings[23]).toString();
            }
        }
    }

    private WorldSelector worldSelector;
    private Identifiable nodeSource;
    private EntryFilter entryFilter;
    private ArrayList<NamedValue6> entries;
}
