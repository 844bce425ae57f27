/*
 * A block with slipperiness 0.98 whose getQuantityDropped always returns zero.
 */
package unnamed;

import java.util.Random;

public final class PackedIceBlock extends Block
{
    private TitleSource screenTitle;
    
    @Override
    public final int getQuantityDropped(final Random random) {
        return 0;
    }
    
    public PackedIceBlock() {
        super(Block2.material);
        this.slipperiness = 0.98f;
        this.parent = Opcode.nullOpcode;
    }
}
