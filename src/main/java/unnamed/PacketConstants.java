package unnamed;

/**
 * Limits the packets read with.
 */
public final class PacketConstants
{
    /** The most characters a packet's string may hold, as for chat and JSON texts. */
    public static final int STRING_LIMIT = 32767;

    private PacketConstants()
    {
    }
}
