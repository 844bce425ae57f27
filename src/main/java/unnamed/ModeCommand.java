/*
 * A command that sets the server difficulty from its first argument and reports the new level to
 * the sender. Each level is accepted as either of two words, ignoring case. Any other text is
 * parsed as a number from 0 to 3. Calling it with no arguments throws. Tab completion offers the
 * first word of each level, and only for the first argument.
 */
package unnamed;

import java.util.List;

public final class ModeCommand extends AbstractArgumentParser {

	private ModelRegistry models;
	private TimedParticle particle;

	@Override
	public final String getCommandName() {
		return StubOperande.strings[356];
	}

	@Override
	public final int permissionLevel() {
		return 2;
	}

	@Override
	public final String getUsage() {
		return StaticWorld.strings[444];
	}

	@Override
	public final void execute(CommandSender icommandsender, String[] astring) {
		CommandSender sender = icommandsender;
		String[] args = astring;
		if (args.length > 0) {
			
			String enumdifficulty = args[0];
			
			Difficulty enumdifficulty1;
			// The nested checks test for EASY first, then NORMAL, HARD and PEACEFUL. Text that
			// matches none of them falls through to the numeric parse.
			if (!enumdifficulty.equalsIgnoreCase(StubOperande.strings[358]) && !enumdifficulty.equalsIgnoreCase(StaticWorld.strings[272])) {
				if (!enumdifficulty.equalsIgnoreCase(StubOperande.strings[359]) && !enumdifficulty.equalsIgnoreCase(StringTable5.stringTable[811])) {
					if (!enumdifficulty.equalsIgnoreCase(StringTable5.stringTable[463]) && !enumdifficulty.equalsIgnoreCase(RenderState.strings[1015])) {
						// The text is parsed with bounds 0 to 3 and mapped by Difficulty.fromId;
						// for example, "2" selects the level whose id is 2.
						enumdifficulty1 = (!enumdifficulty.equalsIgnoreCase(StubOperande.strings[360]) && !enumdifficulty.equalsIgnoreCase(StringPool.strings[917])) ? Difficulty.fromId(resolveIntInRange(sender, enumdifficulty, 0, 3)) : Difficulty.PEACEFUL;
					} else {
						enumdifficulty1 = Difficulty.HARD;
					}
				} else {
					enumdifficulty1 = Difficulty.NORMAL;
				}
			} else {
				enumdifficulty1 = Difficulty.EASY;
			}
			
			ClientCacheWorker server = ClientCacheWorker.getInstance();
			server.setDifficulty(enumdifficulty1);
			
			Object[] layer1 = new Object[1];
			layer1[0] = new FormattedText2(enumdifficulty1.displayName);
			sendMessage(sender, this, StubOperande.strings[357], layer1);
			return;
		}
		// With no arguments, the exception carries the same string that getCommandName returns.
		throw new CommandException2(StubOperande.strings[356]);
	}

	@Override
	public final List getTabCompletions(String[] astring) {
		String[] args = astring;
		if (args.length == 1) {
			return completeMatches(args, StubOperande.strings[358], StubOperande.strings[359], StringTable5.stringTable[463], StubOperande.strings[360]);
		}
		// Null is returned for every argument position except the first.
		return null;
	}
}
