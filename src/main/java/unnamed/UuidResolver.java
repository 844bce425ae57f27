/*
 * Turns a player name into a UUID string. It tries a cached profile first, then a name lookup
 * through the profile repository when the worker is in online mode and not single-player.
 * Otherwise it derives an offline UUID from the name. A name that is empty, or longer than 16
 * characters, is returned unchanged.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class UuidResolver {

   private static Logger logger = LogManager.getLogger();
   private ButtonListScreen2 profileRepository;
   private Position position;
   private DebugInfoCallable cache;
   private OrbLayerRenderer serviceHolder;
   private static File savesFolder;
   private static File profilesFolder;
   private static File statsFolder;
   private static File cacheFile;

   public static Logger getLogger() {
      return logger;
   }

   public static String resolveUuid(String name) {
      // Only names of 1 to 16 characters are resolved. Any other name comes back unchanged as the
      // result.
      if(!TextUtil2.isEmpty(name) && name.length() <= 16) {
         ClientCacheWorker worker = ClientCacheWorker.getInstance();
         GameProfile cached;
         // A cached profile counts only when it carries an id. A cached entry with a null id falls
         // through to the later branches.
         if((cached = worker.cacheStorage.getCachedProfile(name)) != null && cached.getId() != null) {
            return cached.getId().toString();
         } else if(!worker.isSinglePlayer() && worker.onlineMode) {
            ArrayList found = Lists.newArrayList();
            ProfileLookupCallback callback = new ProfileLookupHandler2(worker, found);
            Collection names = Lists.newArrayList(new String[]{name});
            // The one-name list is passed through NotMatchingPredicate, which may leave no names
            // to look up.
            String[] filtered = (String[])Iterators.toArray(Iterators.filter(names.iterator(), new NotMatchingPredicate()), String.class);
            if(worker.onlineMode) {
               // Results reach the found list only through the callback, and the list is read
               // right after this call returns.
               worker.profileRepository.findProfilesByNames(filtered, Agent.MINECRAFT, callback);
            } else {
               int count = filtered.length;

               for(int index = 0; index < count; ++index) {
                  String profileName = filtered[index];
                  UUID uuid = AbstractPlayer.getUuid(new GameProfile((UUID)null, profileName));
                  callback.onProfileLookupSucceeded(new GameProfile(uuid, profileName));
               }
            }

            // Only the first result is used. With no result, or a result without an id, a fixed
            // string from StringTable is returned.
            if(found.size() > 0 && ((GameProfile)found.get(0)).getId() != null) {
               return ((GameProfile)found.get(0)).getId().toString();
            } else {
               return StringTable.values[29];
            }
         } else {
            // Builds an id-less profile for the name so that AbstractPlayer.getUuid can derive the
            // offline UUID.
            return AbstractPlayer.getUuid(new GameProfile((UUID)null, name)).toString();
         }
      } else {
         return name;
      }
   }

   static {
      new File(StringStore.values[837]);
      new File(StringStore.values[838]);
      new File(StringStore.values[839]);
      new File(StringStore.values[840]);
   }
}
