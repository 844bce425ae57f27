/*
 * Keeps a map from resource locations to texture entries (ByteSink), loading each entry through
 * the ResourceLocator and handing out the entry's texture id for binding or deletion. loadEntry is
 * the single load path: it has the entry load itself, stores it, and on an IOException stores a
 * shared empty sink instead, while any other failure becomes a crash report. Binding looks an
 * entry up, creates and loads an ImageLoadTask when none is stored, then either defers it or
 * uploads its id. Entries added through track are also ticked by tick(), and register additionally
 * remembers the location per texture type. On reload, visit drops entries under two path prefixes
 * and loads the rest again.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class AnimationHandler implements Tickable, Reloadable {

   private static Logger logger = LogManager.getLogger();
   private TextureUploader uploader;
   private TextureStats stats;
   private final ResourceLocator locator;
   /**
    * Holds only entries whose load succeeded in track or register; entries loaded straight through
    * loadEntry, put or createLocation are never ticked.
    */
   private final List tickables = Lists.newArrayList();
   /**
    * A failed load maps its location to the shared empty sink, so later lookups find that sink and
    * do not retry the load.
    */
   private final Map entries = Maps.newHashMap();
   /**
    * Keyed by the attachment's texture type; registering a second attachment of the same type
    * replaces the stored location.
    */
   private final Map locationsByType = Maps.newHashMap();
   /**
    * Per-name counters for createLocation; a name absent from this map counts as its first use.
    */
   private final Map nameCounts = Maps.newHashMap();
   private FallbackTexture fallbackTexture;
   private RenderState renderState;
   private WeaponItem weaponItem;


   public AnimationHandler(ResourceLocator locator) {
      this.locator = locator;
   }

   /**
    * The entry is stored in either case, but it is queued for ticking only when it loaded without
    * an IOException.
    */
   public final boolean track(ResourceLocation location, ByteSink entry) {
      boolean loaded;
      if(loaded = this.loadEntry(location, entry)) {
         this.tickables.add(entry);
      }

      return loaded;
   }

   public final ByteSink getEntry(ResourceLocation location) {
      return (ByteSink)this.entries.get(location);
   }

   public final boolean register(ResourceLocation location, TextureMap attachment) {
      if(this.track(location, attachment)) {
         this.locationsByType.put(attachment.textureType, location);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void visit(ResourceLocator resourceLocator) {
      ConfigFlags.logInfo(AttributeStrings.strings[627]);
      ConfigFlags.logMessage(AttributeStrings.strings[628] + ConfigFlags.getPerformanceMode());
      Iterator keys = this.entries.keySet().iterator();

      // drop entries whose path has one of the two prefixes, freeing their GL textures
      while(keys.hasNext()) {
         ResourceLocation location;
         ResourceLocation key = location = (ResourceLocation)keys.next();
         String path;
         if((path = location.path).startsWith(ApiStrings.strings[154]) || path.startsWith(FallbackStrings.stringTable[944])) {
            ByteSink entry;
            int textureId;
            // The value size() returns is used as the GL texture id; an id of 0 or less means
            // nothing was allocated, so there is nothing to delete.
            if((textureId = (entry = (ByteSink)this.entries.get(key)).size()) > 0) {
               GL11.glDeleteTextures(textureId);
            }

            // Removing through the iterator is what allows dropping keys while walking the key set
            // without a ConcurrentModificationException.
            keys.remove();
         }
      }

      Iterator remaining = this.entries.entrySet().iterator();

      while(remaining.hasNext()) {
         Map.Entry mapEntry = (Map.Entry)remaining.next();
         // loadEntry puts back under a key that already exists, which is not a structural change,
         // so the entry-set iteration can continue; a failed reload leaves the empty sink under
         // that key.
         this.loadEntry((ResourceLocation)mapEntry.getKey(), (ByteSink)mapEntry.getValue());
      }

   }

   /**
    * Has the entry load itself. ByteSink.write declares no IOException, but loaders throw it
    * unchecked (SneakyThrows), so this says it may, for loadEntry to catch it.
    */
   private void writeEntry(ByteSink entry) throws IOException {
      entry.write(this.locator);
   }

   public final boolean loadEntry(ResourceLocation location, ByteSink entry) {
      boolean loaded = true;

      ByteSink stored;
      try {
         this.writeEntry(entry);
      } catch (IOException ioException) {
         logger.warn(AttributeStrings.strings[621] + location, ioException);
         stored = RenderStateHelper.emptySink;
         this.entries.put(location, stored);
         loaded = false;
         return loaded;
      } catch (Throwable throwable) {
         // Every other failure is rethrown as a crash report that records the location and the
         // entry's class name.
         Throwable cause = throwable;
         CrashReport report = CrashReport.fromThrowable(throwable, AttributeStrings.strings[622]);
         DebugTrace category;
         (category = report.addCategory(AttributeStrings.strings[623], 1)).addEntry(AttributeStrings.strings[624], location);
         category.runAndRecord(AttributeStrings.strings[625], () -> {
            return entry.getClass().getName();
         });
         throw new WrappedErrorException(report);
      }

      stored = entry;
      this.entries.put(location, stored);
      return loaded;
   }

   /** The stored texture and storing one (getTexture, loadEntry), and binding one, under the names the skin cache and the player-item layers use. */
   public final ByteSink get(ResourceLocation location) {
      return this.getTexture(location);
   }

   public final boolean put(ResourceLocation location, ByteSink texture) {
      return this.loadEntry(location, texture);
   }

   public final void setVisible(ResourceLocation location) {
      this.bindTexture(location);
   }

   public final void bind(ResourceLocation location) {
      this.bindTexture(location);
   }

   /** The same as bindTexture (the shadow pass binds the block atlas through it). */
   public final void bindTarget(ResourceLocation location) {
      this.bindTexture(location);
   }

   public final void bindTexture(ResourceLocation location) {
      this.loadTexture(location);
   }

   public final void loadTexture(ResourceLocation location) {
      if(ConfigFlags.isSlowRenderer()) {
         // The location is resolved before the lookup, so the entry is cached and loaded under the
         // resolved location, not the one passed in.
         location = MobTextureLoader.resolveTexture(location);
      }

      ByteSink entry;
      if((entry = (ByteSink)this.entries.get(location)) == null) {
         entry = new ImageLoadTask(location);
         this.loadEntry(location, entry);
      }

      // On the main thread the entry is handed off for deferred loading; otherwise its id from
      // size() is uploaded right away.
      if(ConfigFlags.isMainThread()) {
         TextureLoader2.deferLoad(entry);
      } else {
         RenderStateHelper.uploadTexture(entry.size());
      }

   }

   public final ResourceLocation createTexture(String name, PixelImage image) {
      return createLocation(name, image);
   }

   public final ResourceLocation register(String name, PixelImage image) {
      return createLocation(name, image);
   }

   public final ResourceLocation loadTexture(String name, PixelImage image) {
      return createLocation(name, image);
   }

   public final ResourceLocation createLocation(String name, PixelImage image) {
      PixelImage source = image;
      // Only this one name gets its image wrapped before loading; every other name loads the image
      // as given.
      if(name.equals(LocalizedStrings.strings[94])) {
         source = ConfigFlags.wrapPixelImage(image);
      }

      // Example: the first call for a name finds no count and stores 1; the next call reads 1 and
      // stores 2, and the location is formatted from the name and that count.
      Object count = (Integer)this.nameCounts.get(name);
      if(count == null) {
         count = Integer.valueOf(1);
      } else {
         count = Integer.valueOf(((Integer)count).intValue() + 1);
      }

      this.nameCounts.put(name, count);
      ResourceLocation location = new ResourceLocation(String.format(AttributeStrings.strings[626], new Object[]{name, count}));
      // The failure result is ignored, so a location is returned even when only the empty sink was
      // stored under it.
      this.loadEntry(location, source);
      return location;
   }

   @Override
   public final void tick() {
      Iterator iterator = this.tickables.iterator();

      while(iterator.hasNext()) {
         Tickable tickable;
         (tickable = (Tickable)iterator.next()).tick();
      }

   }

   /**
    * The location of the atlas registered for the type (0 blocks, 1 items).
    */
   public final ResourceLocation getTexture(int type) {
      return this.locationAt(type);
   }

   /** The entry at the location, under the name the server list entries look their icon up by. */
   public final ByteSink getTexture(ResourceLocation location) {
      return this.getEntry(location);
   }

   public final void deleteTexture(ResourceLocation location) {
      this.removeTexture(location);
   }

   /** bindTexture and getEntry under the names the post-effect atlas loads its textures by. */
   public final void attachResource(ResourceLocation location) {
      this.bindTexture(location);
   }

   public final ByteSink openSink(ResourceLocation location) {
      return this.getEntry(location);
   }

   public final boolean uploadTexture(ResourceLocation location, ByteSink texture) {
      return this.loadEntry(location, texture);
   }

   public final ResourceLocation locationAt(int type) {
      // Returns null when no attachment of that type has been registered.
      return (ResourceLocation)this.locationsByType.get(Integer.valueOf(type));
   }

   public final void removeTexture(ResourceLocation location) {
      ByteSink entry;
      // An unknown location is ignored; a stored one is removed from the map first, and its id is
      // then passed on for deletion.
      if((entry = this.getEntry(location)) != null) {
         this.entries.remove(location);
         RenderStateHelper.deleteTexture(entry.size());
      }

   }
}
