package unnamed;

/**
 * The custom uniforms of a shader pack as ViewSet.buildGroup reads them from the properties: one
 * ChannelDispatcher per uniform, in the order they were read.
 */
public final class ListenerGroup
{
    public final ChannelDispatcher[] dispatchers;

    public ListenerGroup(final ChannelDispatcher[] dispatchers)
    {
        this.dispatchers = dispatchers;
    }
}
