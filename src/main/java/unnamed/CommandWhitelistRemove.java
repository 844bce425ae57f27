/*
 * Removes a player from the whitelist by name. execute accepts exactly one non-empty argument and
 * scans the whitelist entries for a profile whose name matches it ignoring case. On a match it
 * removes that profile and sends a confirmation; otherwise it throws a CommandException. Tab
 * completion offers the whitelist keys only for the first argument.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.Iterator;
import java.util.List;

public final class CommandWhitelistRemove extends AbstractArgumentParser
{
    private CommandHandler handler;
    private CommandLog log;
    private PermissionNode permission;
    private CommandAlias alias;
    private ArgumentParser parser;
    private CommandFeedback feedback;
    private UsageFormatter formatter;

    @Override
    public final int permissionLevel()
    {
        return 3;
    }

    @Override
    public final String getUsage()
    {
        return StringTable.values[105];
    }

    @Override
    public final List getTabCompletions(String[] invalidArgs)
    {
        // Any argument count other than one returns null, so nothing is suggested past the first
        // word.
        return invalidArgs.length == 1 ? completeIterable(invalidArgs, ClientCacheWorker.getInstance().profileCache.whitelist.keys()) : null;
    }

    @Override
    public final void execute(CommandSender stream, String[] context)
    {
        // A missing name, an empty name or extra arguments all fall through to the usage error at
        // the end.
        if (context.length == 1 && context[0].length() > 0)
        {
            ClientCacheWorker server = ClientCacheWorker.getInstance();
            String name = context[0];
            GameProfile profile = null;
            // Find the listed profile whose name matches, ignoring case
            Iterator iterator = server.profileCache.whitelist.entries.values().iterator();

            while (iterator.hasNext())
            {
                GameProfileSerializer2 userlistwhitelistentry = (GameProfileSerializer2)iterator.next();

                // Only the first match is kept, so names that differ only in case resolve to
                // whichever entry the iteration reaches first.
                if (name.equalsIgnoreCase(((GameProfile)userlistwhitelistentry.value).getName()))
                {
                    profile = (GameProfile)userlistwhitelistentry.value;
                    break;
                }
            }

            if (profile == null)
            {
                throw new CommandException(StringTable.values[107], context[0]);
            }
            else
            {
                // Removal passes the stored profile rather than the typed text, while the feedback
                // echoes the typed text.
                server.profileCache.whitelist.remove(profile);
                sendMessage(stream, this, StringTable.values[108], new Object[] {context[0]});
            }
        }
        else
        {
            throw new CommandException2(StringTable.values[106]);
        }
    }

    @Override
    public final String getCommandName()
    {
        return StringTable.values[106];
    }
}
