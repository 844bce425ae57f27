/*
 * Implements a chat command that replies with two messages. The first gives the online and maximum
 * player counts from the shared profile cache, and the second gives the player list. Permission
 * level 0 is returned for it.
 */
package unnamed;

public final class CommandWrapper extends AbstractArgumentParser {

    private DistanceComparator2 comparator;

    private ConnectionListener listener;

    private EntryHolder entry;

    private Codec codec;

    private ModelPartHolder modelParts;

    @Override
    public final void execute(CommandSender sender, String[] args) {
        // Reports how many players are online and how many may be.
        sender.sendMessage(new FormattedText2(ElementStrings.strings[216], ClientCacheWorker.getInstance().profileCache.getPlayerCount(), ClientCacheWorker.getInstance().profileCache.maxPlayers));
        // The player list gets true only when a first argument matches one string-table entry,
        // ignoring case. The length check comes first, so running the command with no arguments
        // passes false instead of failing.
        sender.sendMessage(new NamedNode(ClientCacheWorker.getInstance().profileCache.getPlayerList(args.length > 0 && ElementStrings.strings[217].equalsIgnoreCase(args[0]))));
    }

    @Override
    public final String getCommandName() {
        return ApiStrings.strings[414];
    }

    @Override
    public final int permissionLevel() {
        return 0;
    }

    @Override
    public final String getUsage() {
        return CommonStrings.strings[588];
    }
}
