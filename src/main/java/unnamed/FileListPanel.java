/*
 * Block entity whose state and events are forwarded to a handler built around itself. Load, NBT
 * reads and writes, and client events reach the handler right after, right before, or instead of
 * the superclass. The update packet is type 1 and is built from the full NBT.
 */
package unnamed;

public class FileListPanel
extends BlockEntity {
    private OrbitingRenderer parent;
    public MobSpawnerLogic handler = new ParticleProxy(this);
    private Scroller scroller;

    @Override
    public final Packet getUpdatePacket() {
        NbtCompound compound = new NbtCompound();
        this.writeToNbt(compound);
        // The packet carries everything writeToNbt wrote except this one key.
        compound.remove(StringTable.strings[774]);
        return new EntityUpdatePacket(this.x, this.y, this.z, 1, compound);
    }

    @Override
    public final boolean canPassTo(int id, int type) {
        // The handler is asked first; the superclass is consulted only when the handler returns
        // false, and either acceptance yields true.
        if (!(this.handler.receiveClientEvent(id) || super.canPassTo(id, type))) {
            return false;
        }
        return true;
    }

    @Override
    public final void onLoad() {
        this.handler.updateSpawner();
        super.onLoad();
    }

    @Override
    public final void readFromNbt(NbtCompound compound) {
        super.readFromNbt(compound);
        this.handler.readFromNbt(compound);
    }

    @Override
    public final void writeToNbt(NbtCompound compound) {
        super.writeToNbt(compound);
        this.handler.writeToNBT(compound);
    }
}
