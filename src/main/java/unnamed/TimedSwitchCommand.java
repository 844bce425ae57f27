/*
 * Command at permission level 2 that puts the timer held in the first world's worldInfo into one
 * of three presets, chosen by the first argument compared without case. It reports each change to
 * the sender and offers the three preset words as tab completions.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class TimedSwitchCommand extends AbstractArgumentParser {
	private CommandContext context;

	public TimedSwitchCommand() {
		super();
	}

	@Override
	public String getCommandName() {
		return ConstantKeys.stringTable[623];
	}

	@Override
	public int permissionLevel() {
		return 2;
	}

	@Override
	public String getUsage() {
		return ApiStrings.strings[534];
	}

	@Override
	public void execute(final CommandSender source, final String arguments[]) {
		if (arguments.length <= 0 || arguments.length > 2)
			throw (new CommandException2(ConstantKeys.stringTable[623]));

		// Default is (300 to 899) times 20, so 6000 to 17980. A second argument in 1..1000000
		// replaces it, so 5 gives 100. It is parsed before the preset is checked, even for the
		// first preset, which ignores it.
		int duration = (300 + (new Random()).nextInt(600)) * 20;

		if (arguments.length >= 2)
			duration = (resolveIntInRange(source, arguments[1], 1, 1000000) * 20);

		final World world = (ClientCacheWorker.getInstance()).workers[0];
		// both casts fail unless the first world is a server world
		final ServerLevel serverWorld = (ServerLevel) world;
		final ServerLevel checkedWorld = (ServerLevel) world;
		final ImageListener timer = world.worldInfo;

		// Zeroes clip start and frame index, leaving the timer unpaused and hidden.
		if (StringTable2.strings[1018].equalsIgnoreCase(arguments[0])) {
			timer.setClipStart(0);
			timer.setFrameIndex(0);
			timer.setPaused(false);
			timer.setVisible(false);

			sendMessage(source, this, ConstantKeys.stringTable[624], new Object[0]);
		} else if (ApiStrings.strings[535].equalsIgnoreCase(arguments[0])) {
			timer.setClipStart(duration);
			timer.setPaused(true);
			timer.setVisible(false);

			sendMessage(source, this, ConstantKeys.stringTable[625], new Object[0]);
		} else if (ApiStrings.strings[536].equalsIgnoreCase(arguments[0])) {
			timer.setClipStart(duration);
			timer.setFrameIndex(duration);
			timer.setPaused(true);
			timer.setVisible(true);

			sendMessage(source, this, ConstantKeys.stringTable[626], new Object[0]);
		} else
			throw (new CommandException2(ConstantKeys.stringTable[623]));
	}

	@Override
	public List getTabCompletions(final String[] arguments) {
		if (arguments.length == 1) {
			return (completeMatches(arguments, StringTable2.strings[1018], ApiStrings.strings[535],
					ApiStrings.strings[536]));
		}

		return null;
	}
}
