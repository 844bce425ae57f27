package unnamed;

import com.google.common.collect.Queues;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.local.LocalChannel;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.TimeoutException;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Queue;

import javax.crypto.SecretKey;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

/**
 * One end of a connection: the last handler of the channel's pipeline. Packets read by the IO
 * thread wait in a queue until the game thread hands them to the net handler in
 * processReceivedPackets; packets sent before the channel is open wait in an outbound queue.
 */
public class ConnectionHandler extends SimpleChannelInboundHandler
{
    private static final Logger logger = LogManager.getLogger();
    public static final Marker packetMarker = MarkerManager.getMarker(StringTable5.stringTable[275]);
    public static final Marker channelMarker = MarkerManager.getMarker(StringTable5.stringTable[276], packetMarker);
    /** The channel's current state, and the packet maps the decoder and the encoder read for it. */
    public static final AttributeKey stateKey = AttributeKey.valueOf(StringTable5.stringTable[278]);
    public static final AttributeKey encoderKey = AttributeKey.valueOf(StringTable5.stringTable[279]);
    public static final AttributeKey sendKey = AttributeKey.valueOf(StringTable5.stringTable[280]);
    public static final NioEventLoopGroup eventLoopGroup = new NioEventLoopGroup(0, new ThreadFactoryBuilder().setNameFormat(StringTable5.stringTable[281]).setDaemon(true).build());
    /** Packet counts and sizes of every connection. */
    public static final ModLogger serializer = new ModLogger();

    private final boolean isClientSide;
    private final Queue receivedPackets = Queues.newConcurrentLinkedQueue();
    private final Queue outboundPackets = Queues.newConcurrentLinkedQueue();
    private Channel channel;
    public SocketAddress remoteAddress;
    public PacketHandler packetListener;
    private ConnectionState2 state;
    /** Why the channel closed, if closeChannel gave a reason. */
    public ArgumentNode terminationReason;

    public ConnectionHandler(boolean isClientSide)
    {
        this.isClientSide = isClientSide;
    }

    @Override
    public void channelActive(ChannelHandlerContext context) throws Exception
    {
        super.channelActive(context);
        this.channel = context.channel();
        this.remoteAddress = this.channel.remoteAddress();
        this.setState(ConnectionState2.HANDSHAKING);
    }

    /**
     * Stores the state on the channel with the packet maps of this side. The net handler hears of
     * the change on the next processReceivedPackets.
     */
    public void setState(ConnectionState2 newState)
    {
        this.state = (ConnectionState2)this.channel.attr(stateKey).getAndSet(newState);
        this.channel.attr(encoderKey).set(newState.getPackets(this.isClientSide));
        this.channel.attr(sendKey).set(newState.getPackets(!this.isClientSide));
        this.channel.config().setAutoRead(true);
        logger.debug(StringTable5.stringTable[263]);
    }

    @Override
    public void channelInactive(ChannelHandlerContext context)
    {
        this.closeChannel(new FormattedText2(StringTable5.stringTable[264], new Object[0]));
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext context, Throwable cause)
    {
        FormattedText2 reason;

        if (cause instanceof TimeoutException)
        {
            reason = new FormattedText2(StringTable5.stringTable[265], new Object[0]);
        }
        else
        {
            reason = new FormattedText2(StringTable5.stringTable[209], new Object[] {StringTable5.stringTable[266] + cause});
        }

        this.closeChannel(reason);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext context, Object message)
    {
        if (this.channel.isOpen())
        {
            Packet packet = (Packet)message;

            // A priority packet is handled on the IO thread at once; the rest wait for the game
            // thread.
            if (packet.isPriority())
            {
                packet.handlePacket(this.packetListener);
            }
            else
            {
                this.receivedPackets.add(packet);
            }
        }
    }

    public void setNetHandler(PacketHandler handler)
    {
        logger.debug(StringTable5.stringTable[274], new Object[] {this, handler});
        this.packetListener = handler;
    }

    public void setListener(PacketHandler handler)
    {
        this.setNetHandler(handler);
    }

    public void setHandler(PacketHandler handler)
    {
        this.setNetHandler(handler);
    }

    public void setPacketListener(PacketHandler handler)
    {
        this.setNetHandler(handler);
    }

    /**
     * Sends the packet now when the channel is open, else keeps it to be sent first once it is.
     */
    public void sendPacket(Packet packet, GenericFutureListener... listeners)
    {
        if (this.channel != null && this.channel.isOpen())
        {
            this.flushOutboundQueue();
            this.dispatchPacket(packet, listeners);
        }
        else
        {
            this.outboundPackets.add(new QueuedPacket(packet, listeners));
        }
    }

    private void dispatchPacket(final Packet packet, final GenericFutureListener[] listeners)
    {
        final ConnectionState2 packetState = ConnectionState2.getFromPacket(packet);
        final ConnectionState2 channelState = (ConnectionState2)this.channel.attr(stateKey).get();

        // A packet of another state switches the channel's state first; the decoder and encoder
        // then read the new maps.
        if (packetState != null && channelState != packetState)
        {
            logger.debug(StringTable5.stringTable[267]);
            this.channel.config().setAutoRead(false);
        }

        if (this.channel.eventLoop().inEventLoop())
        {
            if (packetState != null && packetState != channelState)
            {
                this.setState(packetState);
            }

            this.channel.writeAndFlush(packet).addListeners(listeners).addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
        }
        else
        {
            this.channel.eventLoop().execute(new Runnable()
            {
                public void run()
                {
                    if (packetState != null && packetState != channelState)
                    {
                        ConnectionHandler.this.setState(packetState);
                    }

                    ConnectionHandler.this.channel.writeAndFlush(packet).addListeners(listeners).addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
                }
            });
        }
    }

    private void flushOutboundQueue()
    {
        if (this.channel != null && this.channel.isOpen())
        {
            QueuedPacket queued;

            while ((queued = (QueuedPacket)this.outboundPackets.poll()) != null)
            {
                this.dispatchPacket(queued.packet, queued.listeners);
            }
        }
    }

    /**
     * Sends what waits to be sent, hands up to 1000 received packets to the net handler, and
     * lets the handler tick. Run on the game thread.
     */
    public void processReceivedPackets()
    {
        this.flushOutboundQueue();
        ConnectionState2 current = (ConnectionState2)this.channel.attr(stateKey).get();

        if (this.state != current)
        {
            if (this.state != null && this.packetListener != null)
            {
                this.packetListener.onSlotSwap(this.state, current);
            }

            this.state = current;
        }

        if (this.packetListener != null)
        {
            for (int count = 1000; !this.receivedPackets.isEmpty() && count >= 0; --count)
            {
                Packet packet = (Packet)this.receivedPackets.poll();
                packet.handlePacket(this.packetListener);
            }

            this.packetListener.onChanged();
        }

        this.channel.flush();
    }

    public void flushPending()
    {
        this.processReceivedPackets();
    }

    /**
     * Closes the channel and keeps the reason, which the net handler is told when the owner finds
     * the channel closed.
     */
    public void closeChannel(ArgumentNode reason)
    {
        if (this.channel.isOpen())
        {
            this.channel.close();
            this.terminationReason = reason;
        }
    }

    public void closeWith(ArgumentNode reason)
    {
        this.closeChannel(reason);
    }

    public boolean isLocalChannel()
    {
        return this.channel instanceof LocalChannel || this.channel instanceof LocalServerChannel;
    }

    public boolean isChannelOpen()
    {
        return this.channel != null && this.channel.isOpen();
    }

    public void enableEncryption(SecretKey key)
    {
        this.channel.pipeline().addBefore(StringTable2.strings[948], StringTable5.stringTable[268], new CipherDecoder(CryptoUtils.createIvCipher(2, key)));
        this.channel.pipeline().addBefore(ConstantStrings.strings[746], StringTable5.stringTable[269], new CipherEncoder(CryptoUtils.createIvCipher(1, key)));
    }

    public void disableAutoRead()
    {
        this.channel.config().setAutoRead(false);
    }

    /**
     * Opens a client connection to the server at the given address and port, and waits until the
     * socket is connected.
     */
    public static ConnectionHandler connectTcp(InetAddress address, int port)
    {
        ConnectionHandler connection = new ConnectionHandler(true);
        Channel channel = new Bootstrap().group(eventLoopGroup).handler(new NettyChannelInitializer(connection)).channel(NioSocketChannel.class).connect(address, port).syncUninterruptibly().channel();
        // channelActive runs on the event loop just after the connect completes; waiting for the
        // loop's next task hands the connection on only once it knows its channel.
        channel.eventLoop().submit(() -> { }).syncUninterruptibly();
        return connection;
    }

    /**
     * Opens a client connection to the integrated server's local address. Packets cross a local
     * channel as objects, so its pipeline holds this handler alone.
     */
    public static ConnectionHandler connectLocal(SocketAddress address)
    {
        ConnectionHandler connection = new ConnectionHandler(true);
        Channel channel = new Bootstrap().group(eventLoopGroup).handler(new PipelineInitializer(connection)).channel(LocalChannel.class).connect(address).syncUninterruptibly().channel();
        // as in connectTcp: hand the connection on only once channelActive has set its channel
        channel.eventLoop().submit(() -> { }).syncUninterruptibly();
        return connection;
    }
}
