package unnamed;

/**
 * One piece type in the weighted pool: its class, its weight and how many may be placed (0 for no
 * limit), with the number placed so far.
 */
public class SlotLimit {
   public Class clazz;
   public final int size;
   public int count;
   public int limit;

   public SlotLimit(Class clazz, int size, int limit) {
      this.clazz = clazz;
      this.size = size;
      this.limit = limit;
   }

   /**
    * The depth is not used here; subclasses refuse shallow placements.
    */
   public boolean canAdd(int depth) {
      return this.limit == 0 || this.count < this.limit;
   }
}
