/*
 * Callable that reads the metadata at its block entity's position and returns it as text: either a
 * formatted line with the decimal value and its binary digits, or a separate message for negative
 * values.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class BinaryStringTask implements Callable
{
    @Override
    public final Object call()
    {
        final int index = this.blockEntity.world.getBlockMetadata(this.blockEntity.x, this.blockEntity.y, this.blockEntity.z);
        // Negative values return early, so the binary formatting below never sees the 32
        // two's-complement digits that Integer.toBinaryString gives for them.
        if (index < 0) return StringTable5.stringTable[913] + index + StringTable2.stringTable[23];

        String binary = String.format(StringTable5.stringTable[914], Integer.toBinaryString(index));
        binary = binary.replace(StringTable2.stringTable[123], LiteralStrings.literals[266]);

        return String.format(StringTable5.stringTable[915], index, binary);
    }

    public BinaryStringTask(final BlockEntity blockEntity)
    {
        super();
        this.blockEntity = blockEntity;
    }

    private BlockEntity blockEntity;
}
