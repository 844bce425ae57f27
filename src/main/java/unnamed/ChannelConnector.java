package unnamed;

import com.google.common.base.Splitter;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Pings the servers of the server list: each ping opens a connection in the status state, sends
 * the handshake and the status query, and keeps the connection in pendingConnections until the
 * screen flushes or closes it. A server that does not answer the status query is tried again
 * with the old ping.
 */
public final class ChannelConnector {
   // The old ping answers with fields separated by NUL characters.
   private static final Splitter splitter = Splitter.on('\u0000').limit(6);
   private static final Logger logger = LogManager.getLogger();
   public final List pendingConnections = Collections.synchronizedList(new LinkedList());

   public static Logger getLogger() {
      return logger;
   }

   public static Splitter getSplitter() {
      return splitter;
   }

   public final void connect(ConfigEntry server) throws UnknownHostException {
      ServerAddress address = ServerAddress.parse(server.value);
      ConnectionHandler connection = ConnectionHandler.connectTcp(InetAddress.getByName(address.host), address.port);
      this.pendingConnections.add(connection);
      server.timestamp = -1L;
      connection.setNetHandler(new LoginHandler(this, server, connection));
      connection.sendPacket(new ClassReferenceTag(5, address.host, address.port, ConnectionState2.STATUS));
      connection.sendPacket(new NoOpPacket());
   }

   /**
    * Pings the server again; the entry's ready flag is set when the answer (or the failure) comes.
    */
   public final void update(ConfigEntry server) throws UnknownHostException {
      server.ready = false;
      this.connect(server);
   }

   /**
    * Flushes the open ping connections and drops the closed ones, telling their listener why.
    */
   public final void flushPending() {
      synchronized (this.pendingConnections) {
         Iterator iterator = this.pendingConnections.iterator();
         while (iterator.hasNext()) {
            ConnectionHandler connection = (ConnectionHandler) iterator.next();
            if (connection.isChannelOpen()) {
               connection.flushPending();
               continue;
            }
            iterator.remove();
            if (connection.terminationReason != null) {
               connection.packetListener.onItemChanged(connection.terminationReason);
            }
         }
      }
   }

   public final void resolveAndConnect(ConfigEntry server) throws UnknownHostException {
      this.connect(server);
   }

   /**
    * The old ping: a raw channel whose handler sends the legacy request and reads the answer into
    * the entry.
    */
   public static void connect(ChannelConnector connector, ConfigEntry server) {
      ServerAddress address = ServerAddress.parse(server.value);
      new Bootstrap().group(ConnectionHandler.eventLoopGroup).handler(new NettyChannelInitializer2(connector, address, server)).channel(NioSocketChannel.class).connect(address.host, address.port);
   }

   public static void attach(ChannelConnector connector, ConfigEntry server) {
      connect(connector, server);
   }
}
