/*
 * Holds only static settings, a default limit of five, and a Hashtable shared by every instance.
 */
package unnamed;

import java.util.Hashtable;

public final class ModelRegistry {
   private static int defaultLimit = 5;
   private SessionData2 sessionData;
   private static int maxEntries;
   private Angles angles;
   private ChunkDataHolder chunkHolder;
   private ZombieRenderer renderer;
   private static Hashtable entityModels = new Hashtable();
}
