/*
 * Netty decoder that turns each received frame into one Packet. It reads a VarInt packet id, asks
 * Packet.createPacket for an instance using the id map stored on the channel, and lets that packet
 * parse the rest. A successful packet is passed on, counted in the statistics recorder, and
 * optionally logged.
 */
package unnamed;

import com.google.common.collect.BiMap;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.io.IOException;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public final class PacketDecoder extends ByteToMessageDecoder
{
   private static Logger logger = LogManager.getLogger();
   private static Marker marker = MarkerManager.getMarker(StringTable5.stringTable[642], ConnectionHandler.channelMarker);
   private ModLogger statsRecorder;


   public PacketDecoder(ModLogger oPacketStatistics) {
      this.statsRecorder = oPacketStatistics;
   }

   @SneakyThrows
   public final void decode(ChannelHandlerContext oCtx, ByteBuf oBuf, List out) {
      int do1;
      // The frame size is taken before any bytes are read, so the statistics get the full length,
      // id included. An empty buffer is skipped and produces nothing.
      if ((do1 = oBuf.readableBytes()) != 0) {
         PacketBuffer oPack = new PacketBuffer(oBuf);
         int do2 = oPack.readVarInt();

         Packet oInPack;
         // A null result means the id has no packet class in the channel's map, and the frame is
         // rejected.
         if ((oInPack = Packet.createPacket((BiMap) oCtx.channel().attr(ConnectionHandler.encoderKey).get(), do2)) == null) {
            throw new IOException(StringTable5.stringTable[638] + do2);
         } else {
            oInPack.readPacket(oPack);
            // Bytes left over after readPacket mean the frame is longer than the packet expects.
            // The packet is then rejected, not passed on.
            if (oPack.readableBytes() > 0) {
               throw new IOException(StringTable5.stringTable[639] + oPack.readableBytes() + StringTable5.stringTable[640] + do2);
            } else {
               out.add(oInPack);
               this.statsRecorder.incrementCounter(do2, do1);
               if (logger.isDebugEnabled()) {
                  logger.debug(marker, StringTable5.stringTable[641], new Object[]{oCtx.channel().attr(ConnectionHandler.stateKey).get(), Integer.valueOf(do2), oInPack.getClass().getName(), oInPack.getName()});
               }

            }
         }
      }
   }
}
