package unnamed;

/**
 * Only the argument type of ChannelHandlerBase.onOpen, which nothing calls; it declares no members.
 */
public interface HandlerContext {
}
