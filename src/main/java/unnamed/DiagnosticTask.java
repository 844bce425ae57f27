/*
 * Reports the block found at a block entity's position as a formatted string. It runs as a
 * Callable, whose call() only delegates to invokeDiagnostic.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DiagnosticTask implements Callable {

    private BlockEntity callingTileEntity;

    public DiagnosticTask(BlockEntity tileEntity) {
        this.callingTileEntity = tileEntity;
    }

    private String invokeDiagnostic() {
        int blockId = Block.getIdFromBlock(this.callingTileEntity.world.getBlock(this.callingTileEntity.x, this.callingTileEntity.y, this.callingTileEntity.z));

        // If the lookup by id or the formatting throws, the result is a second fixed string
        // followed by just the numeric block id.
        try {
            return String.format(StringPool.strings[514], blockId, Block.getById(blockId).getName(), Block.getById(blockId).getClass().getCanonicalName());
        } catch (Throwable t) {
            return StringPool.strings[515] + blockId;
        }
    }

    @Override
    public final Object call() {
        return this.invokeDiagnostic();
    }
}
