/*
 * Checks a visitor's three flags in the final accept method and throws ErrorPacket if a forbidden
 * flag is set. The rule depends on whether the visitor is an AbstractTask or a GuardedAction. A
 * visitor of both types must pass both checks.
 */
package unnamed;

public abstract class AbstractActionGuard extends EmptyPayload
{
    @Override
    public final void accept(final BufferSource visitor) throws ErrorPacket
    {
        // An AbstractTask may be clamped, but it may be neither loaded nor animated.
        if (visitor instanceof AbstractTask)
        {
            if (visitor.isLoaded() || visitor.isAnimated())
            {
                throw new ErrorPacket(StringTable5.stringTable[485] + visitor.isClamped() + StringTable5.stringTable[486] + visitor.isLoaded() + StringTable5.stringTable[487] + visitor.isAnimated());
            }
        }
        if ((visitor instanceof GuardedAction) && (visitor.isClamped() || visitor.isLoaded() || visitor.isAnimated()))
        {
            throw new ErrorPacket(StringTable5.stringTable[485] + visitor.isClamped() + StringTable5.stringTable[486] + visitor.isLoaded() + StringTable5.stringTable[487] + visitor.isAnimated());
        }
    }
}
