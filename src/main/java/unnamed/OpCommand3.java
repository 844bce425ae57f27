/*
 * Command that removes one entry from the profile cache's IP ban store once the argument matches a
 * shared pattern.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class OpCommand3 extends AbstractArgumentParser {

	private Message commandSource;

	@Override
	public final boolean isSenderAllowed(final CommandSender sender) {
		final ClientCacheWorker instance;
		final PlayerList2 playerList = (instance = ClientCacheWorker.getInstance()).profileCache;
		final HostFileStore settings;
		// Until the ban store is loaded, senders are refused without consulting the base
		// permission check.
		if ((settings = playerList.ipBans).loaded) {
			return super.isSenderAllowed(sender);
		}
		return false;
	}

	@Override
	public final String getCommandName() {
		return StringTable4.strings[801];
	}

	@Override
	public final List getTabCompletions(final String[] args) {
		if (args.length == 1) {
			// Only the first argument is completed, from the ban store's keys; other positions get
			// null.
			return completeIterable(args, ClientCacheWorker.getInstance().profileCache.ipBans.keys());
		}
		return null;
	}

	@Override
	public final void execute(final CommandSender sender, final String[] array) {
		// Exactly one argument longer than one character is required.
		if (array.length != 1 || array[0].length() <= 1) {
			throw new CommandException2(StringTable4.strings[801]);
		}
		final Matcher matcher;
		// The whole argument must match; otherwise a range error is raised and nothing is removed.
		if ((matcher = PlayerCommand.pattern.matcher(array[0])).matches()) {
			final ClientCacheWorker instance;
			(instance = ClientCacheWorker.getInstance()).profileCache.ipBans.remove(array[0]);
			this.sendMessage(sender, this, StringTable4.strings[802], new Object[] { array[0] });
			return;
		}
		throw new CommandRangeException(StringTable4.strings[803]);
	}

	@Override
	public final String getUsage() {
		return StringTable4.strings[800];
	}

	@Override
	public final int permissionLevel() {
		return 3;
	}
}
