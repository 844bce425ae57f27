/*
 * Stores a count per registry entry in a concurrent map, reading zero for entries never set. These
 * counts answer questions about milestones linked by parent: whether one is counted, whether its
 * parent is, and how far it sits below the nearest counted ancestor.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class CountMap
{
    public Map counts;
    private MotionLimiter limiter;
    private MapKeySetView keyView;
    
    /** getCount, under the name the row comparator reads a statistic by. */
    public final int readStat(final RegistryEntry3 entry) {
        return this.getCount(entry);
    }

    public final int getCount(final RegistryEntry3 entry) {
        final GuiState state;
        if ((state = (GuiState)this.counts.get(entry)) == null) {
            return 0;
        }
        return state.count;
    }

    public void setCount(final AbstractPlayer entity, final RegistryEntry3 entry, final int count) {
        GuiState guiState = (GuiState)this.counts.get(entry);
        if (guiState == null) {
            // The holder is created on first set, so later sets update it in place.
            guiState = new GuiState();
            this.counts.put(entry, guiState);
        }
        guiState.count = count;
    }
    
    public final boolean isCounted(final Milestone item) {
        return this.getCount((RegistryEntry3)item) > 0;
    }
    
    public final boolean isAttached(final Milestone item) {
        // A milestone with no parent counts as attached.
        return item.parent4 == null || this.isCounted(item.parent4);
    }
    
    // Number of uncounted ancestors above the item before a counted one or the root
    public final int getDepth(final Milestone item) {
        if (this.isCounted(item)) {
            return 0;
        }
        int n = 0;
        // Example: an uncounted item with an uncounted parent and a counted grandparent gives 1;
        // the loop stops at the first counted node or at the root.
        for (Milestone node = item.parent4; node != null && !this.isCounted(node); node = node.parent4, ++n) {}
        return n;
    }
    
    public CountMap() {
        this.counts = Maps.newConcurrentMap();
    }
}
