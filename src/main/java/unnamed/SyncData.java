/*
 * Serializes an optional owner UUID, a long timestamp and, for each UUID, a map of named double
 * values. read and write use the same field order, so a change to one needs the same change to the
 * other. accept passes the packet to the visitor cast to Visitor.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SyncData extends BasePacket2
{
    public long timestamp;
    public UUID owner;
    private FieldWrapper pending;
    private NullFileSource reserved;
    private MobRenderer4 buffer;
    public Map<UUID, Map<String, Double>> stats;
    
    @Override
    public final void accept(final Visitor3 visitor) {
        ((Visitor)visitor).visit(this);
    }
    
    @Override
    public final void read(final PacketBuffer packetBuffer) {
        // A leading boolean says whether an owner UUID follows. When it is false, owner keeps its
        // old value, which is null on a new instance.
        if (packetBuffer.buffer.readBoolean()) {
            this.owner = packetBuffer.readUUID();
        }
        this.timestamp = packetBuffer.buffer.readLong();
        final int statCount = packetBuffer.readVarInt();
        // Every read replaces stats with a new map. A repeated UUID or key keeps the last value
        // read.
        this.stats = new HashMap<UUID, Map<String, Double>>();
        for (int i = 0; i < statCount; ++i) {
            final UUID uuid = packetBuffer.readUUID();
            final int valueCount = packetBuffer.readVarInt();
            final Map<String, Double> valueMap = new HashMap<String, Double>();
            for (int j = 0; j < valueCount; ++j) {
                final String key = packetBuffer.readString();
                valueMap.put(key, packetBuffer.buffer.readDouble());
            }
            this.stats.put(uuid, valueMap);
        }
    }
    
    @Override
    public final void write(final PacketBuffer packetBuffer) {
        // If owner is null, only the false flag is written. stats must not be null.
        packetBuffer.buffer.writeBoolean(this.owner != null);
        if (this.owner != null) {
            packetBuffer.writeUUID(this.owner);
        }
        packetBuffer.buffer.writeLong(this.timestamp);
        // For example, one UUID with two keys is written as count 1, the UUID, count 2, and then
        // two string and double pairs.
        packetBuffer.writeVarInt(this.stats.size());
        this.stats.forEach((uuid, valueMap) -> {
            packetBuffer.writeUUID(uuid);
            packetBuffer.writeVarInt(valueMap.size());
            valueMap.forEach((key, value) -> {
                packetBuffer.writeString(key);
                packetBuffer.buffer.writeDouble(value);
            });
        });
    }
}
