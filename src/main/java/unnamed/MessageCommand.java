/*
 * Command that sets a player's game mode from its first argument and then reports the change. The
 * second argument can name another player; without it the sender must be the player. Mode text
 * matches each mode's name or one alternate literal, ignoring case, and is otherwise read as a
 * number.
 */
package unnamed;

import java.util.List;

public class MessageCommand extends AbstractArgumentParser {
   private SenderHolder commandSender;
   private ArgumentHolder argumentParser;
   private IndexedCursor messageTemplate;

   /**
    * Matching stops at the first hit: SURVIVAL, then CREATIVE, then ADVENTURE, each tested by name
    * and one alternate.
    */
   public static FacingDirection parseFacing(CommandSender sender, String direction) {
      FacingDirection facing;
      if (!direction.equalsIgnoreCase((facing = FacingDirection.SURVIVAL).name) && !direction.equalsIgnoreCase(StringTable2.strings[900])) {
         if (!direction.equalsIgnoreCase((facing = FacingDirection.CREATIVE).name) && !direction.equalsIgnoreCase(CommonStrings.literals[506])) {
            if (!direction.equalsIgnoreCase((facing = FacingDirection.ADVENTURE).name) && !direction.equalsIgnoreCase(CommonStrings.literals[507])) {
               // With N FacingDirection constants the accepted numbers run from 0 to N−2. The
               // number goes through resolveIntInRange and is then handed to
               // EntityRecord.fromCode.
               return EntityRecord.fromCode(resolveIntInRange(sender, direction, 0, FacingDirection.values().length - 2));
            } else {
               return FacingDirection.ADVENTURE;
            }
         } else {
            return FacingDirection.CREATIVE;
         }
      } else {
         return FacingDirection.SURVIVAL;
      }
   }

   @Override
   public String getCommandName() {
      return CommonStrings.literals[502];
   }

   @Override
   public final int permissionLevel() {
      return 2;
   }

   @Override
   public String getUsage() {
      return CommonStrings.literals[501];
   }

   /**
    * Only argument index 1 counts here, which is the position where execute reads a player name.
    */
   @Override
   public final boolean checkPermission(String[] args, int input) {
      return input == 1;
   }

   @Override
   public void execute(CommandSender sender, String[] args) {
      if (args.length > 0) {
         FacingDirection facing = parseFacing(sender, args[0]);
         // If the mode text fails to parse, the exception from parseFacing stops the command
         // before any player is changed.
         ServerPlayer target = args.length >= 2 ? resolveObject(sender, args[1]) : asType(sender);

         target.setGameType(facing);
         // Resetting fallDistance keeps a fall begun in the old mode from hurting in the new one.
         target.fallDistance = 0.0F;
         FormattedText2 message = new FormattedText2(CommonStrings.literals[503] + facing.name);
         // Another player's report includes their name, while changing yourself uses a shorter
         // message with only the mode text.
         if (target != sender) {
            delegateMessage(sender, this, 1, CommonStrings.literals[504], new Object[]{target.getName(), message});
         } else {
            delegateMessage(sender, this, 1, CommonStrings.literals[505], new Object[]{message});
         }

      } else {
         // With no arguments nothing is changed and a CommandException2 is thrown.
         throw new CommandException2(CommonStrings.literals[502]);
      }
   }

   @Override
   public final List getTabCompletions(String[] input) {
      // The first argument completes from three fixed literals and the second from the online
      // player names. Any later position returns null.
      if (input.length == 1) {
         return completeMatches(input, StringTable2.strings[563], StringTable2.strings[565], StringTable2.strings[567]);
      } else {
         if (input.length == 2) {
            ClientCacheWorker cache;
            return completeMatches(input, (cache = ClientCacheWorker.getInstance()).profileCache.getOnlinePlayerNames());
         } else {
            return null;
         }
      }
   }
}
