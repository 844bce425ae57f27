/*
 * Implements a command that reports either the IP ban list or the banned player list from the
 * profile cache, sending a count line followed by the joined keys. Tab completion offers, for the
 * first argument only, the same keyword that selects the IP ban list, and the command is refused
 * while neither list is loaded.
 */
package unnamed;

import java.util.List;

public final class GiveItemCommand extends AbstractArgumentParser
{
    @Override
    public final List getTabCompletions(String args[])
    {
        if (args.length == 1)
        {
            return completeMatches(args, LocalizedStrings.strings[623], Giver.args[672]);
        }

        else
        {
            return null;
        }
    }

    @Override
    public final void execute(CommandSender sender, String[] args)
    {
        // Matching ignores case; any other first argument, or none at all, falls through to the
        // banned player list.
        if (args.length > 0 && args[0].equalsIgnoreCase(Giver.args[672]))
        {
            sender.sendMessage(new FormattedText2(Giver.args[673], Integer.valueOf(ClientCacheWorker.getInstance().profileCache.ipBans.keys().length)));
            sender.sendMessage(new NamedNode(joinValues(ClientCacheWorker.getInstance().profileCache.ipBans.keys())));
        }

        else
        {
            sender.sendMessage(new FormattedText2(Giver.args[674], Integer.valueOf(ClientCacheWorker.getInstance().profileCache.bannedPlayers.keys().length)));
            sender.sendMessage(new NamedNode(joinValues(ClientCacheWorker.getInstance().profileCache.bannedPlayers.keys())));
        }
    }

    @Override
    public final boolean isSenderAllowed(CommandSender sender)
    {
        // Either list being loaded is enough to reach the parent permission check; with neither
        // loaded, the sender is refused outright.
        if (ClientCacheWorker.getInstance().profileCache.ipBans.loaded || ClientCacheWorker.getInstance().profileCache.bannedPlayers.loaded)
        {
            if (super.isSenderAllowed(sender))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public final String getUsage()
    {
        return Giver.args[670];
    }

    @Override
    public final String getCommandName()
    {
        return Giver.args[671];
    }

    @Override
    public final int permissionLevel() {
        return 3;
    }
}
