/*
 * Block of the dimension material whose parent is the null opcode and which drops the custom
 * dimension block.
 */
package unnamed;

import java.util.Random;

public class StoneBlock extends Block {

    public StoneBlock() {
        super(Block2.dimensionMaterial);
        Opcode opcode = Opcode.nullOpcode;
        StoneBlock self = this;
        this.parent = opcode;
    }

    @Override
    public Actor getItemDropped(int meta, Random random, int fortune) {
        // Meta, random and fortune are ignored.
        return Actor.wrap(Blocks.customDimension);
    }
}
