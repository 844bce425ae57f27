/*
 * Adds a player profile, looked up by name, to the cached banned-player list, with an optional
 * reason built from the remaining arguments. A sender may run it only once that list reports
 * loaded and the parent permission check, at level 3, passes. After storing the entry, a player of
 * that name who is online gets a message, and the sender gets a confirmation. Tab completion
 * offers online player names.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

public final class OpCommand2 extends AbstractArgumentParser {
   private ProfileLookup profileLookup;
   private CpsCounterOverlay overlay;
   private StubIterator2 iterator;
   private Angles angles;

   @Override
    public final boolean isSenderAllowed(CommandSender sender) {
      PlayerList2 playerList;
      boolean allowed;
      check: {
         // The parent check is evaluated only after the banned list reports loaded; both must
         // hold.
         if ((playerList = ClientCacheWorker.getInstance().profileCache).bannedPlayers.loaded
            && super.isSenderAllowed(sender)) {
            allowed = true;
            break check;
         }

         allowed = false;
      }

      return allowed;
   }

   @Override
    public final void execute(CommandSender sender, String[] args) {
      // An empty first argument counts as missing and leads to the usage exception below.
      if (args.length > 0 && args[0].length() > 0) {
         ClientCacheWorker worker = ClientCacheWorker.getInstance();
         GameProfile profile;
         // Only names known to the cache storage can be stored; an unknown name throws with that
         // name as the argument.
         if ((profile = worker.cacheStorage.getProfile(args[0])) == null) {
            throw new CommandException(CommandMessages.stringTable[186], new Object[]{args[0]});
         } else {
            String reason = null;
            // Arguments from index 1 onward form the reason; with just a name, the reason stays
            // null.
            if (args.length >= 2) {
               reason = parseArgsOptional(sender, args, 1, false).getText();
            }

            CachedProfile entry = new CachedProfile(profile, null, sender.getName(), null, reason);
            worker.profileCache.bannedPlayers.put(entry);
            ServerPlayer player;
            // The entry is stored even when the target is offline; only the message needs an
            // online player.
            if ((player = worker.profileCache.getPlayerByName(args[0])) != null) {
               player.netHandler.sendMessage(CommandMessages.stringTable[187]);
            }

            sendMessage(sender, this, CommandMessages.stringTable[188], new Object[]{args[0]});
         }
      } else {
         throw new CommandException2(CommandMessages.stringTable[185], new Object[0]);
      }
   }

   @Override
    public final List getTabCompletions(String[] args) {
      // With no arguments this returns null rather than an empty list.
      return args.length > 0
         ? completeIterable(args, ClientCacheWorker.getInstance().profileCache.getOnlinePlayerNames())
         : null;
   }

   @Override
    public final String getCommandName() {
      return CommandMessages.stringTable[185];
   }

   @Override
    public final int permissionLevel() {
      return 3;
   }

   @Override
    public final String getUsage() {
      return AttributeStrings.stringTable[327];
   }
}
