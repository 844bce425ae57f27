/*
 * A block made from the clay material whose drops are always clay balls, and whose parent is set
 * to Opcode.nullOpcode when it is constructed.
 */
package unnamed;

import java.util.Random;

public final class ClayBlock extends Block {

    private SortedItem sortedItem;
    private DropList drops;

    public ClayBlock() {
        super(Block2.clay);
        this.parent = Opcode.nullOpcode;
    }

    @Override
    public final int getQuantityDropped(Random random) {
        // Reports four drops, yet every drop resolves to SymbolRegistry.clayBall.
        return 4;
    }

    /**
     * Meta, random and fortune are ignored, so the dropped item never varies.
     */
    @Override
    public final Actor getItemDropped(int meta, Random random, int fortune) {
        return SymbolRegistry.clayBall;
    }

}
