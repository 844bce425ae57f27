/*
 * Looks up profile textures for a GameProfile through a Guava loading cache whose entries expire
 * 15 seconds after last access. It also turns a single profile texture into a resource location
 * derived from its hash. On the first request for a hash, loadTexture registers a
 * RemoteImageTexture that points at a file under the cache directory. It wraps the callback in a
 * SkinTexture, but when the location is already present in storage, the callback is told at once.
 */
package unnamed;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TextureCache
{
   private SpawnEggItem textureStore;
   private LoadingCache cache;
   private TextureLoader loader;
   private AnimationHandler storage;
   private File cacheDirectory;
   /**
    * With a core size of 0 and a one-minute keep-alive, threads in this shared pool end after a
    * minute idle.
    */
   public static ExecutorService downloadExecutor = new ThreadPoolExecutor(0, 2, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue());
   private SlotInfo listener;
   private DefaultSettings fileDownloader;
   private MinecraftSessionService sessionService;
   private static ResourceLocation missingTexture = new ResourceLocation(LocalizedStrings.strings[493]);

   public static MinecraftSessionService getSessionService(final TextureCache textureCache)
   {
      return textureCache.sessionService;
   }

   public final Map getTextures(final GameProfile profile)
   {
      // On a miss, getUnchecked loads through TexturesCacheLoader and rethrows any loader failure
      // as an unchecked exception.
      return (Map)this.cache.getUnchecked(profile);
   }

   public final ResourceLocation loadTexture(final MinecraftProfileTexture texture, final MinecraftProfileTexture.Type type, final SkinSource callback)
   {
      final ResourceLocation location = new ResourceLocation(FallbackStrings.strings[294] + texture.getHash());
      ByteSink existing = null;

      if((existing = storage.get(location)) != null)
      {
         if(callback != null)
         {
            callback.onLoaded(type, location);
         }
      }
      else
      {
         // Files are split into subfolders by the first two hash characters: a hash ab12cd is
         // stored at cacheDirectory/ab/ab12cd. A hash shorter than two characters throws here.
         final File directory = new File(cacheDirectory, texture.getHash().substring(0, 2));
         final File file = new File(directory, texture.getHash());
         TextureProcessor processor = null;

         // Only skins get a TextureProcessor; every other texture type passes null.
         if(type == MinecraftProfileTexture.Type.SKIN)
         {
            processor = new TextureProcessor();
         }
         final RemoteImageTexture remoteTexture = new RemoteImageTexture(file, texture.getUrl(), missingTexture, new SkinTexture(this, processor, callback, type, location));
         // Because the entry is stored before any download finishes, a repeat call with the same
         // hash takes the first branch and reports the location straight away.
         storage.put(location, remoteTexture);
      }

      return location;
   }

   public TextureCache(final AnimationHandler storage, final File cacheDirectory, final MinecraftSessionService sessionService)
   {
      this.storage = storage;
      this.cacheDirectory = cacheDirectory;
      this.sessionService = sessionService;
      this.cache = CacheBuilder.newBuilder().expireAfterAccess(15L, TimeUnit.SECONDS).build(new TexturesCacheLoader(this));
   }
}
