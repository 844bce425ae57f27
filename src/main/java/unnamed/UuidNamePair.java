package unnamed;

import java.util.UUID;

/**
 * A player of a group, as the overlay keeps it: the player's id and the name it shows.
 */
public final class UuidNamePair {
    public final UUID uuid;
    public final String name;

    public UuidNamePair(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }
}
