/*
 * Chat command that parses its first argument as a FacingDirection, hands it to the
 * ClientCacheWorker instance through setGameType and reports the chosen name back to the sender.
 */
package unnamed;

public final class ShowCommand extends MessageCommand
{
    @Override
    public final String getCommandName()
    {
        return StringTable.strings[731];
    }

    @Override
    public final String getUsage()
    {
        return StringTable.strings[730];
    }

    @Override
    public final void execute(CommandSender sender, String[] args)
    {
        if (args.length > 0)
        {
            FacingDirection target = parseFacing(sender, args[0]);
            ClientCacheWorker.getInstance().setGameType(target);
            sendMessage(sender, this, StringTable.strings[732], new Object[]{new FormattedText2(LiteralStrings.literals[503] + target.name)});
        }
        else
        {
            // With no argument the command fails, carrying its own name.
            throw new CommandException2(StringTable.strings[731]);
        }
    }
}
