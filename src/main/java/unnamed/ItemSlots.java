/*
 * Holds a level, a counter that starts at 0 and a two-element slots array, which the constructor
 * fills with new RenderBuffers so that neither slot is null.
 */
package unnamed;

public final class ItemSlots {
   private Config2 firstHolder;
   private ConnectionHolder2 secondHolder;
   public int level;
   private OverworldChunkGenerator thirdHolder;
   private MilkBucketItem fourthHolder;
   private StatusTextCallable fifthHolder;
   public RenderBuffers[] slots;
   private DetailCallable sixthHolder;
   public int counter = 0;

   public ItemSlots() {
      this.slots = new RenderBuffers[2];
      this.slots[0] = new RenderBuffers();
      this.slots[1] = new RenderBuffers();
   }
}
