package unnamed;

import java.util.List;

/**
 * Posted on the overlay's event bus when a block adds its collision box to a list. Listeners may
 * add boxes of their own to the list, or cancel the event to keep the block's own box out.
 */
public class CollisionBoxEvent extends GeneratorSettings {
   public final List boxes;
   public final int x;
   public final int y;
   public final int z;

   public CollisionBoxEvent(List boxes, int x, int y, int z) {
      this.boxes = boxes;
      this.x = x;
      this.y = y;
      this.z = z;
   }
}
