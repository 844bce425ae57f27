/*
 * Answers the pre-handshake server-list ping on a new connection when its first byte is 254, and
 * otherwise steps aside. channelRead marks the reader index, reads the ping in one of three shapes
 * picked by how many bytes follow, and replies with a single 255-prefixed UTF-16 string built from
 * the host name, player count and maximum players. The channel is then closed. When the bytes do
 * not match, or reading runs past the buffer, the index is rewound, a named handler is removed
 * from the pipeline and the untouched message is passed on.
 */
package unnamed;

import com.google.common.base.Charsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.net.InetSocketAddress;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class LegacyPingHandler extends ChannelInboundHandlerAdapter {
   private static Logger logger = LogManager.getLogger();
   private NettyServerManager server;

   public LegacyPingHandler(NettyServerManager server) {
      this.server = server;
   }

   /**
    * Frames the reply as byte 255, a short holding the char count, then two big-endian bytes per
    * char; a 3-char message gives 1 + 2 + 6 = 9 bytes.
    */
   private static ByteBuf buildKickPacket(String message) {
      ByteBuf buf;
      (buf = Unpooled.buffer()).writeByte(255);
      char[] charBuf = message.toCharArray();
      buf.writeShort(charBuf.length);
      char[] chars = charBuf;
      int length = charBuf.length;

      for(int i = 0; i < length; ++i) {
         char character = chars[i];
         buf.writeChar(character);
      }

      return buf;
   }

   /**
    * Writing from the first context starts the write at the head end of the pipeline, so outbound
    * encoders further along are skipped; the listener closes the channel once the write completes.
    */
   private static void sendAndClose(ChannelHandlerContext context, ByteBuf message) {
      context.pipeline().firstContext().writeAndFlush(message).addListener(ChannelFutureListener.CLOSE);
   }

   @Override
   public final void channelRead(ChannelHandlerContext context, Object msg) {
      ByteBuf buf = (ByteBuf)msg;
      buf.markReaderIndex();
      // stays set unless a legacy ping was answered; the message is then handed on down the pipeline
      boolean passOn = true;

      try {
         // An early return still runs the finally block with passOn set, so a non-ping first byte
         // is forwarded intact.
         if (buf.readUnsignedByte() != 254) {
            return;
         }

         InetSocketAddress address = (InetSocketAddress)context.channel().remoteAddress();
         ClientCacheWorker owner = this.server.handler;
         // The count of bytes left after the 254 selects the ping shape.
         switch(buf.readableBytes()) {
            case 0:
               logger.debug(ApiStrings.strings[395], new Object[]{address.getAddress(), address.getPort()});
               sendAndClose(context, buildKickPacket(String.format(ApiStrings.strings[396],
                       new Object[]{owner.hostName, owner.profileCache.getPlayerCount(), owner.profileCache.maxPlayers})));
               break;
            case 1:
               // Exactly one trailing byte is accepted only when it equals 1.
               if (buf.readUnsignedByte() != 1) {
                  return;
               }

               logger.debug(ApiStrings.strings[397], new Object[]{address.getAddress(), address.getPort()});
               sendAndClose(context, buildKickPacket(String.format(ApiStrings.strings[398],
                       new Object[]{127, ClientCacheWorker.getBrand(), owner.hostName, owner.profileCache.getPlayerCount(), owner.profileCache.maxPlayers})));
               break;
            // Each check is read in a fixed order and folded into valid, so a mismatch midway
            // still consumes the rest; a buffer that runs short throws and is forwarded by the
            // catch.
            default:
               boolean valid = buf.readUnsignedByte() == 1;
               valid &= buf.readUnsignedByte() == 250;
               // The length short counts chars, so it is doubled into a byte count before decoding
               // as UTF-16BE.
               valid &= ApiStrings.strings[399].equals(buf.readBytes(buf.readShort() << 1).toString(Charsets.UTF_16BE));
               int dataLength = buf.readUnsignedShort();
               valid &= buf.readUnsignedByte() >= 73;
               // The declared length must cover 3 bytes, the host string bytes and a 4-byte int: a
               // 9-char string (18 bytes) needs dataLength 25.
               valid &= 3 + buf.readBytes(buf.readShort() << 1).readableBytes() + 4 == dataLength;
               valid &= buf.readInt() <= 65535;
               valid &= buf.readableBytes() == 0;
               if (!valid) {
                  return;
               }

               logger.debug(ApiStrings.strings[400], new Object[]{address.getAddress(), address.getPort()});
               String stringContent = String.format(ApiStrings.strings[398],
                       new Object[]{127, ClientCacheWorker.getBrand(), owner.hostName, owner.profileCache.getPlayerCount(), owner.profileCache.maxPlayers});
               ByteBuf response = buildKickPacket(stringContent);

               // The retain before sending and the release in finally leave the reply's reference
               // count balanced whether or not the send throws.
               try {
                  sendAndClose(context, response.retain());
               } finally {
                  response.release();
               }
               break;
         }

         // The request is consumed here, so its buffer is released and not forwarded.
         buf.release();
         passOn = false;
      } catch (RuntimeException ex) {
         return;
      } finally {
         if (passOn) {
            buf.resetReaderIndex();
            // The named handler is removed before forwarding, so later reads skip this ping check.
            context.channel().pipeline().remove(ApiStrings.strings[394]);
            context.fireChannelRead(msg);
         }
      }
   }
}
