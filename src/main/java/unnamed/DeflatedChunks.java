/*
 * Builds, serializes and parses a packet that carries several chunks at once. The list constructor
 * packs each chunk's sections into a static buffer shared by all instances and deflates the joined
 * bytes into packedData. writePacket sends the count, the compressed length, the flag, the
 * compressed bytes and then per-chunk metadata, and readPacket reads them back in that order.
 * readPacket inflates the data and cuts it into blocks, using sizes worked out from each chunk's
 * two bit masks. The no-argument constructor leaves every array null, so readPacket must run
 * before getName or writePacket on such an instance.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/** @see CompressedChunk */
public final class DeflatedChunks extends Packet {
    
 
    
    public DeflatedChunks(){}
    
 
    
    /**
     * Each element is cast to Chunk, and index a in every parallel array refers to the same chunk,
     * with ids holding its x position and versions its z position.
     */
    public DeflatedChunks(List list) {
        int len = list.size();
        this.ids = new int[len];
        this.versions = new int[len];
        this.modes = new int[len];
        this.flags = new int[len];
        this.blocks = new byte[len][];
        
        // An empty list gives false; otherwise the first chunk's world decides for the whole
        // packet, and readPacket uses this flag to add 2048 bytes per section.
        extendedFormat = !list.isEmpty() && !((Chunk)list.get(0)).world.provider.hasNoSky;
        
        int totLen = 0;
        for(int a=0; a < len; a++) {
            Chunk chunk = (Chunk)list.get(a);
            
            BufferHolder data = CompressedChunk.packSections(chunk, true, 0xFFFF);
            
            // Grows the shared buffer to exactly the size needed and keeps the bytes already
            // copied; it never shrinks, so later packets reuse the larger array.
            if(sharedBuffer.length < totLen + data.data.length) {
                byte b[] = new byte[totLen + data.data.length];
                System.arraycopy(sharedBuffer, 0, b, 0, sharedBuffer.length);
                sharedBuffer = b;
            }
            System.arraycopy(data.data, 0, sharedBuffer, totLen, data.data.length);
            totLen += data.data.length;
            
            ids[a] = chunk.xPosition;
            versions[a] = chunk.zPosition;
            modes[a] = data.width;
            flags[a] = data.length;
            blocks[a] = data.data;
        }
        // -1 selects the default compression level, and end() in the finally block frees the
        // native zlib state even if deflating throws.
        Deflater deflater = new Deflater(-1);
        try {
            deflater.setInput(sharedBuffer, 0, totLen);
            deflater.finish();
            
            packedData = new byte[totLen];
            compressedLength = deflater.deflate(packedData);
        } finally {
            deflater.end();
        }
    }
    
 
    
    @Override
    public void writePacket(PacketBuffer parDataOutput) {
        parDataOutput.writeShort(ids.length);
        parDataOutput.writeInt(compressedLength);
        parDataOutput.writeBoolean(extendedFormat);
        
        
        parDataOutput.writeBytes(packedData, 0, compressedLength);
        
        
        for(int a=0; a < ids.length; a++) {
            parDataOutput.writeInt(ids[a]);
            parDataOutput.writeInt(versions[a]);
            // The masks go out as shorts, so a value above 0x7FFF reads back negative, but
            // readPacket only looks at the low 16 bits.
            parDataOutput.writeShort((short)modes[a]);
            parDataOutput.writeShort((short)flags[a]);
        }
    }
    
 
    
    @Override
    public void readPacket(PacketBuffer parDataInput) throws IOException {
        short count = parDataInput.readShort();
        
        compressedLength = parDataInput.readInt();
        extendedFormat = parDataInput.readBoolean();
        
        if(count < 0) {
            throw new IOException("Invalid chunk count: " + count);
        }
        // Long arithmetic keeps count times the per-chunk buffer size from overflowing before the
        // bound check, and the result also sizes the inflate target.
        long maxLength = (long)count * CompressedChunk.getBufferSize();
        if(maxLength > Integer.MAX_VALUE) {
            throw new IOException("Invalid chunk count: " + count);
        }
        if(compressedLength < 0 || compressedLength > maxLength) {
            throw new IOException("Invalid compressed length: " + compressedLength);
        }
        
        this.ids = new int[count];
        this.versions = new int[count];
        this.modes = new int[count];
        this.flags = new int[count];
        this.blocks = new byte[count][];
        
        // The static buffer is only reallocated when too small, so any bytes past compressedLength
        // are left over from earlier packets.
        if(sharedBuffer.length < compressedLength) sharedBuffer = new byte[compressedLength];
        
        parDataInput.readBytes(sharedBuffer, 0, compressedLength);
        
        
        byte[] inf = new byte[(int)maxLength];
        Inflater inf1 = new Inflater();
        inf1.setInput(sharedBuffer, 0, compressedLength);
        try {
            inf1.inflate(inf);
        } catch(DataFormatException dataformatexception) {
            throw new IOException(LocalizedStrings.strings[599]);
        } finally {
            inf1.end();
        }
        int offset = 0;
        
        for(int a=0; a < count; a++) {
            ids[a] = parDataInput.readInt();
            versions[a] = parDataInput.readInt();
            modes[a] = (parDataInput.readShort());
            flags[a] = (parDataInput.readShort());
            
            // count the set bits of both 16-bit masks
            int sect = 0;
            int off = 0;
            for(int b=0; b < 16; b++) {
                sect += (modes[a] >> b) & 1;
                off += (flags[a] >> b) & 1;
            }
            
            // Each set bit in modes adds 8192 bytes, plus 2048 in extended format, each bit in
            // flags adds 2048, and 256 is added once. Example: modes 0x0003 and flags 0x0001 give
            // 2*8192+256+2048 = 18688, or 22784 when extendedFormat is set.
            int l = sect * 4096 * 2 + 256;
            l += off * 2048;
            if(extendedFormat) {
                l += sect * 2048;
            }
            
            // Rejects a chunk whose computed size runs past the end of the inflate buffer before
            // arraycopy would throw, so chunks are taken in list order from offset.
            if(l > inf.length - offset) {
                throw new IOException("Chunk data exceeds inflated length");
            }
            blocks[a] = new byte[l];
            System.arraycopy(inf, offset, blocks[a], 0, l);
            offset += l;
        }
    }
    
 
    
    @Override
    public String getName() {
        StringBuilder sb = new StringBuilder();
        for(int a=0; a < ids.length; a++) {
            if(a > 0) sb.append(LocalizedStrings.strings[291]);
            sb.append(String.format(StringTable3.strings[278], ids[a], versions[a], modes[a], flags[a], blocks[a].length));
        }
        
        return String.format(StringTable3.strings[279], new Object[] { compressedLength, ids.length, sb });
    }
    
 
    
    @Override
    public void handlePacket(PacketHandler parINetHandlerPlayClient) {
        ((ElementVisitor)parINetHandlerPlayClient).visit(this);
    }
    
 
    
    /**
     * Static, so every instance reads and writes the same scratch array.
     */
    private static byte sharedBuffer[] = {};
    
 
    
    private byte[] packedData;
    
 
    
    public int ids[], versions[], modes[], flags[];
    
 
    
    public byte blocks[][];
    
 
    
    private int compressedLength;
    
 
    
    private boolean extendedFormat;
    
 
    
    public static int getMaxChunks() {
        return 5;
    }
    
 
    
    private FenceBlock fenceBlock;
    
 
    
    private CipherHelper helper;
    
 
    
    private BitBuffer reader;

}
