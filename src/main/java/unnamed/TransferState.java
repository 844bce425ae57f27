package unnamed;

/**
 * Adds four private fields to Envelope and no methods of its own.
 */
public final class TransferState extends Envelope
{
    private SettingsHolder sourceInventory;
    private ProtocolConstants targetSlot;
    private MathUtil cooldownTimer;
    private NamedIntArray pendingPackets;
}
