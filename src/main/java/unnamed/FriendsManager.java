package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The player's friends as the overlay's backend lists them, by id, and the messages of each
 * conversation, oldest first: the ones the player sent and the ones the backend brought.
 */
public final class FriendsManager {
    public final Map<String, TimeLabel> friends = new LinkedHashMap<>();
    public final Map<String, List<String>> messages = new HashMap<>();

    public final void addMessage(String id, String text) {
        this.messages.computeIfAbsent(id, key -> new ArrayList<>()).add(text);
    }

    /**
     * Takes a friend's name and status as the backend sends them: the status ordinal while the
     * friend is online, else the time the friend went offline. Gives the friend's entry if it is
     * new, null if it was listed already.
     */
    public final TimeLabel update(PropertyPacket2 status) {
        TimeLabel friend = this.friends.get(status.name);
        TimeLabel added = friend == null ? new TimeLabel(status.name, status.title, null, null, false, 0L, TimeLevel.NORMAL) : null;
        if (added != null) {
            this.friends.put(status.name, friend = added);
        }
        friend.tag = status.title;
        friend.relative = status.enabled;
        if (status.enabled) {
            friend.level = TimeLevel.values()[(int) status.timestamp];
        } else {
            friend.millis = System.currentTimeMillis() - status.timestamp;
        }
        return added;
    }
}
