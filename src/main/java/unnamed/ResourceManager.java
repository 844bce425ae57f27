/*
 * Keeps a map from each resource namespace to a CompositeResourceLoader and answers lookups by
 * passing them to the loader for the location's namespace, throwing FileNotFoundException when no
 * pack provides that namespace. sendList rebuilds the map from an ordered pack list: it clears the
 * old state, indexes each pack under every domain it lists, registers a pack icon through
 * initLoader, then visits every registered listener. A listener added with sendEntry is visited at
 * once and again after each later sendList, so it always sees the current map.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceManager implements ResultSink {
   private static Logger logger = LogManager.getLogger();
   private List packs = Lists.newArrayList();
   private static Joiner pathJoiner;
   private TypedJsonReader resourceLocator;
   private Set loadedNames;
   private BoundingData packLoader;
   private SlowingBlock resources;
   private Map domainMap = Maps.newHashMap();
   private PatchFeature2 packSource;

   public ResourceManager(TypedJsonReader resourceLocator) {
      this.loadedNames = Sets.newLinkedHashSet();
      this.resourceLocator = resourceLocator;
   }

   @Override
   public final void sendEntry(Acceptor furType) {
      // The listener is kept for later reloads and also visited right away, so it does not wait
      // for the next sendList.
      this.packs.add(furType);
      furType.visit(this);
   }

   @Override
   public final List listResources(ResourceLocation location) throws FileNotFoundException {
      // Only the namespace picks the loader; the rest of the location is resolved by that
      // composite loader.
      CompositeResourceLoader resourceLoader = (CompositeResourceLoader)this.domainMap.get(location.namespace);
      if (resourceLoader != null) {
         return resourceLoader.listResources(location);
      } else {
         throw new FileNotFoundException(location.toString());
      }
   }

   /**
    * Each domain's loader collects packs in the order indexPack is called. For example, packs A{x}
    * then B{x,y} give x the list [A, B] and y the list [B].
    */
   private void indexPack(ResourceLoader resourcePack) {
      for (String domain : (Set<String>)resourcePack.getEntries()) {
         this.loadedNames.add(domain);
         CompositeResourceLoader loader = (CompositeResourceLoader)this.domainMap.get(domain);
         if (loader == null) {
            loader = new CompositeResourceLoader(this.resourceLocator);
            this.domainMap.put(domain, loader);
         }

         loader.loaders.add(resourcePack);
      }

   }

   @Override
   public final Set getResourceDomains() {
      // Returns the field itself, which sendList clears and refills, so callers see later reloads.
      return this.loadedNames;
   }

   public final Set getNames() {
      return this.getResourceDomains();
   }

   /** The resource, under the names its readers call; FileNotFoundException when no pack has it. */
   public final ResourceLoader3 getResource(ResourceLocation location) {
      return this.openResourcePack(location);
   }

   public final ResourceLoader3 play(ResourceLocation location) {
      return this.openResourcePack(location);
   }

   public final ResourceLoader3 resolve(ResourceLocation location) {
      return this.openResourcePack(location);
   }

   public final ResourceLoader3 openStream(ResourceLocation location) {
      return this.openResourcePack(location);
   }

   @Override
   @SneakyThrows
   public final ResourceLoader3 openResourcePack(ResourceLocation location) {
      CompositeResourceLoader resourceLoader = (CompositeResourceLoader)this.domainMap.get(location.namespace);
      if (resourceLoader != null) {
         return resourceLoader.openResourcePack(location);
      } else {
         throw new FileNotFoundException(location.toString());
      }
   }

   @Override
   public final void sendList(List packList) {
      // Clearing first means a domain served only by a dropped pack has no loader after the
      // reload.
      this.domainMap.clear();
      this.loadedNames.clear();
      // Logs the pack names, each mapped through UnwrapFunction and joined with pathJoiner.
      logger.info(ErrorStrings.strings[519] + pathJoiner.join(Iterables.transform(packList, new UnwrapFunction(this))));

      for (ResourceLoader pack : (List<ResourceLoader>)packList) {
         this.indexPack(pack);
      }

      // Icon registration runs after indexing and before the listeners are visited.
      initLoader();
      this.notifyListeners();
   }

   private void notifyListeners() {
      for (Acceptor listener : (List<Acceptor>)this.packs) {
         listener.visit(this);
      }

   }

   // picks a pack according to the launcher's current task; falls back to the last pack
   private static ResourceLoader selectPack() {
      ResourceLoader[] shaderPacks;
      if ((shaderPacks = Config2.getShaderPacks()).length <= 0) {
         return Config2.getDefaultPack();
      } else {
         ResourceLoader[] packs = new ResourceLoader[shaderPacks.length];
         System.arraycopy(shaderPacks, 0, packs, 0, shaderPacks.length);

         try {
            if (Launcher.getInstance().modules.taskWorker.modeOption.content.equals(StringPool.strings[933])) {
               return packs[0];
            }

            if (Launcher.getInstance().modules.taskWorker.modeOption.content.equals(StringPool.strings[929])) {
               // An index outside the array throws here and is caught below.
               return packs[Launcher.getInstance().modules.taskWorker.currentIndex];
            }

            return packs[packs.length - 1];
         } catch (Exception e) {
            return packs[packs.length - 1];
         }
      }
   }

   public static void initLoader() {
      // With no launcher instance nothing is registered and Launcher.packIcon keeps its old value.
      if (Launcher.getInstance() != null) {
         PixelImage image = new PixelImage(selectPack().getImage());
         GameClient mat = GameClient.getInstance();
         Launcher.packIcon = mat.handler.register(ConstantStrings.strings[1015], image);
      }
   }

   static {
      // Built once, when the class loads.
      pathJoiner = Joiner.on(StringTable2.strings[291]);
   }
}
