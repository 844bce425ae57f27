package unnamed;

/**
 * Base of UuidSessionHandler, the type of a field nothing reads: it is opened with its context and
 * writes and reads its session id.
 */
public abstract class ChannelHandlerBase
{
   public abstract void onOpen(HandlerContext context);

   public abstract void writeSessionId(PacketBuffer buffer);

   public abstract void readSessionId(PacketBuffer buffer);
}
