/*
 * Command that sends a message when ClientCacheWorker's workers field is non-null, then calls
 * stopRunning on that worker in every case.
 */
package unnamed;

public final class ItemDisplayInfo extends AbstractArgumentParser {
   @Override
   public final String getUsage() {
      return ErrorStrings.stringTable[522];
   }

   @Override
   public final String getCommandName() {
      return CommandMessages.stringTable[323];
   }

   @Override
   public final void execute(CommandSender sender, String[] args) {
      if (ClientCacheWorker.getInstance().workers != null) {
         sendMessage(sender, this, CommandMessages.stringTable[324], new Object[0]);
      } 

      ClientCacheWorker.getInstance().stopRunning();
   }
}
