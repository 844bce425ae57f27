package unnamed;

import java.util.concurrent.Callable;

/**
 * Crash report line naming a block entity: its saved id and its class.
 */
public final class TileEntityDetail implements Callable {
    private final BlockEntity blockEntity;

    public TileEntityDetail(BlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }

    @Override
    public final Object call() {
        return BlockEntity.getIdMap().get(this.blockEntity.getClass()) + " " + this.blockEntity.getClass().getCanonicalName();
    }
}
