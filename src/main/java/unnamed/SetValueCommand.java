/*
 * Gives a command that takes exactly one argument and parses it into an int with resolveInt. It
 * stores the int as pollIndex on the shared ClientCacheWorker instance and then reports the value
 * back to the sender.
 */
package unnamed;

public final class SetValueCommand extends AbstractArgumentParser 
{
    private SphereBlobGenerator blobGenerator;
    private ValueResolver valueResolver;
    
    @Override
	public final void execute(final CommandSender sender, final String[] args) {
        if (args.length != 1) {
            // The error uses the same pooled string that getCommandName returns.
            throw new CommandException2(StringPool.strings[552]);
        }
        final int value = this.resolveInt(sender, args[0], 0);
        final ClientCacheWorker worker = ClientCacheWorker.getInstance();
        worker.pollIndex = value;
        sendMessage(sender, this, StringPool.strings[553], value);
    }
    
    @Override
	public final String getCommandName() {
        return StringPool.strings[552];
    }
    
    @Override
	public final String getUsage() {
        return StringPool.strings[551];
    }
    
    @Override
	public final int permissionLevel() {
        // The command needs permission level 3.
        return 3;
    }
}
