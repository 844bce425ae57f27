/*
 * Declares four private fields over Envelope and adds no behavior of its own.
 */
package unnamed;

public final class TransferState extends Envelope
{
    private SettingsHolder sourceInventory;
    private ProtocolConstants targetSlot;
    private MathHelper cooldownTimer;
    private NamedIntArray pendingPackets;
}
