/*
 * Holds an entity's UUID and x, y, z position, all set by the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class EntityRecord2 {
   private double posX;
   private double posY;
   private double posZ;
   private OwnerType owner;
   public UUID uuid;
   private String[] names;
   private TagHolder tags;
   private ReconnectController stats;
   private ConnectionOverlay data;
   private static List<EntityRecord2> registry = new ArrayList<>();

   /**
    * Returns the shared static list itself, so one caller's edits are visible to all.
    */
   public static List<EntityRecord2> getRegistry() {
      return registry;
   }

   public EntityRecord2(UUID id, double x, double y, double z) {
      uuid = id;
      posX = x;
      posY = y;
      posZ = z;
   }
}
