package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The state a SerializedState packet reports, sent by its id. One instance stands for each id, made
 * the first time the id is read.
 */
public final class StateValue {
    private static final Map<String, StateValue> byId = new HashMap<String, StateValue>();
    public final String id;

    private StateValue(String id) {
        this.id = id;
    }

    public static synchronized StateValue fromName(String id) {
        StateValue state = byId.get(id);
        if (state == null) {
            state = new StateValue(id);
            byId.put(id, state);
        }
        return state;
    }
}
