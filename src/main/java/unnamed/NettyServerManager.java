/*
 * Runs the server side of networking: it binds in-process and TCP listening channels on one shared
 * daemon NIO event loop group and records each bound future in a synchronized list. Channel
 * initializers are built with this manager, and static accessors expose its handler and client
 * list. tick removes closed connections and tells their packet listeners why, and it processes
 * received packets for the open ones. closeAll clears the running flag and closes each listening
 * channel in turn.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.local.LocalAddress;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NettyServerManager {
    private static Logger logger;
    private static NioEventLoopGroup eventLoopGroup;
    private BaseEntityModel bootstrapConfig;
    /**
     * Bound server futures; each bind adds to it while holding its lock, and closeAll walks it.
     */
    private List channels;
    /**
     * Accepted connections; tick holds this list's lock for its whole pass so removals and reads
     * stay consistent.
     */
    private List clients;
    public ClientCacheWorker handler;
    /**
     * Set true on construction and cleared by closeAll; volatile so other threads see the change.
     */
    private volatile boolean running;
    private GameProfileSerializer2 sessionFactory;

    public final SocketAddress bindLocal() {
        ChannelFuture future;
        // The lock keeps bind and add together; syncUninterruptibly blocks until bound, so the
        // returned address is the one actually assigned for LocalAddress.ANY.
        synchronized(this.channels) {
            future = new ServerBootstrap().channel(LocalServerChannel.class).childHandler(new NetworkChannelInitializer(this)).group(NettyServerManager.eventLoopGroup).localAddress(LocalAddress.ANY).bind().syncUninterruptibly();
            this.channels.add(future);
        }
        return future.channel().localAddress();
    }

    public final void closeAll() {
        Channel channel;
        this.running = false;
        Iterator iterator = this.channels.iterator();
        while(iterator.hasNext()) {
            channel = ((ChannelFuture)iterator.next()).channel();
            // Each close is awaited before the next channel is closed.
            channel.close().syncUninterruptibly();
        }
    }

    public static ClientCacheWorker getHandler(NettyServerManager manager) {
        return manager.handler;
    }

    public final void tick() {
        synchronized(this.clients) {
            Iterator iterator = this.clients.iterator();
            while(iterator.hasNext()) {
                ConnectionHandler connection = (ConnectionHandler)iterator.next();
                // A closed connection is removed and its listener notified once, with its own
                // termination reason if set, else a fixed message, skipped when no listener
                // exists.
                if(!connection.isChannelOpen()) {
                    iterator.remove();
                    if(connection.terminationReason != null) {
                        PacketHandler listener = connection.packetListener;
                        listener.onItemChanged(connection.terminationReason);
                        continue;
                    }
                    if(connection.packetListener != null) {
                        connection.packetListener.onItemChanged(new NamedNode(NetworkStrings.values[275]));
                    }
                    continue;
                }
                try {
                    connection.processReceivedPackets();
                } catch(Exception e) {
                    // A failure on an in-process connection becomes a crash report with connection
                    // details; a remote one is logged, sent a disconnect packet, and has auto-read
                    // turned off.
                    if(connection.isLocalChannel()) {
                        CrashReport report = CrashReport.makeCrashReport(e, NetworkStrings.values[276]);
                        DebugTrace section = report.addCategory(NetworkStrings.values[277], 1);
                        section.addDetail(CrashReportStrings.values[886], new ConnectionDetailsProvider(this, connection));
                        throw new ReportedException(report);
                    }
                    logger.warn(new StringBuilder().append(NetworkStrings.values[278]).append(connection.remoteAddress).toString(), e);
                    NamedNode message = new NamedNode(NetworkStrings.values[279]);
                    connection.sendPacket(new DisconnectPacket(message), new DisconnectCloseListener(this, connection, message));
                    connection.disableAutoRead();
                }
            }
        }
    }

    public final void bindTcp(InetAddress address, int port) {
        synchronized(this.channels) {
            // Same as bindLocal but over TCP on the given address and port, and no address is
            // returned.
            this.channels.add(new ServerBootstrap().channel(NioServerSocketChannel.class).childHandler(new NetworkChannelInitializer2(this)).group(NettyServerManager.eventLoopGroup).localAddress(address, port).bind().syncUninterruptibly());
        }
    }

    public NettyServerManager(ClientCacheWorker handler) {
        super();
        // Synchronized wrappers make single calls thread safe; tick also takes the client list's
        // lock for iteration.
        this.channels = Collections.synchronizedList(new ArrayList<>());
        this.clients = Collections.synchronizedList(new ArrayList<>());
        this.handler = handler;
        this.running = true;
    }

    public static List getClients(NettyServerManager manager) {
        return manager.clients;
    }

    static {
        NettyServerManager.logger = LogManager.getLogger();
        // A thread count of 0 lets Netty choose its default size; daemon threads do not keep the
        // JVM running.
        NettyServerManager.eventLoopGroup = new NioEventLoopGroup(0, new ThreadFactoryBuilder().setNameFormat(NetworkStrings.values[280]).setDaemon(true).build());
    }
}
