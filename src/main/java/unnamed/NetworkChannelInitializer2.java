/*
 * Sets up each channel it is given for a NettyServerManager owner: tunes two socket options,
 * installs timeout, ping, framing and packet codec handlers, then adds a ConnectionHandler that is
 * also put in the owner's client list.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.handler.timeout.ReadTimeoutHandler;

public final class NetworkChannelInitializer2 extends ChannelInitializer {
   private NettyServerManager owner;

   public NetworkChannelInitializer2(NettyServerManager owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void initChannel(Channel channel) {
      // Each option has its own try, so a transport that rejects one still gets the other and the
      // pipeline.
      try {
         channel.config().setOption(ChannelOption.IP_TOS, 24);
      } catch (ChannelException e) {
      }

      try {
         channel.config().setOption(ChannelOption.TCP_NODELAY, false);
      } catch (ChannelException e) {
      }

      // Inbound bytes pass the 30 second read timeout, the legacy ping handler, and the frame and
      // packet decoders in this order; outbound packets run the encoders in reverse.
      channel.pipeline()
         .addLast(ConstantStrings.strings[745], new ReadTimeoutHandler(30))
         .addLast(ApiStrings.strings[394], new LegacyPingHandler(this.owner))
         .addLast(StringTable2.strings[948], new VarIntFrameDecoder())
         .addLast(StringTable2.strings[950], new PacketDecoder(ConnectionHandler.serializer))
         .addLast(ConstantStrings.strings[746], new FrameEncoder())
         .addLast(StringTable2.strings[946], new NettyPacketEncoder(ConnectionHandler.serializer));
      ConnectionHandler connection = new ConnectionHandler(false);
      NettyServerManager.getClients(this.owner).add(connection);
      channel.pipeline().addLast(ConstantStrings.strings[747], connection);
      connection.setHandler(new PacketStateHandler(NettyServerManager.getHandler(this.owner), connection));
   }
}
