/*
 * Configures each new Netty channel by setting IP type-of-service and TCP_NODELAY where accepted,
 * then building a pipeline of read timeout, frame decoding, packet decoding, frame encoding,
 * packet encoding and finally the given ConnectionHandler.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.handler.timeout.ReadTimeoutHandler;

/**
 * Initializes the channel pipeline
 */
public final class NettyChannelInitializer extends ChannelInitializer
{
	/** Reference to a ConnectionHandler instance */
	private ConnectionHandler handler;
	
    public NettyChannelInitializer(ConnectionHandler handler)
    {
		this.handler = handler;
	}

	@Override
    public final void initChannel(Channel channel) 
	{
		// A ChannelException from an option the channel rejects is swallowed, so the pipeline is
		// still built.
		try 
		{
			channel.config().setOption(ChannelOption.IP_TOS, 24);
		} catch (ChannelException e) { }

		try 
		{
			channel.config().setOption(ChannelOption.TCP_NODELAY, Boolean.TRUE);
		} catch (ChannelException e) { }

		// Order matters: inbound bytes pass the timeout, frame decoder and packet decoder before
		// reaching handler, and outbound packets pass the packet encoder and then the frame
		// encoder. ReadTimeoutHandler(20) raises a timeout after 20 seconds without inbound data.
		channel.pipeline().addLast(ConstantStrings.strings[745], new ReadTimeoutHandler(20)).addLast(StringTable2.strings[948], new VarIntFrameDecoder()).addLast(StringTable2.strings[950], new PacketDecoder(ConnectionHandler.serializer)).addLast(ConstantStrings.strings[746], new FrameEncoder()).addLast(StringTable2.strings[946], new NettyPacketEncoder(ConnectionHandler.serializer)).addLast(ConstantStrings.strings[747], handler);
    }
}
