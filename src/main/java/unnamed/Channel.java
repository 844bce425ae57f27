package unnamed;

/**
 * Named only as the return type of PacketHandler3.getChannel, which nothing implements or calls, so it has no members
 * (the connection code uses Netty's io.netty.channel.Channel, imported by name).
 */
public final class Channel
{
}
