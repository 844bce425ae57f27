package unnamed;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The extra name-tag lines kept per player (as the backend's UuidStringListData carries them):
 * FontRendererBase draws each stored line stacked in place of the player's name.
 */
public final class NameTagSync {
    public final Map<UUID, List<String>> namesByUuid = new ConcurrentHashMap<>();
    // The player list overlay (NotificationOverlay) draws while the sync is on and has its list.
    public boolean enabled = true;
    public final Map<UUID, List<String>> entryList = this.namesByUuid;
}
