/*
 * Splits an inbound byte stream into frames, each prefixed by a varint length of one to three
 * bytes. If the prefix or the body is incomplete, the reader index is reset so Netty calls again
 * with more bytes, and a complete frame is passed on as a slice of the given length.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;

import java.util.List;

public final class VarIntFrameDecoder
extends ByteToMessageDecoder {
    @Override
    public void decode(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf, List list) {
        byteBuf.markReaderIndex();
        byte[] byArray = new byte[3];
        int n = -1;
        while (++n < byArray.length) {
            if (!byteBuf.isReadable()) {
                byteBuf.resetReaderIndex();
                return;
            }
            byArray[n] = byteBuf.readByte();
            // A byte with its high bit clear ends the varint, so the prefix read so far is
            // decoded; e.g. a single 0x05 byte gives a length of 5.
            if (byArray[n] >= 0) {
                PacketBuffer packetBuffer2 = new PacketBuffer(Unpooled.wrappedBuffer(byArray));
                try {
                    int n2 = packetBuffer2.readVarInt();
                    // Too few body bytes: rewind to the mark so the prefix is parsed again when
                    // more data arrives.
                    if (byteBuf.readableBytes() < n2) {
                        byteBuf.resetReaderIndex();
                        return;
                    }
                    list.add(byteBuf.readBytes(n2));
                    return;
                }
                finally {
                    // The temporary wrapper around the prefix bytes is released on both the return
                    // and the exception paths.
                    packetBuffer2.release();
                }
            }
        }
        // Reached only when all three bytes carry the continuation bit, which a length prefix of
        // at most three bytes cannot have.
        throw new CorruptedFrameException(StringTable5.stringTable[395]);
    }
}
