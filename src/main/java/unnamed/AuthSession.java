/*
 * Carries a player's login details and builds an authlib GameProfile from them. The constructor
 * copies name and uuid into username and playerId, and it passes the server id to
 * ObjectFactory.register instead of keeping it here. Each profile getter builds a new profile from
 * the current name and uuid.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.util.UUIDTypeAdapter;

import java.util.UUID;

public class AuthSession {
    public String name;
    public String uuid;
    public String accessToken;
    /** The same name and uuid, under the names the overlay's desktop reads. */
    public String username;
    public String playerId;

    private BlockPlacerItem serializer;
    private ObjectFactory serverId;

    /**
     * username and playerId are set only here, so later changes to name or uuid do not reach them.
     */
    public AuthSession(String name, String uuid, String accessToken, String serverId) {
        this.name = this.username = name;
        this.uuid = this.playerId = uuid;
        this.accessToken = accessToken;

        ObjectFactory.register(serverId);
    }

    public final GameProfile toGameProfile() {
        try {
            // UUIDTypeAdapter.fromString takes the 32-hex-digit form without dashes.
            return new GameProfile(UUIDTypeAdapter.fromString(this.uuid), this.name);
        } catch (IllegalArgumentException e) {
            // A uuid that does not parse still yields a profile, keyed by name only with a null
            // id.
            return new GameProfile((UUID)null, this.name);
        }
    }

    public final String getName() {
        return this.name;
    }

    /** The profile, under the names the connecting code calls. */
    public final GameProfile getLabel() {
        return this.toGameProfile();
    }

    public final GameProfile getConfig() {
        return this.toGameProfile();
    }

    public final GameProfile getProfile() {
        return this.toGameProfile();
    }
}
