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
}
