/*
 * Holds a named group's members as UUID and name pairs, plus a separate list of UUIDs queued for
 * removal. Members are matched only by UUID. Queued UUIDs are not removed from members here;
 * removeMember and cancelRemoval each edit their own list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class PlayerGroup {
    public List<UuidNamePair> members;
    public String groupName;
    public UUID groupId;
    private SubtypeBlockItem subtype;
    private ChannelConfigFunction settings;
    private List<UUID> pendingRemovals;
    
    public PlayerGroup(final UUID groupId, final String groupName) {
        this.members = new ArrayList<UuidNamePair>();
        this.pendingRemovals = new ArrayList<UUID>();
        this.groupId = groupId;
        this.groupName = groupName;
    }
    
    public final boolean removeMember(final UUID uuid) {
        // Removes every pair whose UUID matches and returns true if at least one was removed.
        return this.members.removeIf(uuidNamePair -> uuidNamePair.uuid.equals(uuid));
    }
    
    public final UuidNamePair addMember(final UUID uuid, final String str) {
        final String format = ChatFormat.format(str);
        final UuidNamePair uuidNamePair = new UuidNamePair(uuid, format);
        // The new pair, with its ChatFormat-formatted name, is returned even when the UUID already
        // exists, so it may not be the stored instance.
        if (!this.containsMember(uuid)) {
            this.members.add(uuidNamePair);
        }
        return uuidNamePair;
    }
    
    public final void scheduleRemoval(final UUID uuid) {
        if (this.containsMember(uuid)) {
            // Only current members are queued, but the same UUID can be queued more than once;
            // cancelRemoval drops every copy.
            this.pendingRemovals.add(uuid);
        }
    }
    
    public final boolean cancelRemoval(final UUID uuid) {
        return this.pendingRemovals.removeIf(uuid2 -> uuid2.equals(uuid));
    }
    
    private boolean containsMember(final UUID uuid) {
        return this.members.stream().anyMatch(uuidNamePair -> uuidNamePair.uuid.equals(uuid));
    }
}
