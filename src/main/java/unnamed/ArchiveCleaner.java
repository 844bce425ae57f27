/*
 * Handles a command that saves player data through the profile cache and then flushes the queue of
 * each loaded worker. With the matching first argument it also resets each worker's chunk grid
 * that reports empty. Around each worker's flush or reset, the worker's healthBarSetting is set to
 * false, and the old value is put back afterwards. The sender gets a start message, then either an
 * error carrying the exception text or a final success message.
 */
package unnamed;

/**
 * Command that saves every loaded worker; with the matching argument it also ticks their ready chunk managers.
 */
public final class ArchiveCleaner extends AbstractArgumentParser
{
    private NullRunThread entryName;

    private SlottedInventoryBase logger;
    private EntryQueue pendingEntries;
    private IntFloatKey cleanupTask;
    private EndTag archive;
    private FeedFetcher entries;
    private RenderPriorityComparator output;

    /**
     * Returns the name of the command.
     */
    @Override
    public final String getCommandName()
    {
        return CommandStrings.strings[852];
    }

    @Override
    public final String getUsage()
    {
        return CommandStrings.strings[851];
    }

    @Override
    public final void execute(CommandSender sender, String[] args)
    {
        ClientCacheWorker worker = ClientCacheWorker.getInstance();

        // The sender is told before any saving starts, so this message goes out even if a flush
        // later fails.
        sender.sendMessage(new FormattedText2(CommandStrings.strings[853]));

        // With no profile cache, player data is not saved, but the workers are still flushed
        // below.
        if (worker.profileCache != null)
        {
            worker.profileCache.saveAllPlayerData();
        }

        try
        {
            // The index is declared outside the loops because both loops reuse it.
            int i = 0;
            for (i = 0; i < worker.workers.length; ++i)
            {
                // Empty slots in the workers array are skipped, so the array may have gaps.
                if (worker.workers[i] != null)
                {
                    ServerLevel server = worker.workers[i];

                    // The flag is saved and cleared only for the length of the flush. The next
                    // line restores the worker's earlier value.
                    boolean status = server.healthBarSetting;
                    server.healthBarSetting = false;
                    server.flushQueue(true, null);
                    server.healthBarSetting = status;
                }
            }

            // Checking the length first keeps an empty argument list from indexing past the array.
            // The extra pass runs only when the first argument matches the table string.
            if ((args.length > 0 && CommandStrings.strings[854].equals(args[0])))
            {
                sender.sendMessage(new FormattedText2(CommandStrings.strings[855]));
                for (i = 0; i < worker.workers.length; ++i)
                {
                    if (worker.workers[i] != null)
                    {
                        ServerLevel server = worker.workers[i];

                        boolean status = server.healthBarSetting;
                        server.healthBarSetting = false;

                        ServerLevel level = server;

                        // The reset runs only when the grid reports empty. The level variable
                        // refers to the same worker object as server.
                        if (server.chunkGrid.isEmpty())
                        {
                            level.chunkGrid.reset();
                        }

                        server.healthBarSetting = status;
                    }
                }

                sender.sendMessage(new FormattedText2(CommandStrings.strings[856]));
            }
        }
        catch (SetupException se)
        {
            // A SetupException from any flush or reset ends the command here. Workers after the
            // failing one are not processed, and the success message is not sent.
            sendMessage(sender, this, CommandStrings.strings[857], new Object[] { se.getMessage() });
            return;
        }

        // This line is reached only when every worker was handled without a SetupException.
        sendMessage(sender, this, CommandStrings.strings[858], new Object[0]);
    }
}
