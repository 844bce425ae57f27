/*
 * A stone-button subclass built with true. Its sampleStats ignores the side and metadata and
 * always delegates to Blocks.defaultBlock with side 1 and meta 0.
 */
package unnamed;

public final class SimpleBiomeSource extends StoneButtonBlock {

   private OptionType renderState;
   private BookshelfBlock biomeLayer;
   private DecoratedText decorated;
   private LabeledEntry2 labeled;
   private PieceCollection pieces;

   public SimpleBiomeSource() {
      super(true);
   }

   @Override
   public final FloatStatsProvider sampleStats(int side, int meta) {
      Block block;
      return (block = Blocks.defaultBlock).sampleStats(1, 0);
   }
}
