package unnamed;

import com.google.common.collect.BiMap;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

/**
 * Writes each outgoing packet as its VarInt id, looked up in the map the connection stored on
 * the channel for its current state, followed by the packet's own fields. The counterpart of
 * PacketDecoder.
 */
public final class NettyPacketEncoder extends MessageToByteEncoder {
    private static Logger logger = LogManager.getLogger();
    private static Marker marker = MarkerManager.getMarker(StringTable.strings[82], ConnectionHandler.channelMarker);
    private ModLogger statsRecorder;

    public NettyPacketEncoder(ModLogger statsRecorder) {
        this.statsRecorder = statsRecorder;
    }

    @Override
    public final void encode(ChannelHandlerContext context, Object message, ByteBuf out) throws IOException {
        Packet packet = (Packet)message;
        Integer id = (Integer)((BiMap)context.channel().attr(ConnectionHandler.sendKey).get()).inverse().get(packet.getClass());
        // A packet the current state does not send is an error, not a silent drop.
        if (id == null) {
            throw new IOException(StringTable.strings[81] + " " + packet.getClass().getName());
        }
        if (logger.isDebugEnabled()) {
            logger.debug(marker, StringTable.strings[80], new Object[]{context.channel().attr(ConnectionHandler.stateKey).get(), id, packet.getClass().getName(), packet.getName()});
        }
        PacketBuffer buffer = new PacketBuffer(out);
        buffer.writeVarInt(id.intValue());
        packet.writePacket(buffer);
        this.statsRecorder.incrementSecondary(id.intValue(), buffer.readableBytes());
    }
}
