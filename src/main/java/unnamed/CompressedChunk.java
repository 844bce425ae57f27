/*
 * A packet that carries a chunk's section data. On the sending side, the constructor calls
 * packSections to lay the selected sections out in one array and records its two bitmasks. It then
 * deflates that array, and writePacket sends the coordinates, the flag, both masks, the length and
 * the compressed bytes. readPacket reads the same fields in the same order and checks the length.
 * It then inflates into data, which it sizes from the section count. scratchBuffer is static, so
 * packSections and readPacket on every instance share it.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class CompressedChunk extends Packet {

    /**
     * Bit i is set when section i was written and has an extraBlockArray.
     */
    public int addBitmask;
    /**
     * Bit i is set for each section that packSections wrote.
     */
    public int sectionBitmask;
    public int chunkX;
    public int chunkZ;
    /**
     * The constructor copies fullChunk here, and readPacket adds 256 bytes to the expected size
     * when it is set.
     */
    public boolean hasSkyLight;
    public byte[] data;
    /**
     * Its length of 196864 matches getBufferSize, which equals 16 × 12288 + 256 from readPacket's
     * size formula.
     */
    private static byte[] scratchBuffer = new byte[196864];
    private byte[] deflated;
    private int compressedLength;
    private WireBlock2 sectionCache;
    private SlotActionSwitchMap lightCache;
    private ConsoleInput blockCache;

    @Override
    public final void handlePacket(PacketHandler handler) {
       ((ElementVisitor) handler).visit(this);
    }

    /**
     * Every loop uses the same section test so the byte layout matches the bitmasks. Sections are
     * written in blocks: ids, metadataArray, blockLightArray, then skyLightArray if the world has
     * sky, then extraBlockArray, then biomes for full chunks.
     */
    public static BufferHolder packSections(Chunk chunk, boolean fullChunk, int sectionMask) {
        int offset = 0;
        Chunk source = chunk;
        ChunkStorage[] sections = chunk.storageArrays;
        int metadataCount = 0;
        BufferHolder holder = new BufferHolder();
        byte[] buffer = CompressedChunk.scratchBuffer;

        int i;
        for (i = 0; i < sections.length; ++i) {
            // This first pass only builds the masks: width gets bit i, length gets bit i when
            // extra data exists, and metadataCount counts those. For example, with mask 0b101 and
            // sections 0 and 2 present and non-empty, width becomes 5.
            if (sections[i] != null && (!fullChunk || !sections[i].isEmpty()) && (sectionMask & 1 << i) != 0) {
                holder.width |= 1 << i;
                ChunkStorage storage;
                if ((storage = sections[i]).extraBlockArray != null) {
                    holder.length |= 1 << i;
                    ++metadataCount;
                }
            }
        }

        for (i = 0; i < sections.length; ++i) {
            if (sections[i] != null && (!fullChunk || !sections[i].isEmpty()) && (sectionMask & 1 << i) != 0) {
                ChunkStorage storage;
                byte[] blockIds;
                // Each pass copies into the shared scratch buffer at the running offset, so the
                // total must fit in its length or arraycopy throws.
                System.arraycopy(blockIds = (storage = sections[i]).blockIds, 0, buffer, offset, blockIds.length);
                offset += blockIds.length;
            }
        }

        for (i = 0; i < sections.length; ++i) {
            if (sections[i] != null && (!fullChunk || !sections[i].isEmpty()) && (sectionMask & 1 << i) != 0) {
                ChunkStorage storage;
                NibbleArray2 nibbles;
                System.arraycopy((nibbles = (storage = sections[i]).metadataArray).data, 0, buffer, offset, nibbles.data.length);
                offset += nibbles.data.length;
            }
        }

        for (i = 0; i < sections.length; ++i) {
            if (sections[i] != null && (!fullChunk || !sections[i].isEmpty()) && (sectionMask & 1 << i) != 0) {
                ChunkStorage storage;
                NibbleArray2 nibbles;
                System.arraycopy((nibbles = (storage = sections[i]).blockLightArray).data, 0, buffer, offset, nibbles.data.length);
                offset += nibbles.data.length;
            }
        }

        // Without sky, no sky-light bytes are written, and the extra-block data follows block
        // light directly.
        if (!chunk.world.provider.hasNoSky) {
            for (i = 0; i < sections.length; ++i) {
                if (sections[i] != null && (!fullChunk || !sections[i].isEmpty()) && (sectionMask & 1 << i) != 0) {
                    ChunkStorage storage;
                    NibbleArray2 nibbles;
                    System.arraycopy((nibbles = (storage = sections[i]).skyLightArray).data, 0, buffer, offset, nibbles.data.length);
                    offset += nibbles.data.length;
                }
            }
        }

        // Sections without extraBlockArray are skipped by this loop's own test.
        if (metadataCount > 0) {
            for (i = 0; i < sections.length; ++i) {
                ChunkStorage checked;
                if (sections[i] != null && (!fullChunk || !sections[i].isEmpty()) && (checked = sections[i]).extraBlockArray != null && (sectionMask & 1 << i) != 0) {
                    ChunkStorage storage;
                    NibbleArray2 nibbles;
                    System.arraycopy((nibbles = (storage = sections[i]).extraBlockArray).data, 0, buffer, offset, nibbles.data.length);
                    offset += nibbles.data.length;
                }
            }
        }

        if (fullChunk) {
            Chunk chunkRef = chunk;
            byte[] biomes;
            System.arraycopy(biomes = chunk.biomeArray, 0, buffer, offset, biomes.length);
            offset += biomes.length;
        }

        // Copying exactly offset bytes out gives the caller an array that is not the shared
        // scratch buffer.
        holder.data = new byte[offset];
        System.arraycopy(buffer, 0, holder.data, 0, offset);
        return holder;
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeInt(chunkX);
        buffer.writeInt(chunkZ);
        buffer.writeBoolean(hasSkyLight);
        // Only the low 16 bits of each mask are sent.
        buffer.writeShort((short) sectionBitmask);
        buffer.writeShort((short) addBitmask);
        buffer.writeInt(compressedLength);
        buffer.writeBytes(this.deflated, 0, compressedLength);
    }

    /**
     * readPacket uses this as the upper bound for compressedLength.
     */
    public static int getBufferSize() {
        return 196864;
    }

    public CompressedChunk() {}

    @Override
    public final String getName() {
        // Formats the coordinates, flag, both masks and compressed length with a string table
        // entry.
        return String.format(LocalizedStrings.stringTable[600], chunkX, chunkZ, hasSkyLight, sectionBitmask, addBitmask, compressedLength);
    }

    public CompressedChunk(Chunk chunk, boolean fullChunk, int sectionMask) {
        chunkX = chunk.xPosition;
        chunkZ = chunk.zPosition;
        hasSkyLight = fullChunk;
        BufferHolder holder = packSections(chunk, fullChunk, sectionMask);
        // -1 is Deflater.DEFAULT_COMPRESSION.
        Deflater deflater = new Deflater(-1);
        addBitmask = holder.length;
        sectionBitmask = holder.width;

        try {
            this.data = holder.data;
            deflater.setInput(holder.data, 0, holder.data.length);
            deflater.finish();
            this.deflated = new byte[holder.data.length];
            // The output array is as long as the input, and compressedLength is what this single
            // deflate call wrote.
            compressedLength = deflater.deflate(this.deflated);
        } finally {
            deflater.end();
        }
    }

    @Override
    public final void readPacket(PacketBuffer buffer) throws IOException {
        chunkX = buffer.readInt();
        chunkZ = buffer.readInt();
        hasSkyLight = buffer.readBoolean();
        // readShort sign-extends, but the count loop only looks at bits 0–15. For example, 0x8001
        // reads as -32767 and still counts as two sections.
        sectionBitmask = buffer.readShort();
        addBitmask = buffer.readShort();
        compressedLength = buffer.readInt();
        // The length is rejected before any bytes are read, so a negative or oversized value never
        // reaches readBytes.
        if (compressedLength < 0 || compressedLength > getBufferSize()) {
            throw new IOException("Chunk data length out of range: " + compressedLength);
        }

        if (CompressedChunk.scratchBuffer.length < compressedLength) {
            CompressedChunk.scratchBuffer = new byte[compressedLength];
        }

        buffer.readBytes(CompressedChunk.scratchBuffer, 0, compressedLength);
        int size = 0;

        // count the sections present in the bitmask
        for (int i = 0; i < 16; ++i) {
            size += sectionBitmask >> i & 1;
        }

        // Each section counts as 12288 bytes; for example, 3 sections give 36864, or 37120 when
        // hasSkyLight is set.
        size *= 12288;
        if (hasSkyLight) {
            size += 256;
        }

        data = new byte[size];
        Inflater inflater;
        (inflater = new Inflater()).setInput(CompressedChunk.scratchBuffer, 0, compressedLength);

        try {
            // A single inflate fills at most data.length bytes, and a DataFormatException becomes
            // an IOException.
            inflater.inflate(data);
        } catch (DataFormatException e) {
            throw new IOException(LocalizedStrings.stringTable[599]);
        } finally {
            inflater.end();
        }

    }
}
