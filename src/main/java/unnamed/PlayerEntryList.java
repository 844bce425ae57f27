package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * The attributes of an entity as the server sends them: per attribute its name, its base value and
 * its modifiers, each modifier as id, amount and operation.
 */
public final class PlayerEntryList extends Packet
{
    public int entityId;
    public List snapshots = new ArrayList();

    public PlayerEntryList()
    {
    }

    @Override
    public final void readPacket(PacketBuffer buffer)
    {
        this.entityId = buffer.readInt();
        int count = buffer.readInt();

        for (int i = 0; i < count; ++i)
        {
            String name = buffer.readString(64);
            double base = buffer.readDouble();
            ArrayList modifiers = new ArrayList();
            short modifierCount = buffer.readShort();

            for (int j = 0; j < modifierCount; ++j)
            {
                UUID id = new UUID(buffer.readLong(), buffer.readLong());
                // Only the id, amount and operation travel; the modifier's name stays behind.
                modifiers.add(new PlayerProfile(id, "synced modifier", buffer.readDouble(), buffer.readByte()));
            }

            this.snapshots.add(new PendingTask(this, name, base, modifiers));
        }
    }

    @Override
    public final void writePacket(PacketBuffer buffer)
    {
        buffer.writeInt(this.entityId);
        buffer.writeInt(this.snapshots.size());
        Iterator iterator = this.snapshots.iterator();

        while (iterator.hasNext())
        {
            PendingTask snapshot = (PendingTask)iterator.next();
            buffer.writeString(snapshot.label);
            buffer.writeDouble(snapshot.timeout);
            buffer.writeShort(snapshot.entries.size());
            Iterator modifiers = snapshot.entries.iterator();

            while (modifiers.hasNext())
            {
                PlayerProfile modifier = (PlayerProfile)modifiers.next();
                buffer.writeLong(modifier.uuid.getMostSignificantBits());
                buffer.writeLong(modifier.uuid.getLeastSignificantBits());
                buffer.writeDouble(modifier.weight);
                buffer.writeByte(modifier.tier);
            }
        }
    }

    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((ElementVisitor)handler).visit(this);
    }
}
