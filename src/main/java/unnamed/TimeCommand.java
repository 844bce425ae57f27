/*
 * Implements a command with two subcommands that change the time of every world in
 * ClientCacheWorker's workers array. One subcommand sets an absolute tick value, taken from one of
 * two named presets or parsed from the argument. The other adds a parsed tick count to each
 * world's current time. Tab completion offers the subcommand names and then the preset names.
 */
package unnamed;

import java.util.List;

public final class TimeCommand extends AbstractArgumentParser
{
    private LinearList formulaRegistry;

    public TimeCommand()
    {
    }

    public final List getTabCompletions(String[] array)
    {
        // One argument completes the two subcommand names. Two arguments, when the first is the
        // set subcommand, complete the two preset names. Anything else returns null.
        return array.length == 1 ? completeMatches(array, CommonStrings.literals[197], CommonStrings.literals[201]) : (array.length == 2 && array[0].equals(CommonStrings.literals[197]) ? completeMatches(array, CommonStrings.literals[198], CommonStrings.literals[199]) : null);
    }

    public final void execute(CommandSender sender, String[] args)
    {
        // Fewer than two arguments, or an unknown first argument, skip both branches and fall
        // through to the exception at the end.
        if (args.length > 1)
        {
            int ticks;

            if (args[0].equals(CommonStrings.literals[197]))
            {
                if (args[1].equals(CommonStrings.literals[198]))
                {
                    // The two named presets map to fixed values of 1000 and 13000 ticks; any other
                    // word is parsed as a number.
                    ticks = 1000;
                }
                else if (args[1].equals(CommonStrings.literals[199]))
                {
                    ticks = 13000;
                }
                else
                {
                    ticks = resolveInt(sender, args[1], 0);
                }

                // The same absolute value is written to every world, so all worlds end on
                // identical times.
                for (int i = 0; i < ClientCacheWorker.getInstance().workers.length; ++i)
                {
                    ClientCacheWorker.getInstance().workers[i].setWorldTime((long)ticks);
                }

                sendMessage(sender, this, CommonStrings.literals[200], new Object[] {Integer.valueOf(ticks)});
                return;
            }

            if (args[0].equals(CommonStrings.literals[201]))
            {
                ticks = resolveInt(sender, args[1], 0);

                for (int j = 0; j < ClientCacheWorker.getInstance().workers.length; ++j)
                {
                    ServerLevel baseWorld = ClientCacheWorker.getInstance().workers[j];
                    // The tick count is cast to long before it is added; for example, a world at
                    // 5000 advanced by 2000 ends at 7000. Each world keeps its own offset.
                    baseWorld.setWorldTime(baseWorld.getWorldTime() + (long)ticks);
                }

                sendMessage(sender, this, CommonStrings.literals[202], new Object[] {Integer.valueOf(ticks)});
                return;
            }
        }

        // The exception message is the same literal that getCommandName returns.
        throw new CommandException2(CommonStrings.literals[196]);
    }

    public final String getUsage()
    {
        return CommonStrings.literals[195];
    }

    public final int permissionLevel()
    {
        return 2;
    }

    public final String getCommandName()
    {
        return CommonStrings.literals[196];
    }
}
