/*
 * Command that asks the ClientCacheWorker instance to share to LAN in SURVIVAL with false. It
 * reports either success, with the returned string as the message argument, or failure with no
 * arguments.
 */
package unnamed;

public final class SessionCommand extends AbstractArgumentParser
{

	private ProxyResolver resolver;
	private EntityRegistry2 registry;

	@Override
	public final String getUsage()
	{
		return FallbackStrings.stringTable[840];
	}

	@Override
	public final void execute(CommandSender sender, String args[])
	{
		String s;
		// A null result selects the failure message, so shareToLan signals failure by returning
		// null.
		if ((s = ClientCacheWorker.getInstance().shareToLan(FacingDirection.SURVIVAL, false)) != null)
			sendMessage(sender, this, FallbackStrings.stringTable[842], new Object[]{s});
		else
			sendMessage(sender, this, FallbackStrings.stringTable[843], new Object[0]);
	}

	@Override
	public final String getCommandName()
	{
		return FallbackStrings.stringTable[841];
	}
}
