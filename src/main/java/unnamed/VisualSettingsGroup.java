package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The accounts that see the restricted visual settings (ClientSettings). No list of them comes
 * with the client, so it stays empty and the settings stay hidden.
 */
public final class VisualSettingsGroup {
    public static final Set<UUID> allowedIds = new HashSet<UUID>();

    private VisualSettingsGroup() {
    }
}
