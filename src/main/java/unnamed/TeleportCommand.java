/*
 * Command, at permission level 2, that sets the world spawn point. With three arguments it uses
 * the given coordinates; with none it uses the sender's own position. It then reports the
 * coordinates back, and any other argument count throws CommandException2.
 */
package unnamed;

public final class TeleportCommand extends AbstractArgumentParser
{
    private LogContext commandSource;
    private ProgressOverlay syntax;

    @Override
    public final int permissionLevel()
    {
        return 2;
    }

    @Override
    public final String getCommandName()
    {
        return AttributeStrings.strings[550];
    }

    @Override
    public final String getUsage()
    {
        return AttributeStrings.strings[549];
    }

    @Override
    public final void execute(CommandSender sender, String[] args)
    {
        if (args.length == 3)
        {
            // This check runs before any argument is parsed, so a sender without a world fails
            // first.
            if (sender.getWorld() == null)
            {
                throw new CommandException2(AttributeStrings.strings[550]);
            }
            // x and z are bounded to -30000000..30000000 and y to 0..256 through
            // resolveIntInRange.
            int x = resolveIntInRange(sender, args[0], -30000000, 30000000);
            int y = resolveIntInRange(sender, args[1], 0, 256);
            int z = resolveIntInRange(sender, args[2], -30000000, 30000000);
            sender.getWorld().setSpawnPosition(x, y, z);
            sendMessage(sender, this, AttributeStrings.strings[551], new Object[] {
                Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)
            });
        } else
        if (args.length == 0)
        {
            // With no arguments, the spawn is set to the sender's position, obtained by converting
            // the sender through asType.
            BlockPos pos = asType(sender).getPosition();
            sender.getWorld().setSpawnPosition(pos.x, pos.y, pos.z);
            sendMessage(sender, this, AttributeStrings.strings[551], new Object[] {
                Integer.valueOf(pos.x), Integer.valueOf(pos.y), Integer.valueOf(pos.z)
            });
        } else
        {
            throw new CommandException2(AttributeStrings.strings[550]);
        }
    }
}
