/*
 * Wraps a list of SlotIndex entries that are read by position: getValue returns an entry's slot,
 * or defaultValue when the entry is unassigned, and getKey and getKeys return entry indexes.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class IndexedItemList implements Resource {

	private ChunkRenderHolder chunkRender;
	private NamedFlagMessage namedFlag;
	private AbstractTask2 task;
	public List items;
	public int start;
	public int end;
	public int defaultValue;
	
	public final int getValue(int i)
    {
        SlotIndex entry;
        // An unassigned entry falls back to the constructor's defaultValue instead of its own
        // slot.
        if((entry = getEntry(i)).isUnassigned())
            return defaultValue;
		SlotIndex entry1 = entry;
		return entry.slot;
    }

    private SlotIndex getEntry(int i)
    {
        return (SlotIndex)items.get(i);
    }

	public final int size() {
		return items.size();
	}

	public final Set getKeys() {
		HashSet set = Sets.newHashSet();
        SlotIndex entry;
        // Indexes are collected into a HashSet, so duplicate indexes collapse and list order is
        // lost; an empty list yields an empty set.
        for(Iterator iterator = items.iterator(); iterator.hasNext(); set.add(entry.index))
            entry = (SlotIndex)iterator.next();

        return set;	
	}

	public final int getKey(int j) {
		SlotIndex entry;
        return (entry = (SlotIndex)items.get(j)).index;		
	}

	public IndexedItemList(List slots, int i, int j, int k) {
        items = slots;
        start = i;
        end = j;
        defaultValue = k;
	}

}
