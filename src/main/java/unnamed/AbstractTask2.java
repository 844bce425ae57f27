/*
 * Base for named tasks that act on a player and a wing model through execute. The constructor
 * resets the given FadeTimer owner and builds a resource location from the name. The static
 * checkAndUpdate is separate from any instance: it touches the shared launcher tracker and camera
 * settings only for the local player.
 */
package unnamed;

public abstract class AbstractTask2 {
   public String name;
   public ResourceLocation resourceLocation;
   public FadeTimer owner;

   public static void checkAndUpdate(AbstractSkinPlayer player) {
      if(player != null) {
         AbstractSkinPlayer target = player;
         GameClient client = GameClient.getInstance();
         AuthSession session = client.gameConfig;
         // Acts only when the player's ownerName equals the UUID taken from the current session's
         // game profile, so other players never change the local camera.
         if(player.ownerName.equals(AbstractPlayer.getUuid(session.toGameProfile()))) {
            Launcher launcher;
            // A tracker that put the camera in third person for the emote (enabled) puts it back in first
            // person, clears the dirty flag and disables tracking.
            if((launcher = Launcher.getInstance()).tracker.enabled) {
               GameClient.getInstance().settings.thirdPersonView = 0;
               Launcher current = Launcher.getInstance();
               SessionTracker tracker = current.tracker;
               tracker.dirty = false;
               current = Launcher.getInstance();
               tracker = current.tracker;
               tracker.enabled = false;
            }

         }
      }
   }

   public abstract void execute(AbstractSkinPlayer player, ModelPlayerWings model);

   public AbstractTask2(String name, FadeTimer owner) {
      this.owner = owner;
      // Each construction restarts the owner's timer.
      owner.reset();
      this.name = name;
      // The path is the lowercased name with two table-driven substrings both replaced by the same
      // string, wrapped in a fixed prefix and suffix.
      this.resourceLocation = new ResourceLocation(StringTable5.stringTable[130] + name.toLowerCase().replace(StringTable2.strings[584], StringTable2.strings[29]).replace(StringTable2.strings[123], StringTable2.strings[29]) + StringTable2.strings[333]);
   }
}
