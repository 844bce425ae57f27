/*
 * A command that grants a registry entry, or every milestone, to a player and reports the result
 * to the sender. Tab completion works by argument position. For a milestone, execute first grants
 * each missing ancestor, starting from the one nearest the root.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public final class GroupCommand extends AbstractArgumentParser {
   private ServerTracker scoreboard;
   private CompressedPointSet tracker;
   private BlockFence profile;

   @Override
   public final String getCommandName() {
      return AttributeStrings.strings[651];
   }

   @Override
   public final List getTabCompletions(String[] args) {
      // Position 1 completes the subcommand keyword, position 2 entry names, and position 3 online
      // player names. Any other position returns null.
      if(args.length == 1) {
         return completeMatches(args, new String[]{ConstantKeys.stringTable[749]});
      } else if(args.length != 2) {
         if(args.length == 3) {
             ClientCacheWorker worker;
            return completeIterable(args, (worker = ClientCacheWorker.getInstance()).profileCache.getOnlinePlayerNames());
         } else {
            return null;
         }
      } else {
         ArrayList list = Lists.newArrayList();

          for (RegistryEntry3 entry : (List<RegistryEntry3>) EntryRegistry.allEntries) {
              list.add(entry.name);
         }

         return completeIterable(args, list);
      }
   }

   @Override
   public final boolean checkPermission(String[] args, int level) {
      // Passes only when the level is exactly 2, the same value permissionLevel returns. Higher
      // levels are rejected.
      if(level == 2) {
         return true;
      }else {
         return false;
      }
   }

   @Override
   public final String getUsage() {
      return AttributeStrings.strings[315];
   }

   @Override
   public final int permissionLevel() {
      return 2;
   }

   @Override
   public final void execute(CommandSender sender, String[] args) {
      ServerPlayer player;
      RegistryEntry3 entry;
      if(args.length >= 2) {
         // args[1] must name an entry unless it equals the special literal. In that case entry
         // stays null and the grant-all branch runs.
         if((entry = EntryRegistry.findByName(args[1])) == null && !args[1].equals(CommonStrings.literals[101])) {
            throw new CommandException(AttributeStrings.strings[652], new Object[]{args[1]});
         }

         if(args.length >= 3) {
            player = resolveObject(sender, args[2]);
         } else {
            player = asType(sender);
         }

         // Any other keyword, or fewer than two arguments, falls through to the usage exception at
         // the end.
         if(args[0].equalsIgnoreCase(ConstantKeys.stringTable[749])) {
            if(entry == null) {
                // A null entry means the literal was given, so every listed milestone is granted
                // once and the method returns.
                for (Milestone item : (List<Milestone>) ItemRegistry.ITEM_LIST) {
                     ServerPlayer playerCopy = player;
                  player.addStat(item, 1);
               }

               sendMessage(sender, this, AttributeStrings.strings[653], new Object[]{player.getName()});
               return;
            }

            if(entry instanceof Milestone) {
               Milestone item = (Milestone) entry;
               ArrayList list = Lists.newArrayList();

               // Collects ancestors until it reaches one the player already holds. For chain C→B→A
               // with A held: B is added, then the loop stops at A, so the list is [B].
               for(; item.parent4 != null; item = item.parent4) {
                   ServerPlayer playerCopy = player;
                  if(player.statsFile.hasAchievement(item.parent4)) {
                     break;
                  }

                  list.add(item.parent4);
               }

                // The list runs from the nearest parent outward, so reversing it grants the
                // ancestors root-first, before the entry itself.
                for (Milestone reversed : (List<Milestone>) (List) Lists.reverse(list)) {
                    ServerPlayer playerCopy = player;
                  player.addStat(reversed, 1);
               }
            }

             RegistryEntry3 entryCopy = entry;
            ServerPlayer playerCopy = player;
            player.addStat(entryCopy, 1);
            sendMessage(sender, this, AttributeStrings.strings[654], new Object[]{player.getName(), entry.toNode()});
            return;
         }
      }

      // Reached when there are fewer than two arguments or the subcommand is not recognised.
      throw new CommandException2(AttributeStrings.strings[651], new Object[0]);
   }
}
