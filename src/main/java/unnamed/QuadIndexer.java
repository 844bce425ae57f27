/*
 * Supplies the four-argument majority by packing the arguments in order into an array for the
 * inherited pick.
 */
package unnamed;

public final class QuadIndexer extends FrameBase {
   private CaseInsensitiveMap keyHolder;
   private SlotHolder5 valueSlot;
   private ConfigEntry4 dataStore;
   private NonEditableTableModel aliasTable;
   private RedstoneWire mappingRef;

   @Override
   public final int majority(int first, int second, int third, int fourth) {
      return this.pick(new int[]{first, second, third, fourth});
   }

   public QuadIndexer(long seed, RandomSource random) {
      super(seed, random);
   }
}
