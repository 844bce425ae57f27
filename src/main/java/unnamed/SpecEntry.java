/*
 * Pairs a Block with a count and a meta value and renders them as text. The block id comes first,
 * with the count and a separator in front of it when the count is above 1. The meta is added after
 * a separator when it is positive.
 */
package unnamed;

public final class SpecEntry {
   public int index;
   public int count = 1;
   public Block item;
   public int meta;

   @Override
   public final String toString() {
      String text = Integer.toString(Block.getId(this.item));
      // With count 1 and meta 0, only the block id is returned.
      if (this.count > 1) {
         text = this.count + StringTable2.stringTable[538] + text;
      }

      if (this.meta > 0) {
         text = text + LiteralStrings.literals[209] + this.meta;
      }

      return text;
   }

   public SpecEntry(int count, Block item) {
      this.count = count;
      this.item = item;
   }

   public SpecEntry(int count, Block item, int meta) {
      this(count, item);
      this.meta = meta;
   }
}
