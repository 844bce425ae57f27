package unnamed;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;

/**
 * The session TextRenderer2.printLog opens entries from: its entries by name (cleared before a new
 * menu opens) and the signed-in player's profile.
 */
public final class ClientSession {
    /** Entries by name, made on first ask. */
    public final Map<String, SessionEntry> cache = new HashMap<String, SessionEntry>();
    /** The signed-in player's profile, or null before sign-in. */
    public GameProfile profile;

    public ClientSession() {
        GameClient client = GameClient.getInstance();
        if (client != null && client.session != null) {
            this.profile = client.session.toGameProfile();
        }
    }

    /** The entry of the name, made and kept on first ask. */
    public SessionEntry getEntry(String name) {
        SessionEntry entry = this.cache.get(name);
        if (entry == null) {
            entry = new SessionEntry(name);
            this.cache.put(name, entry);
        }
        return entry;
    }
}
