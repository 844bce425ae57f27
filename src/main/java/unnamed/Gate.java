package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LightEngine's cache of light-giving entities: one node per entity id. The list values() hands
 * out is built again from entries only once pending is set, that is after entries changed.
 */
public final class Gate {

    public final Map<Integer, PathNode2> entries = new HashMap<Integer, PathNode2>();

    public boolean pending;

    private final List<PathNode2> valueList = new ArrayList<PathNode2>();

    public PathNode2 get(int entityId) {
        return this.entries.get(entityId);
    }

    public int size() {
        return this.entries.size();
    }

    public List values() {
        if (this.pending) {
            this.valueList.clear();
            this.valueList.addAll(this.entries.values());
            this.pending = false;
        }
        return this.valueList;
    }
}
