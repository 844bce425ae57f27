/*
 * Pairs a widget with its depth, both set once by the constructor and publicly readable.
 */
package unnamed;

public final class SlotEntry {
   private IndexTable indexed;
   public Widget widget;
   private AngleSet angles;
   private Resolver resolver;
   public int depth;
   private PacketBuffer packet;
   private WorkQueue queue;

   public SlotEntry(WorkQueue workQueue, int depth, Widget widget) {
      this.depth = depth;
      this.widget = widget;
   }
}
