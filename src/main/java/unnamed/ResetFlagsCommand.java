/*
 * Command that clears healthBarSetting on every non-null level held by the ClientCacheWorker
 * singleton, and reports success only if at least one flag was cleared.
 */
package unnamed;

public final class ResetFlagsCommand
  extends AbstractArgumentParser
{
  private GsonPacket packet;
  private CommandHandler handler;
  
  @Override
  public final String getCommandName()
  {
    return AttributeStrings.strings[717];
  }
  
  @Override
  public final void execute(CommandSender sender, String[] args)
  {
    ClientCacheWorker worker = ClientCacheWorker.getInstance();
    boolean changed = false;
    // Clear the flag on every entry that has it set
    for (int i = 0; i < worker.workers.length; i++)
    {
      ServerLevel level;
      // The assignment runs only for non-null slots, so level is always set before its flag is
      // read.
      if ((worker.workers[i] != null) && 
        (level = worker.workers[i]).healthBarSetting)
      {
        level.healthBarSetting = false;
        changed = true;
      }
    }
    if (changed) {
      sendMessage(sender, this, AttributeStrings.strings[718], new Object[0]);
    } else {
      // When nothing was cleared, including when the workers array is empty, the command fails
      // with a CommandException.
      throw new CommandException(AttributeStrings.strings[719]);
    }
  }
  
  @Override
  public final String getUsage()
  {
    return AttributeStrings.strings[716];
  }
}
