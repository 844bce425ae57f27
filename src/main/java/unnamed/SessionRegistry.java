package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The players the overlay's backend announced as running the overlay, by UUID, each with its name
 * and the colours of its badge.
 */
public final class SessionRegistry {
    public final Map<UUID, NamedIntArray> sessions = new HashMap<>();

    // Puts the dashes back into a UUID written as 32 hex digits.
    public static String normalizeUuid(String uuid) {
        return uuid.substring(0, 8) + "-" + uuid.substring(8, 12) + "-" + uuid.substring(12, 16) + "-"
                + uuid.substring(16, 20) + "-" + uuid.substring(20, 32);
    }

    /**
     * With byName, whether a session holds that player name; else whether the string is the UUID
     * of a session.
     */
    public final boolean containsSession(String key, boolean byName) {
        if (byName) {
            for (NamedIntArray session : this.sessions.values()) {
                if (key.equals(session.name)) {
                    return true;
                }
            }
            return false;
        }
        return this.getByUuid(key) != null;
    }

    // The session of the player of that name, or null.
    public final NamedIntArray getByName(String name) {
        for (NamedIntArray session : this.sessions.values()) {
            if (name.equals(session.name)) {
                return session;
            }
        }
        return null;
    }

    public final NamedIntArray getByUuid(String uuid) {
        try {
            return this.sessions.get(UUID.fromString(uuid));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
