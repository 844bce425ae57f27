package unnamed;

import io.netty.buffer.ByteBuf;

/**
 * The command of a command block minecart: it runs where the cart is, and whenever its output
 * changes the command and the output are put in the cart's watched slots 23 and 24, so the
 * clients see them.
 */
public final class TrackedEntityLogic extends BasePacket {
    private final TrackedEntity cart;

    public TrackedEntityLogic(TrackedEntity cart) {
        this.cart = cart;
    }

    @Override
    public final void flush() {
        this.cart.dataWatcher.updateObject(23, this.identifier);
        this.cart.dataWatcher.updateObject(24, this.encoder == null ? StringTable2.strings[29] : JsonNodeAdapter.toJson(this.encoder));
    }

    /** Tells the cart's command apart from a command block's (0). */
    @Override
    public final int getIndex() {
        return 1;
    }

    /** A packet about the command names the cart by its entity id. */
    @Override
    public final void decode(ByteBuf buffer) {
        buffer.writeInt(this.cart.entityId);
    }

    @Override
    public final BlockPos getPosition() {
        return new BlockPos(MathHelper.floorDouble(this.cart.posX), MathHelper.floorDouble(this.cart.posY + 0.5D), MathHelper.floorDouble(this.cart.posZ));
    }

    @Override
    public final World getWorld() {
        return this.cart.world;
    }
}
