/*
 * Implements a command that adds an address entry to the profile cache's ipBans list and tells the
 * sender which players use that address. execute takes either a literal address that matches the
 * static pattern or a player name, which it resolves to that player's address. Any further
 * arguments are parsed into an optional message. reportPlayers stores the entry, then messages and
 * collects every listed player whose address matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PlayerCommand
		extends AbstractArgumentParser {

	private SpawnRequest spawnRequest;
	public static Pattern pattern;
	private CommandRegistry registry;
	private PoisonSpiderRenderer renderHelper;

	/**
	 * Builds the entry from the address, the optional message and the sender's name. It then scans
	 * the full player list and compares addresses by exact string equality.
	 */
	private void reportPlayers(CommandSender sender, String string, String message) {
		ModifiedEntry entry = new ModifiedEntry(string, null, sender.getName(), null, message);
		ClientCacheWorker worker = ClientCacheWorker.getInstance();
		worker.profileCache.ipBans.put(entry);
		worker = ClientCacheWorker.getInstance();

		ArrayList list = new ArrayList<ServerPlayer>();
		for (ServerPlayer player : (List<ServerPlayer>) worker.profileCache.players) {
			if (player.getIpAddress().equals(string)) {
				list.add(player);
			}
		}

		// The array is sized from the matches, so joinValues receives exactly the collected names.
		// For example, two matching players give a two-element array.
		String[] strings = new String[list.size()];

		int z = 0;
		for (ServerPlayer player : (List<ServerPlayer>) list) {
			player.netHandler.sendMessage(ConstantStrings.strings[933]);
			strings[z++] = player.getName();
		}

		// With no matches, the sender gets a message carrying only the address. Otherwise the
		// joined player names are included as well.
		if (list.isEmpty()) {
			this.sendMessage(sender, this, ConstantStrings.strings[934], new Object[]{string});
		} else {
			this.sendMessage(sender, this, ConstantStrings.strings[935], new Object[]{string, joinValues((Object[]) strings)});
		}
	}

	@Override
	public final String getCommandName() {
		return ConstantStrings.strings[931];
	}

	@Override
	public final void execute(CommandSender sender, String[] strings) {
		// A missing first argument, or one only a single character long, is rejected with the
		// command name.
		if (strings.length <= 0 || strings[0].length() <= 1) {
			throw new CommandException2(ConstantStrings.strings[931]);
		}
		Matcher matcher = pattern.matcher(strings[0]);
		ArgumentNode source = null;
		// Only arguments from index 1 onward are parsed as the message. With a single argument,
		// source stays null and the entry gets a null message.
		if (strings.length >= 2) {
			source = PlayerCommand.parseArgsOptional(sender, strings, 1, false);
		}
		// A first argument that matches the pattern is used directly as the address. Anything else
		// is looked up as a player name, and an unknown name throws.
		if (matcher.matches()) {
			this.reportPlayers(sender, strings[0], source == null ? null : source.getText());
		} else {
			ClientCacheWorker worker = ClientCacheWorker.getInstance();
			ServerPlayer player = worker.profileCache.getPlayerByName(strings[0]);
			if (player == null) {
				throw new FormattedException4(ConstantStrings.strings[932]);
			}
			this.reportPlayers(sender, player.getIpAddress(), source == null ? null : source.getText());
		}
	}

	@Override
	public final int permissionLevel() {
		return 3;
	}

	@Override
	public final boolean isSenderAllowed(CommandSender sender) {
		ClientCacheWorker worker = ClientCacheWorker.getInstance();
		// The command is usable only once ipBans reports it is loaded, in addition to the
		// inherited sender check.
		return worker.profileCache.ipBans.loaded && super.isSenderAllowed(sender);
	}

	@Override
	public final List getTabCompletions(String[] args) {
		// Online player names are suggested only for the first argument. Other positions return
		// null.
		if (args.length == 1) {
			ClientCacheWorker worker = ClientCacheWorker.getInstance();
			return completeIterable(args, worker.profileCache.getOnlinePlayerNames());
		}
		return null;
	}

	@Override
	public final String getUsage() {
		return ConstantStrings.strings[930];
	}

	static {
		// The pattern is compiled once, when the class loads, before any execute call can use it.
		pattern = Pattern.compile(ConstantStrings.strings[936]);
	}
}
