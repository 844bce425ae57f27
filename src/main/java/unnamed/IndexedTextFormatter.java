package unnamed;

public final class IndexedTextFormatter extends ConstantKeysBase
{
   public IndexedTextFormatter(final ItemSource source) {
      super(source);
      this.depth = 0;
      this.initialized = true;
   }

   @Override
   public final DepthEntry getDepth(final int n) {
      // Always queries base with group 2, after converting n through ItemType.toIndex.
      return this.base.getEntry(2, ItemType.toIndex(n));
   }

   @Override
   public final String labelOf(final ItemEntry entry) {
      return String.valueOf(new StringBuilder().append(this.base.getLabel()).append(StringTable2.strings[118]).append(LabelEntry2.labels[ItemType.toIndex(entry.value)]));
   }

   @Override
   public final int getSlot(final int n) {
      // Slots map one-to-one, so n is returned unchanged.
      return n;
   }
}
