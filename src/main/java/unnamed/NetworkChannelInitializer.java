package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

public final class NetworkChannelInitializer extends ChannelInitializer {
            
   private NettyServerManager networkThread;
   
   public NetworkChannelInitializer(NettyServerManager server) {
      this.networkThread = server;
   }
   
   /**
    * Runs once per new channel. Each channel gets its own handler, which joins the server's
    * handler list before it enters the pipeline.
    */
   public final void initChannel(Channel ch) {
      ConnectionHandler handler = new ConnectionHandler(false);
      handler.setListener(new StateChangeHandler(NettyServerManager.getHandler(this.networkThread), handler));
      NettyServerManager.getClients(this.networkThread).add(handler);
      ch.pipeline().addLast(ConstantStrings.strings[747], handler);
   }
}
