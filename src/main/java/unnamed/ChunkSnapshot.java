/*
 * Carries an int count and a list of entries from a DataStore. The constructor either takes a full
 * snapshot or gathers only the entries flagged valid, clearing each flag and the store's modified
 * flag so the same change is not gathered twice. writePacket and readPacket handle count first and
 * entries second, in the same order, through DataStore's static helpers. handlePacket casts the
 * handler to ElementVisitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ChunkSnapshot extends Packet
{
    public int count;
    public List entries;
    private StringCallable source;
    private MovementPacketHandler movementHandler;
    private ItemWrapper2 itemWrapper;
    
    @Override
    public final void writePacket(final PacketBuffer packetBuffer) {
        packetBuffer.writeInt(this.count);
        DataStore.writeEntries(this.entries, packetBuffer);
    }
    
    /**
     * When b is true, entries is a full snapshot and the modified flag is left untouched;
     * otherwise only the changed entries are collected, or none at all.
     */
    public ChunkSnapshot(final int count, final DataStore dataStore, final boolean b) {
        super();
        this.count = count;
        if (b) {
            this.entries = dataStore.snapshot();
        }
        else if (dataStore.modified) {
            // The read lock is held for the whole pass over the map's values and released before
            // the flag is reset.
            dataStore.lock.readLock().lock();
            ArrayList<QueuedMessage> list = null;
            for (final QueuedMessage queuedMessage : (Collection<QueuedMessage>)dataStore.entries.values()) {
                if (queuedMessage.valid) {
                    // Clearing valid here means a later snapshot built with b false skips this
                    // entry until it is flagged again.
                    queuedMessage.valid = false;
                    // The list is created only on the first match, so entries stays null when
                    // modified was set but no entry was valid.
                    if (list == null) {
                        list = new ArrayList<QueuedMessage>();
                    }
                    list.add(queuedMessage);
                }
            }
            dataStore.lock.readLock().unlock();
            dataStore.modified = false;
            this.entries = list;
        }
        else {
            this.entries = null;
            dataStore.modified = false;
        }
    }
    
    @Override
    public final void readPacket(final PacketBuffer packetBuffer) {
        this.count = packetBuffer.readInt();
        this.entries = DataStore.readEntries(packetBuffer);
    }
    
    @Override
    public final void handlePacket(final PacketHandler packetHandler) {
        ((ElementVisitor)packetHandler).visit(this);
    }
    
    public ChunkSnapshot() {
        super();
    }
}
