/*
 * Opens resources by searching a list of loaders and pairs each resource with an optional sibling
 * whose path is the original path plus a fixed suffix from toSiblingName. openResourcePack returns
 * one resource, scanning loaders from last to first, and falls back to reading through Angles when
 * no loader has it. listResources gathers a match from every loader that has the location. Both
 * methods convert any failure into an undeclared throw through rethrow.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CompositeResourceLoader implements ResourceLocator {

   private EdgeDetectionLayer fileLoader;
   private ForestBiome urlLoader;
   private NullPrintWriter classLoader;
   /**
    * Order matters: openResourcePack lets later entries win, while listResources reports matches
    * in list order; callers fill this public list after construction.
    */
   public List<ResourceLoader> loaders = new ArrayList();
   private ProtocolConstants zipLoader;
   /**
    * Passed unchanged into every LazyJsonResource this class creates.
    */
   private TypedJsonReader context;
   private RemoteImageTexture cache;


   @Override
   public final ResourceLoader3 openResourcePack(ResourceLocation location) {
      try {
         ResourceLoader siblingLoader = null;
         ResourceLocation siblingLocation = toSiblingName(location);

         // Scanning backwards makes the last-added loader take precedence; with loaders [A, B]
         // both holding the location, B's stream is returned.
         for(int i = this.loaders.size() - 1; i >= 0; --i) {
            ResourceLoader loader = (ResourceLoader)this.loaders.get(i);
            // The sibling is taken from the first loader in scan order that has it, and only among
            // loaders checked up to the match, because the loop returns as soon as the resource is
            // found.
            if(siblingLoader == null && loader.exists(siblingLocation)) {
               siblingLoader = loader;
            }

            if(loader.exists(location)) {
               InputStream siblingStream = null;
               if(siblingLoader != null) {
                  siblingStream = siblingLoader.openStream(siblingLocation);
               }

               return new LazyJsonResource(location, loader.openStream(location), siblingStream, this.context);
            }
         }

         // When no loader has the resource, it is read through Angles at a prefixed path,
         // together with an optional sibling. Otherwise FileNotFoundException is thrown.
         StringBuilder builder;
         String path;
         if(Angles.exists(path = (builder = new StringBuilder()).append(CommonStrings.strings[13]).append(location.path).toString())) {
            byte[] data = Angles.readBytes(path);
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            ByteArrayInputStream siblingStream = null;
            // The sibling path appends the same suffix that toSiblingName uses, so the fallback
            // pairs files the same way as the loaders.
            if(Angles.exists(path + ApiStrings.strings[176])) {
               siblingStream = new ByteArrayInputStream(Angles.readBytes(path + ApiStrings.strings[176]));
            }

            return new LazyJsonResource(location, stream, siblingStream, this.context);
         } else {
            throw new FileNotFoundException(location.toString());
         }
      } catch(Throwable thrown) {
         // rethrow never returns; the throw only satisfies the compiler, and checked exceptions
         // such as FileNotFoundException propagate unchanged.
         throw rethrow(thrown);
      }
   }

   /**
    * The loader list starts empty, so lookups fall through to the Angles fallback until loaders
    * are added.
    */
   public CompositeResourceLoader(TypedJsonReader context) {
      this.context = context;
   }

   @Override
   public final Set getResourceDomains() {
      return null;
   }

   /**
    * Keeps the namespace and appends the suffix to the path, so the path "a/b" becomes "a/b"
    * followed by that suffix.
    */
   private static ResourceLocation toSiblingName(ResourceLocation location) {
      String namespace = location.namespace;
      StringBuilder builder = new StringBuilder();
      return new ResourceLocation(namespace, builder.append(location.path).append(ApiStrings.strings[176]).toString());
   }

   @Override
   public final List<LazyJsonResource> listResources(ResourceLocation location) {
      try {
         // Unlike openResourcePack, this goes forward and has no Angles fallback; each sibling
         // comes from the same loader as its resource, and an empty result raises
         // FileNotFoundException.
         ArrayList resources = Lists.newArrayList();
         ResourceLocation siblingLocation = toSiblingName(location);
         Iterator iterator = this.loaders.iterator();

         while(iterator.hasNext()) {
            ResourceLoader loader;
            if((loader = (ResourceLoader)iterator.next()).exists(location)) {
               InputStream siblingStream = loader.exists(siblingLocation) ? loader.openStream(siblingLocation) : null;
               resources.add(new LazyJsonResource(location, loader.openStream(location), siblingStream, this.context));
            }
         }

         if(resources.isEmpty()) {
            throw new FileNotFoundException(location.toString());
         } else {
            return resources;
         }
      } catch(Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at call sites, so the unchecked cast never fails and the
      // original throwable is thrown as is.
      throw (T) thrown;
   }
}
