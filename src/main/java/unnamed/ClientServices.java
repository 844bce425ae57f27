/*
 * Groups getters for client-wide services such as item storage, networking, tasks, resource
 * loading, settings and images.
 */
package unnamed;

public interface ClientServices {
   ItemStore getItemStore();

   NetworkHandler getNetworkHandler();

   TaskRunner getTasks();

   ResourceLoader getLoader();

   ClientSettings getSettings();

   EventHandler getEventHandler();

   DataRegistry getRegistry();

   ImageService getImage();
}
