/*
 * Wraps a CommandBlockEntity, reporting its coordinates and world, writing them to a buffer, and
 * marking it dirty or notifying a block update at its position.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public final class PositionPacket4 extends BasePacket {
	private CommandBlockEntity holder;
	
	@Override
	public final int getIndex() {
		return 0;
	}
	
	@Override
	public final BlockPos getPosition() {
		// A new BlockPos is built on each call, so it reflects the holder's current coordinates.
		return new BlockPos(this.holder.x, this.holder.y, this.holder.z);
	}
	
	@Override
	public final World getWorld() {
		return this.holder.world;
	}
	
	public PositionPacket4(final CommandBlockEntity tileEntity) {
		this.holder = tileEntity;
	}
	
	@Override
	public final void decode(final ByteBuf packet) {
		// Writes x, y, z as three consecutive ints, 12 bytes, in that order.
		packet.writeInt(this.holder.x);
		packet.writeInt(this.holder.y);
		packet.writeInt(this.holder.z);
	}
	
	@Override
	public final void setDisplayName(final String name) {
		super.setDisplayName(name);
		this.holder.markDirty();
	}
	
	@Override
	public final void flush() {
		this.holder.world.notifyBlockUpdate(this.holder.x, this.holder.y, this.holder.z);
	}
}
