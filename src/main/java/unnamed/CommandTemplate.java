/*
 * Defines a chat command that broadcasts a formatted message built from the sender's name and the
 * parsed arguments, through the client cache worker's profile cache. Tab completion suggests
 * online player names from that same cache.
 */
package unnamed;

import java.util.List;

public final class CommandTemplate extends AbstractArgumentParser {
   private ActorMoveEvent server;
   private RenderPriorityComparator permissions;
   private LazyValueHolder options;
   private ScrollEntryWidget handler;

   @Override
   public final List getTabCompletions(String[] args) {
      // With no arguments typed there is nothing to complete, so null is returned instead of a
      // list.
      if (args.length > 0) {
         ClientCacheWorker worker = ClientCacheWorker.getInstance();
         return completeIterable(args, worker.profileCache.getOnlinePlayerNames());
      } else {
         return null;
      }
   }

   @Override
   public final String getCommandName() {
      return FallbackStrings.stringTable[773];
   }

   @Override
   public final void execute(CommandSender sender, String[] args) {
      // The first argument must be present and non-empty; otherwise the command fails with a
      // CommandException2 before anything is parsed or sent.
      if (args.length > 0 && args[0].length() > 0) {
         // Parsing starts at index 0, so the whole argument array forms the message node.
         ArgumentNode message = parseArgsOptional(sender, args, 0, true);
         ClientCacheWorker worker = ClientCacheWorker.getInstance();
         PlayerList2 playerList = worker.profileCache;
         String key = FallbackStrings.stringTable[774];
         Object[] formatArgs = new Object[]{sender.getName(), message};
         playerList.sendChatMsgImpl(new FormattedText2(key, formatArgs), true);
      } else {
         throw new CommandException2(FallbackStrings.stringTable[773]);
      }
   }

   @Override
   public final int permissionLevel() {
      return 1;
   }

   @Override
   public final String getUsage() {
      return FallbackStrings.stringTable[772];
   }
}
