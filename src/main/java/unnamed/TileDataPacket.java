/*
 * Packet carrying a set of block changes within one chunk. The building constructor encodes each
 * change as two shorts: the packed position offset, and the block id combined with metadata.
 * readPacket and writePacket move the chunk coordinates, the change count, and the raw byte block.
 * If encoding fails, data is null and a zero length is sent instead.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class TileDataPacket extends Packet {
    public IntPair2 header;

    public byte[] data;

    public int length;

    private static Logger logger2;

    private ItemHolder sourceTable;

    private IntStringSupplier lookupTable;

    public TileDataPacket(int size, short[] offsets, Chunk chunk) {
        this.header = new IntPair2(chunk.chunkX, chunk.chunkZ);
        this.length = size;
        // Each change takes 4 bytes, two shorts. size must not exceed offsets.length.
        final int n = 4 * size;
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(n);
            final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            for (int i = 0; i < size; ++i) {
                // Each offset packs one coordinate in bits 12 to 15, another in bits 8 to 11, and
                // the height in the low 8 bits.
                final int z = offsets[i] >> 12 & 0xF;
                final int x = offsets[i] >> 8 & 0xF;
                final int y = offsets[i] & 0xFF;
                dataOutputStream.writeShort(offsets[i]);
                // The block id's low 12 bits are shifted left 4 and the metadata fills the low 4
                // bits. For example, id 1 with metadata 2 encodes as 0x12, which is 18.
                dataOutputStream.writeShort((short) (((Block.getIdFromBlock(chunk.getBlockState(z, y, x)) & 0xFFF) << 4) | (chunk.getBlockMetadata(z, y, x) & 0xF)));
            }
            this.data = byteArrayOutputStream.toByteArray();
            // A guard that the stream produced exactly 4 bytes per change.
            if (this.data.length != n) {
                throw new RuntimeException(ConstantStrings.strings[739] + n + ConstantStrings.strings[740] + this.data.length);
            }
        }
        catch (IOException ex) {
            // On an I/O failure, data becomes null, so writePacket will send a byte length of 0.
            TileDataPacket.logger2.error(ConstantStrings.strings[741], ex);
            this.data = null;
        }
    }

    public TileDataPacket() {
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor) handler).visit(this);
    }

    @Override
    public final void readPacket(PacketBuffer buf) {
        this.header = new IntPair2(buf.readInt(), buf.readInt());
        // The change count is read as an unsigned 16-bit value. writePacket narrows it to a short,
        // so counts must fit in 0 to 65535.
        this.length = buf.readShort() & 0xFFFF;
        final int int1;
        // A non-positive byte length skips reading, which leaves data unassigned by this call.
        if ((int1 = buf.readInt()) > 0) {
            // Rejects a payload larger than the 4 bytes per change the header allows.
            if (int1 > 4 * this.length) {
                throw new RuntimeException("Tile data length " + int1 + " exceeds " + 4 * this.length);
            }
            buf.readBytes(this.data = new byte[int1]);
        }
    }

    @Override
    public final void writePacket(PacketBuffer buf) {
        buf.writeInt(this.header.x);
        buf.writeInt(this.header.y);
        buf.writeShort((short) this.length);
        if (this.data != null) {
            buf.writeInt(this.data.length);
            buf.writeBytes(this.data);
        }
        else {
            buf.writeInt(0);
        }
    }

    @Override
    public final String getName() {
        return String.format(ConstantStrings.strings[742], this.header.x, this.header.y, this.length);
    }

    static {
        TileDataPacket.logger2 = LogManager.getLogger();
    }
}
