/*
 * Command taking exactly one argument, run only by senders of type BasePacket, at permission level
 * 2. execute checks the argument count and sender type, then passes the single argument to the
 * object lookup.
 */
package unnamed;

public final class SingleStringArgument extends AbstractArgumentParser
{
    private CommandTarget target;
    private ZoomScaler sourceRef;
    private ServerRecord serverRecord;
    private ServerSelectButton selectButton;
    private LiteralStrings literals;
    
    @Override
    public final String getCommandName() {
        return StringConstants2.STRINGS[940];
    }
    
    @Override
    public final void execute(final CommandSender sender, final String[] args) {
        // Any count other than one throws with the command's name string.
        if (args.length != 1) {
            throw new CommandException2(StringConstants2.STRINGS[940]);
        }
        // A sender of any other type is refused with its own exception.
        if (!(sender instanceof BasePacket)) {
            throw new CommandException(StringConstants2.STRINGS[941]);
        }
        this.handleArgument(sender, args[0]);
    }
    
    @Override
    public final boolean checkPermission(final String[] args, final int index) {
        // Only the argument at index 0 yields true; every other index yields false.
        if (index == 0) {
            return true;
        }
        return false;
    }
    
    @Override
    public final String getUsage() {
        return StringConstants2.STRINGS[939];
    }
    
    @Override
    public final int permissionLevel() {
        return 2;
    }

    // Looks the named player up; a name that finds no player throws, and that is the command's
    // answer.
    private void handleArgument(final CommandSender sender, final String name) {
        resolveObject(sender, name);
    }
}
