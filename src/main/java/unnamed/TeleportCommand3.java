/*
 * Chat command that sends a private message from the sender to one named player. execute checks
 * the argument count, resolves args[0], refuses self-targeting, then builds the message from the
 * remaining arguments and sends a styled line to each side.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class TeleportCommand3 extends AbstractArgumentParser {
   private GridPosition commandHelper;
   private PlayerEntryList permissionChecker;

   @Override
   public final int permissionLevel() {
      return 0;
   }

   @Override
   public final String getCommandName() {
      return StringTable5.stringTable[712];
   }

   @Override
   public final List getAliases() {
      return Arrays.asList(new String[]{ApiStrings.strings[122], StringTable5.stringTable[710]});
   }

   /**
    * Only level 0 passes; every other level is refused.
    */
   @Override
   public final boolean checkPermission(String[] args, int level) {
      switch(level) {
      case 0:
         return true;
      default:
         return false;
      }
   }

   @Override
   public final List getTabCompletions(String[] args) {
      ClientCacheWorker worker;
      // Every argument position completes from the cached online player names.
      return completeIterable(args, (worker = ClientCacheWorker.getInstance()).profileCache.getOnlinePlayerNames());
   }

   @Override
   public final String getUsage() {
      return StringTable5.stringTable[711];
   }

   @Override
   public final void execute(CommandSender sender, String[] args) {
      if(args.length < 2) {
         throw new CommandException2(StringTable5.stringTable[712]);
      } else {
         ServerPlayer target;
         // A name that resolves to no player throws without text; targeting oneself throws with a
         // dedicated message.
         if((target = resolveObject(sender, args[0])) == null) {
            throw new FormattedException4();
         } else if(target == sender) {
            throw new FormattedException4(StringTable5.stringTable[713]);
         } else {
            // The message text starts at args[1], and the flag is true when the sender is not a
            // player.
            ArgumentNode message = parseArgsOptional(sender, args, 1, !(sender instanceof AbstractPlayer));
            // Each line gets its own message.copy() result; the target's line names the sender and
            // the sender's line names the target.
            FormattedText2 incoming = new FormattedText2(StringTable5.stringTable[714], sender.getName(), message.copy());
            FormattedText2 outgoing = new FormattedText2(StringTable5.stringTable[715], target.getName(), message.copy());
            incoming.getStyle().setColor(ChatFormat.BOLD).setPowered(Boolean.TRUE);
            outgoing.getStyle().setColor(ChatFormat.BOLD).setPowered(Boolean.TRUE);
            target.sendMessage(incoming);
            sender.sendMessage(outgoing);
         }
      }
   }
}
