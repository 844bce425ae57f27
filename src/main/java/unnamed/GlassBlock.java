/*
 * A block registered under literal name 18 that renders in pass 0, is not drawn as a normal block,
 * can be silk-harvested and drops nothing when broken.
 */
package unnamed;

import java.util.Random;

public final class GlassBlock extends NamedBlock {

    private Tile sourceTile;
    private ModelCube sourceItem;

    @Override
    public final int getRenderBlockPass() {
        return 0;
    }

    @Override
    public final boolean renderAsNormalBlock() {
        return false;
    }

    public GlassBlock(Block2 tag, boolean local) {
        super(LiteralStrings.literals[18], tag, local);
        // Set after super(...), so it replaces any parent the superclass constructor assigned.
        this.parent = Opcode.nullOpcode;
    }

    @Override
    public final boolean canSilkHarvest() {
        return true;
    }

    // Never drop anything
    @Override
    public final int getQuantityDropped(Random random) {
        return 0;
    }
}
