/*
 * Command that removes one player, matched by name regardless of case, from the profile cache's
 * bannedPlayers list, and tab-completes that list's keys for the first argument. It is offered
 * only when the list reports itself loaded and the base sender check passes, and it needs
 * permission level 3. It fails with a command exception on a wrong argument count, an empty name
 * or a name that is not found.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.Iterator;
import java.util.List;

public final class OpCommand extends AbstractArgumentParser
{
    private ItemHolder profileRegistry;
    private ProfileLookup lookup;
    
    @Override
    public final List getTabCompletions(final String[] array) {
        // Only the first argument gets completions; later positions return null.
        if (array.length == 1) {
            return completeIterable(array, ClientCacheWorker.getInstance().profileCache.bannedPlayers.keys());
        }
        return null;
    }
    
    @Override
    public final String getCommandName() {
        return ConstantStringTable.stringTable[360];
    }
    
    @Override
    public final void execute(final CommandSender commandSender, final String[] array) {
        // Exactly one non-empty name is required.
        if (array.length != 1 || array[0].length() <= 0) {
            throw new CommandException2(ConstantStringTable.stringTable[360]);
        }
        final ClientCacheWorker instance = ClientCacheWorker.getInstance();
        final BannedPlayerList store = instance.profileCache.bannedPlayers;
        final String name = array[0];
        final Iterator iterator = store.entries.values().iterator();
        GameProfile profile = null;
        // find the stored profile by name, ignoring case
        while (iterator.hasNext()) {
            final ConfigEntry2 entry = (CachedProfile)iterator.next();
            if (name.equalsIgnoreCase(((GameProfile)entry.value).getName())) {
                profile = (GameProfile)entry.value;
                break;
            }
        }
        if (profile == null) {
            throw new CommandException(ConstantStringTable.stringTable[361], array[0]);
        }
        // Removes by the stored profile rather than the typed name, so the match found by the
        // case-insensitive search is what gets removed.
        instance.profileCache.bannedPlayers.remove(profile);
        // The reply echoes the name as the sender typed it.
        sendMessage(commandSender, this, ConstantStringTable.stringTable[362], new Object[] { array[0] });
    }
    
    @Override
    public final String getUsage() {
        return ConstantStringTable.stringTable[359];
    }
    
    @Override
    public final int permissionLevel() {
        return 3;
    }
    
    @Override
    public final boolean isSenderAllowed(final CommandSender commandSender) {
        return ClientCacheWorker.getInstance().profileCache.bannedPlayers.loaded && super.isSenderAllowed(commandSender);
    }
}
