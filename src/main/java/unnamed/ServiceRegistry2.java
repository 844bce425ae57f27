package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The cosmetics the overlay's backend announced: the capes and the other cosmetics, which the
 * cosmetics screens list and toggle, and the players they were announced for.
 */
public final class ServiceRegistry2 {
    public final Set<String> players = new HashSet<>();
    public final List<ResourceEntry2> registeredEntries = new ArrayList<>();
    public final List<ResourceEntry2> cosmeticEntries = new ArrayList<>();

    // Records a player (UUID with dashes) whose cosmetics a packet carries.
    public final void register(String uuid) {
        this.players.add(uuid);
    }

    // The capes first, then the other cosmetics.
    public final List<ResourceEntry2> getEntries() {
        List<ResourceEntry2> entries = new ArrayList<>(this.registeredEntries);
        entries.addAll(this.cosmeticEntries);
        return entries;
    }
}
