/*
 * Chat command with permission level 0 that offers online player names for tab completion. Given
 * at least one argument, it parses the arguments from index 0 into a component and broadcasts a
 * formatted message naming the sender through the shared profile cache. With no arguments it
 * throws a command exception built from the command name string.
 */
package unnamed;

import java.util.List;

public final class CommandHandler3 extends AbstractArgumentParser {
	
	private CommandException2 exceptionType;
	private WebBlock context5;

	@Override
	public final String getUsage() {
		return StringTable5.stringTable[458];
	}

	@Override
	public final int permissionLevel() {
		return 0;
	}

	@Override
	public final String getCommandName() {
		return CommandMessages.stringTable[643];
	}

	@Override
	public final List getTabCompletions(final String[] args) {
		return this.completeIterable(args, ClientCacheWorker.getInstance().profileCache.getOnlinePlayerNames());
	}

	@Override
	public final void execute(final CommandSender sender, final String[] arguments) {
		if (arguments.length > 0) {
			// The level-1 check against the usage string only passes a flag to the parser.
			// Execution continues either way.
			final ArgumentNode component = this.parseArgsOptional(sender, arguments, 0, sender.hasPermission(1, StringTable5.stringTable[458]));
			final ClientCacheWorker executeCommand = ClientCacheWorker.getInstance();
			final PlayerList2 profileCache = executeCommand.profileCache;
			profileCache.sendChatMsgImpl(new FormattedText2(CommandMessages.stringTable[644], new Object[]{sender.getName(), component}), true);
		} else {
			throw new CommandException2(CommandMessages.stringTable[643], new Object[0]);
		}
	}
}
