/*
 * Defines a block whose drop count is fixed at 3 and whose dropped item is always
 * SymbolRegistry.book; icon indices 0 and 1 reuse the planks icon and all other indices go to
 * Block.
 */
package unnamed;

import java.util.Random;

public final class BookshelfBlock extends Block {
	private UrlEntry intCache;
	private MapResultCallback randomSource;
	private WorldSettings worldSettings;
       
    @Override
    public final int getQuantityDropped(Random par1Random) {
        return 3;
    }
    
    @Override
    public final FloatStatsProvider getIcon(int index, int data) {
      // indices 0 and 1 are taken from the shared block with data 0
      if (index != 1 && index != 0)
      {
        return super.getIcon(index, data);
      }
      // Data is replaced by 0, so every data value gives the same planks icon for these two
      // indices.
      return Blocks.planks.getIcon(index, 0);
    }
   
    public BookshelfBlock() {
        super(Block2.material);
        this.parent = Opcode.nullOpcode;
    }

    /**
     * Ignores every argument and always yields SymbolRegistry.book.
     */
    @Override
    public final Actor getItemDropped(int data, Random random, int extra) {
        return SymbolRegistry.book;
      }

}
