/*
 * Serializes a base position, a scale, a list of integer block positions and a three-float offset
 * to and from a packet buffer, and hands the received packet to an ElementVisitor. readPacket and
 * writePacket use the same field order. Each point is carried as three single bytes relative to
 * the integer-truncated base, so both sides must truncate the base the same way to recover the
 * points.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompressedPointSet extends Packet {

    @Override
    public final void readPacket(final PacketBuffer buf) {
        this.baseX = buf.readFloat();
        this.baseY = buf.readFloat();
        this.baseZ = buf.readFloat();
        this.scale = buf.readFloat();
        final int count = buf.readInt();
        this.points = new ArrayList<>();
        // Casting truncates toward zero, so a base of 10.7 becomes 10 and -2.5 becomes -2.
        // writePacket truncates the same way, which keeps decoded points equal to encoded ones.
        final int intBaseX = (int) this.baseX;
        final int intBaseY = (int) this.baseY;
        final int intBaseZ = (int) this.baseZ;
        // each point is sent as a byte offset from the truncated base position
        for (int index = 0; index < count; index++) {
            // Example: with base x 10.7 and a stored point x of 13, the writer sends 3, and this
            // line adds it back to 10 to get 13.
            final int dx = buf.readByte() + intBaseX;
            final int dy = buf.readByte() + intBaseY;
            final int dz = buf.readByte() + intBaseZ;
            this.points.add(new BlockPos4(dx, dy, dz));
        }
        this.offsetX = buf.readFloat();
        this.offsetY = buf.readFloat();
        this.offsetZ = buf.readFloat();
    }

    @Override
    public final void writePacket(final PacketBuffer buf) {
        // The base is narrowed to float on the wire, so a reader gets a float-precision copy of
        // the doubles held here.
        buf.writeFloat((float) this.baseX);
        buf.writeFloat((float) this.baseY);
        buf.writeFloat((float) this.baseZ);
        buf.writeFloat(this.scale);
        // The count is written before the points so readPacket knows how many three-byte groups to
        // consume.
        buf.writeInt(this.points.size());
        final int intBaseX = (int) this.baseX;
        final int intBaseY = (int) this.baseY;
        final int intBaseZ = (int) this.baseZ;
        for (final Iterator iterator = this.points.iterator(); iterator.hasNext();) {
            final BlockPos4 p;
            final int dx = (p = (BlockPos4) iterator.next()).posX - intBaseX;
            final int dy = p.posY - intBaseY;
            final int dz = p.posZ - intBaseZ;
            buf.writeByte(dx);
            buf.writeByte(dy);
            buf.writeByte(dz);
        }
        buf.writeFloat(this.offsetX);
        buf.writeFloat(this.offsetY);
        buf.writeFloat(this.offsetZ);
    }

    public CompressedPointSet(final double baseX, final double baseY, final double baseZ, final float scale,
            final List list, final Vec3 offset) {
        this.baseX = baseX;
        this.baseY = baseY;
        this.baseZ = baseZ;
        this.scale = scale;
        // The list is copied, so later changes to the caller's list do not alter the points held
        // here.
        this.points = new ArrayList(list);
        // With a null offset, the three offset fields keep their default of zero.
        if (offset != null) {
            this.offsetX = (float) offset.x;
            this.offsetY = (float) offset.y;
            this.offsetZ = (float) offset.z;
        }
    }

    /**
     * The handler is cast to ElementVisitor, so any handler passed here must implement it.
     */
    @Override
    public final void handlePacket(final PacketHandler handler) {
        ((ElementVisitor) handler).visit(this);
    }

    public float offsetX;
    private ProfileListType profileList;
    private ItemSlotPacket slotPacket;
    public double baseZ;
    public float offsetY;
    public double baseY;
    public float offsetZ;
    public List points;
    private DataHandle dataHandle;
    private IntAlignedField alignedField;
    public double baseX;
    public float scale;

    public CompressedPointSet() {
    }

}
