package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Puts the VarInt length in front of each outgoing frame; VarIntFrameDecoder reads it back.
 */
public final class FrameEncoder extends MessageToByteEncoder {
    @Override
    public void encode(ChannelHandlerContext context, Object message, ByteBuf out) {
        ByteBuf frame = (ByteBuf)message;
        int length = frame.readableBytes();
        int prefixLength = PacketBuffer.getVarIntSize(length);
        // VarIntFrameDecoder takes at most three prefix bytes.
        if (prefixLength > 3) {
            throw new IllegalArgumentException(StringTable5.stringTable[483] + length + StringTable5.stringTable[484] + 3);
        }
        PacketBuffer buffer = new PacketBuffer(out);
        buffer.ensureWritable(prefixLength + length);
        buffer.writeVarInt(length);
        buffer.writeBytes(frame, frame.readerIndex(), length);
    }
}
