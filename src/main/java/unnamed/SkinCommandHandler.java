package unnamed;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Command that toggles skin handling and manages the profile whitelist kept in ClientCacheWorker's
 * profileCache. It needs permission level 3.
 */
public final class SkinCommandHandler extends AbstractArgumentParser
{
    private PathCursor pathCursor;
    private AbstractNamedEntry namedEntry;
    private ExpiringNotice expiringNotice;
    
    @Override
    public final String getCommandName() {
        return CommandStrings.stringTable[112];
    }
    
    @Override
    public final String getUsage() {
        return CommandStrings.stringTable[111];
    }
    
    @Override
    public final void execute(final CommandSender sender, final String[] args) {
        // With no arguments, or a first argument that matches no subcommand, execution falls
        // through to the usage exception at the end. Subcommand names are matched
        // case-sensitively.
        if (args.length > 0) {
            final ClientCacheWorker instance = ClientCacheWorker.getInstance();
            if (args[0].equals(CommandStrings.stringTable[113])) {
                instance.profileCache.whitelistEnabled = true;
                sendMessage(sender, this, CommandStrings.stringTable[114], new Object[0]);
                return;
            }
            if (args[0].equals(KeywordStrings.strings[521])) {
                instance.profileCache.whitelistEnabled = false;
                sendMessage(sender, this, CommandStrings.stringTable[115], new Object[0]);
                return;
            }
            if (args[0].equals(LiteralStrings.literals[588])) {
                // Reports two counts, whitelisted names and player names, then sends the whitelist
                // keys joined into one node.
                sender.sendMessage(new FormattedText2(CommandStrings.stringTable[116], new Object[] { instance.profileCache.getWhitelistedNames().length, instance.profileCache.getPlayerNames().length }));
                sender.sendMessage(new NamedNode(joinValues((Object[])instance.profileCache.whitelist.keys())));
                return;
            }
            if (args[0].equals(LiteralStrings.literals[201])) {
                if (args.length < 2) {
                    throw new CommandException2(CommandStrings.stringTable[117]);
                }
                final GameProfile profile;
                // Only names already present in cacheStorage can be added. An unknown name raises
                // CommandException with the name given.
                if ((profile = instance.cacheStorage.getProfile(args[1])) == null) {
                    throw new CommandException(CommandStrings.stringTable[118], args[1]);
                }
                instance.profileCache.whitelist.put(new GameProfileSerializer2(profile));
                sendMessage(sender, this, CommandStrings.stringTable[119], new Object[] { args[1] });
                return;
            }
            else if (args[0].equals(LiteralStrings.literals[640])) {
                if (args.length < 2) {
                    throw new CommandException2(CommandStrings.stringTable[120]);
                }
                GameProfile profile = null;
                // The whitelist is scanned linearly and names are compared ignoring case. The
                // first match wins, so removal uses the stored profile rather than the typed
                // spelling.
                final Iterator iterator = instance.profileCache.whitelist.entries.values().iterator();
                while (iterator.hasNext()) {
                    final ConfigEntry2 key = (GameProfileSerializer2)iterator.next();
                    if (args[1].equalsIgnoreCase(((GameProfile)key.value).getName())) {
                        profile = (GameProfile)key.value;
                        break;
                    }
                }
                if (profile == null) {
                    throw new CommandException(CommandStrings.stringTable[121], args[1]);
                }
                instance.profileCache.whitelist.remove(profile);
                sendMessage(sender, this, CommandStrings.stringTable[122], new Object[] { args[1] });
                return;
            }
            else if (args[0].equals(CommandStrings.stringTable[123])) {
                sendMessage(sender, this, CommandStrings.stringTable[124], new Object[0]);
                return;
            }
        }
        throw new CommandException2(CommandStrings.stringTable[112]);
    }
    
    @Override
    public final List getTabCompletions(final String[] array) {
        // The first argument completes to the subcommand names. The second argument completes only
        // for removal, from whitelist keys, and for adding, from cached profile names.
        if (array.length == 1) {
            return completeMatches(array, CommandStrings.stringTable[113], KeywordStrings.strings[521], LiteralStrings.literals[588], LiteralStrings.literals[201], LiteralStrings.literals[640], CommandStrings.stringTable[123]);
        }
        if (array.length == 2) {
            if (array[0].equals(LiteralStrings.literals[640])) {
                final ClientCacheWorker instance;
                return completeMatches(array, (instance = ClientCacheWorker.getInstance()).profileCache.whitelist.keys());
            }
            if (array[0].equals(LiteralStrings.literals[201])) {
                final ClientCacheWorker instance2 = ClientCacheWorker.getInstance();
                final ArrayList list = Lists.newArrayList(instance2.cacheStorage.profilesByName.keySet());
                return completeMatches(array, (String[])list.toArray(new String[list.size()]));
            }
        }
        // Any other argument count gets null rather than an empty list.
        return null;
    }
    
    @Override
    public final int permissionLevel() {
        return 3;
    }
}
