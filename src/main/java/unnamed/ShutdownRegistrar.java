package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class ShutdownRegistrar {

   private GameClient client;
   private SettingsScreen settingsScreen;

   /**
    * Iterates a copy of the current entries, so the list replaced by setEntries below is not the
    * one being walked.
    */
   public final void onEvent(EventType event) {
      // Configured keys start out mapped to null; known and scanned entries replace them, keys left without an entry are dropped
      HashMap entriesByName = new LinkedHashMap();
      for(String key : this.client.settings.resourcePacks) {
         entriesByName.put(key, null);
      }

      Iterator iterator = ImmutableList.copyOf(this.client.dataEntries.cache).iterator();
      while(iterator.hasNext()) {
         FileResourceEntry entry = (FileResourceEntry)iterator.next();
         entriesByName.put(entry.getResourceName(), entry);
      }

      // Scanned plugin entries go in last, so one sharing a resource name with a known entry
      // replaces it.
      for(FileResourceEntry entry : PluginLoader.scanPluginPaths()) {
         entriesByName.put(entry.getResourceName(), entry);
      }

      entriesByName.values().removeIf(Objects::isNull);
      // Insertion order decides the new entry order, so configured keys keep their configured order.
      this.client.dataEntries.setCache(new ArrayList(entriesByName.values()));
      this.client.flushPendingSaves();
      Runtime.getRuntime().addShutdownHook(new Thread(TaskExecutor::shutdown));
   }

   public ShutdownRegistrar() {
      this.client = GameClient.getInstance();
      Launcher.getInstance().serviceRegistry.subscribe(EventType.class, this::onEvent);
   }
}
