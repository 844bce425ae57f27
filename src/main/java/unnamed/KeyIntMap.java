/*
 * Packet carrying a map from registry entries to integers. On the wire this is a var-int pair
 * count, then for each pair the entry's name as a string and its value as a var-int. readPacket
 * rebuilds a fresh HashMap, resolving names through EntryRegistry.findByName.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

public final class KeyIntMap extends Packet {
    private AnimatedLegModel helper;

    private ClassLoaderHelper3 listener;

    public Map entries;

    public KeyIntMap(Map entries2) {
        this.entries = entries2;
    }

    public KeyIntMap() {
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor) handler).visit(this);
    }

    @Override
    public final void readPacket(PacketBuffer buf) {
        final int n = buf.readVarInt();
        this.entries = Maps.newHashMap();
        for (int i = 0; i < n; ++i) {
            // Each value is read even when its name does not resolve. This keeps the stream
            // aligned, and the unknown pair is simply dropped. The resulting map can therefore be
            // smaller than the count that was read.
            final RegistryEntry3 key = EntryRegistry.findByName(buf.readString(32767));
            final int int1 = buf.readVarInt();
            if (key != null) {
                this.entries.put(key, Integer.valueOf(int1));
            }
        }
    }

    @Override
    public final void writePacket(PacketBuffer buf) {
        // Writes in the same order readPacket expects. Every key must be a RegistryEntry3 and
        // every value an Integer, or the casts fail.
        buf.writeVarInt(this.entries.size());
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            buf.writeString(((RegistryEntry3) entry.getKey()).name);
            buf.writeVarInt(((Integer) entry.getValue()).intValue());
        }
    }

    @Override
    public final String getName() {
        return String.format(StringTable.strings[541], this.entries.size());
    }
}
