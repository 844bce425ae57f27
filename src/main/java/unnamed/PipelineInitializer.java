/*
 * Netty channel initializer that adds the one shared connection handler to each new channel's
 * pipeline, under a name from a string table.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

public final class PipelineInitializer
extends ChannelInitializer {

	private ConnectionHandler handler;

	public final void initChannel(Channel channel) {
		channel.pipeline().addLast(ModeStrings.strings[747], this.handler);
	}

	public PipelineInitializer(ConnectionHandler connectionHandler) {
		this.handler = connectionHandler;
	}
}
