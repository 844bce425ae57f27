/*
 * Carries an owner UUID and an int version across the connection. The UUID is split into two
 * longs, and readServer must consume fields in the same order that writeServer emits them:
 * most-significant bits, least-significant bits, then the version.
 */
package unnamed;

import java.util.UUID;

public class OwnerUuidData extends AbstractPacket2
{
    public int ownerVersion;
    public UUID ownerUuid;

    public OwnerUuidData()
    {
    }

    public final void handleClient(SocketClient client)
    {
        SocketClient.sendPacket(this);
    }

    public final void readServer(PacketBuffer dataStream)
    {
        long mostBits = dataStream.buf.readLong();
        long leastBits = dataStream.buf.readLong();
        // Rebuilds the UUID from the halves in the order they were read; swapping them would
        // produce a different UUID.
        this.ownerUuid = new UUID(mostBits, leastBits);
        this.ownerVersion = dataStream.readInt();
    }

    public final void writeServer(PacketBuffer dataStream)
    {
        // A null ownerUuid throws a NullPointerException here before anything is written.
        UUID uuid = this.ownerUuid;
        dataStream.buf.writeLong(uuid.getMostSignificantBits());
        dataStream.buf.writeLong(uuid.getLeastSignificantBits());
        dataStream.writeInt(this.ownerVersion);
    }
}
