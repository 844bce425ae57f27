/*
 * Looks up an online player by name and sends them a text: a pooled default, or the arguments from
 * index 1 on as parsed by parseArgsOptional. It then confirms to the sender with one of two
 * messages, depending on whether text was given. Tab completion offers online player names.
 */
package unnamed;

import java.util.List;

public final class UserEntryCommand extends AbstractArgumentParser
{
   private EntryTarget target;
   private EntrySource source;
   private EntryHandler handler;
   private EntryContext context;

   @Override
   public final String getCommandName()
   {
      return StringTable4.strings[944];
   }

   @Override
   public final List getTabCompletions(final String[] args)
   {
      if(args.length > 0)
      {
         final ClientCacheWorker worker = ClientCacheWorker.getInstance();
         return completeIterable(args, worker.profileCache.getOnlinePlayerNames());
      }

      // With no arguments, null is returned instead of a list of suggestions.
      return null;
   }

   @Override
   public final String getUsage()
   {
      return StringTable4.strings[943];
   }

   @Override
   public final void execute(final CommandSender sender, final String[] args) {
      // A missing name, or a name of one character such as args {"a"}, is rejected before any
      // lookup.
      if(args.length <= 0 || args[0].length() <= 1)
         throw new CommandException2(StringTable4.strings[944]);
      final ClientCacheWorker worker = ClientCacheWorker.getInstance();
      final ServerPlayer player = worker.profileCache.getPlayerByName(args[0]);
      String value = StringTable4.strings[945];
      boolean hasValue = false;

      if(player == null)
         throw new FormattedException4();

      if(args.length >= 2)
      {
         value = AbstractArgumentParser.parseArgsOptional(sender, args, 1, false).getText();
         hasValue = true;
      }
      // The target is messaged before the sender's confirmation, so if sending fails, no
      // confirmation is shown.
      player.netHandler.sendMessage(value);

      if(hasValue)
      {
         sendMessage(sender, this, StringTable4.strings[946], new Object[] { player.getName(), value });
      }
      else
      {
         sendMessage(sender, this, StringTable4.strings[947], new Object[] { player.getName() });
      }
   }

   @Override
   public final int permissionLevel()
   {
      return 2;
   }
}
