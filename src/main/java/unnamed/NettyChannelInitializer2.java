/*
 * Prepares each new Netty channel by setting socket options and adding a single ServerPingHandler
 * to its pipeline. Each option is tried separately, so one the transport rejects does not stop the
 * others or the pipeline setup.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;

public class NettyChannelInitializer2 extends ChannelInitializer
{
    public ConfigEntry networkManager;
    public ServerAddress settings;

    public NettyChannelInitializer2(ChannelConnector connector, ServerAddress address, ConfigEntry config)
    {
        // The address and config are kept in public fields, and the handler added in initChannel
        // receives this initializer.
        settings = address;
        networkManager = config;
    }

    public void initChannel(Channel channel)
    {
        try
        {
            // A ChannelException here only means the transport refused this option, and the
            // channel goes on with its default.
            channel.config().setOption(ChannelOption.IP_TOS, Integer.valueOf(24));
        }
        catch (ChannelException ignored)
        {
            ;
        }

        try
        {
            // Turns off Nagle batching so small writes go out at once.
            channel.config().setOption(ChannelOption.TCP_NODELAY, Boolean.valueOf(true));
        }
        catch (ChannelException ignored)
        {
            ;
        }

        // Runs last, after the options are set.
        channel.pipeline().addLast(new ChannelHandler[] {new ServerPingHandler(this)});
    }
}
