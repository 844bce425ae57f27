/*
 * A command that sets a player's spawn point, either to given coordinates or to the player's
 * current position. With no arguments the sender is the target; otherwise the first argument names
 * the player.
 */
package unnamed;

import java.util.List;

public final class PositionCommand extends AbstractArgumentParser {
   private ScaledPart type;
   private ResourceLoader4 handler;

   @Override
   public final boolean checkPermission(String[] s, int i) {
      // Returns true only for argument position 0.
      return i == 0;
   }

   @Override
   public final void execute(CommandSender s, String[] astring) {
      ServerPlayer entityplayermp = astring.length == 0 ? asType(s) : resolveObject(s, astring[0]);
      // Four arguments mean a player plus x, y and z. Here y is checked against 0 to 256, and x
      // and z against plus or minus 30000000.
      if (astring.length == 4) {
         // A target without a world is skipped with no message.
         if (entityplayermp.world == null) {
            return;
         }

         int i = resolveIntInRange(s, astring[1], -30000000, 30000000);
         int j = resolveIntInRange(s, astring[2], 0, 256);
         int k = resolveIntInRange(s, astring[3], -30000000, 30000000);
         entityplayermp.setSpawnChunk(new BlockPos(i, j, k), true);
         sendMessage(s, this, StringPool.strings[559], new Object[]{entityplayermp.getName(), Integer.valueOf(i), Integer.valueOf(j), Integer.valueOf(k)});
      } else {
         // Two or three arguments throw; zero or one arguments use the target's current position.
         if (astring.length > 1) {
            throw new CommandException2(StringPool.strings[558]);
         }

         BlockPos cc = entityplayermp.getPosition();
         entityplayermp.setSpawnChunk(cc, true);
         sendMessage(s, this, StringPool.strings[559], new Object[]{entityplayermp.getName(), Integer.valueOf(cc.x), Integer.valueOf(cc.y), Integer.valueOf(cc.z)});
      }
   }

   @Override
   public final List getTabCompletions(String[] astring) {
      // Online player names are offered only while the first or second argument is being typed.
      return astring.length != 1 && astring.length != 2 ? null : completeIterable(astring, ClientCacheWorker.getInstance().profileCache.getOnlinePlayerNames());
   }

   @Override
   public final int permissionLevel() {
      return 2;
   }

   @Override
   public final String getCommandName() {
      return StringPool.strings[558];
   }

   @Override
   public final String getUsage() {
      return StringPool.strings[557];
   }
}
