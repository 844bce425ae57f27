/*
 * Holds typed values keyed by slot numbers 0 to 31, each wrapped in a QueuedMessage with a type
 * code, a slot and a payload. A slot must be registered with addObject or setNull before the typed
 * getters, setValue or markModified use it. Changes go through setValue or updateAll, which notify
 * the owning Entity and raise the modified flag. writeAll turns the entries into one header byte
 * plus a payload each, ended by a 127 byte. readAll parses that stream back into a list that
 * updateAll can apply. A ReentrantReadWriteLock guards the map during lookups, registration and
 * bulk updates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.commons.lang3.ObjectUtils;

public class DataStore
{
    /**
     * True until the first entry has been added.
     */
    public boolean dirty = true;

    /**
     * Lock used for multithreading logic.
     */
    public ReadWriteLock lock;

    private MapColorDitherer listener;

    /**
     * Entries keyed by their slot id.
     */
    public Map entries = new HashMap();

    /**
     * Tracks whether any entry has been modified.
     */
    public boolean modified;

    /**
     * Mapping of types used for encoding data.
     */
    private static HashMap typeCodes;

    private Codec serializer;
    /**
     * Gets onSlotChanged for each slot whose payload setValue or updateAll replaces. It is called
     * without a null check, so it must be set before values change.
     */
    private Entity observer;

    static
    {
        // These codes are the kind values that writeEntry and readAll switch on, so they must stay
        // within 0 to 7 to fit the three header bits. Lookup uses the exact class, so addObject
        // rejects a subclass of ItemStack2 or BlockPos.
        typeCodes = new HashMap();

        // Map numeric types and specific classes to type codes
        typeCodes.put(Byte.class, Integer.valueOf(0));
        typeCodes.put(Short.class, Integer.valueOf(1));
        typeCodes.put(Integer.class, Integer.valueOf(2));
        typeCodes.put(Float.class, Integer.valueOf(3));
        typeCodes.put(String.class, Integer.valueOf(4));
        typeCodes.put(ItemStack2.class, Integer.valueOf(5));
        typeCodes.put(BlockPos.class, Integer.valueOf(6));
    }

    /**
     * Writes all messages to output buffer
     */
    public final void writeAll(PacketBuffer buffer)
    {
        // Because this is the read lock, several threads can write packets at once, while
        // addObject, setNull and updateAll wait for the write lock.
        lock.readLock().lock();

        for (QueuedMessage message : ((Map<Integer, QueuedMessage>) this.entries).values())
        {
            writeEntry(buffer, message);
        }

        lock.readLock().unlock();
        // The 127 byte ends the stream and readAll stops on it. With no entries, this byte is the
        // only one written.
        buffer.writeByte(127);
    }

    /**
     * Returns the value of the designated integer data.
     */
    public final int getInt(int slotId)
    {
        QueuedMessage entry = this.getEntry(slotId);
        QueuedMessage entryRef = entry;
        // The payload is cast to Integer, so a slot registered with another type throws
        // ClassCastException here. An unregistered slot throws NullPointerException.
        Integer result = Integer.valueOf((Integer) entry.payload);

        return (int) result;
    }

    /**
     * Writes data entry to output buffer: the type code in the upper three bits
     * of the header byte, the slot in the lower five, then the payload.
     */
    private static void writeEntry(PacketBuffer buffer, QueuedMessage entry)
    {
        QueuedMessage message = entry;
        // Example: kind 2 (Integer) at slot 5 gives (2 << 5) | 5 = 69, so byte 69 is written and
        // then a four-byte int follows.
        int shifted = message.kind << 5;
        QueuedMessage message1 = entry;
        // Only the low five bits of the slot survive, which is why addObject refuses slots above
        // 31.
        int header = shifted | entry.slot & 31;
        buffer.writeByte(header & 255);
        QueuedMessage message2 = entry;

        // Each case must match the same case in readAll, because the reader decides how many bytes
        // to take from the kind alone.
        switch (entry.kind)
        {
            case 0:
                QueuedMessage message3 = entry;
                buffer.writeByte(((Byte) entry.payload).byteValue());
                break;

            case 1:
                QueuedMessage sMessage = entry;
                buffer.writeShort(((Short) entry.payload).shortValue());
                break;

            case 2:
                QueuedMessage iMessage = entry;
                buffer.writeInt(((Integer) entry.payload).intValue());
                break;

            case 3:
                QueuedMessage fMessage = entry;
                buffer.writeFloat(((Float) entry.payload).floatValue());
                break;

            case 4:
                QueuedMessage strMessage = entry;
                buffer.writeString((String) entry.payload);
                break;

            case 5:
                QueuedMessage stackMessage = entry;
                buffer.writeItemStack((ItemStack2) entry.payload);
                break;

            case 6:
                QueuedMessage posMessage = entry;
                // A position is sent as three ints in x, y, z order, the order in which readAll
                // rebuilds it.
                BlockPos pos = (BlockPos) entry.payload;
                buffer.writeInt(pos.x);
                buffer.writeInt(pos.y);
                buffer.writeInt(pos.z);
        }
    }

    /**
     * Returns the value of the designated float data.
     */
    public final float getFloat(int slotId)
    {
        QueuedMessage msg = this.getEntry(slotId);
        float value = ((Float) msg.payload).floatValue();

        return value;
    }

    /**
     * Returns a list of all entries, or null if there are none.
     */
    public final List snapshot()
    {
        ArrayList list = null;
        lock.readLock().lock();

        // The list holds the same QueuedMessage objects as the map, so later payload changes show
        // through it.
        for (QueuedMessage msg : ((Map<Integer, QueuedMessage>) this.entries).values())
        {
            if (list == null)
            {
                list = new ArrayList();
            }

            list.add(msg);
        }

        lock.readLock().unlock();
        return list;
    }

    /**
     * Copies the payloads of the given entries onto the existing entries with the same slot
     */
    public final void updateAll(List entryList)
    {
        this.lock.writeLock().lock();

        for (QueuedMessage update : (List<QueuedMessage>) entryList)
        {
            // Updates for slots that are not registered here are skipped, not added.
            QueuedMessage existing = (QueuedMessage) this.entries.get(Integer.valueOf(update.slot));

            if (existing != null)
            {
                QueuedMessage message = update;
                Object payload = update.payload;
                // Unlike setValue, the payload is replaced even when it is equal, and the entry's
                // valid flag is left as it was.
                existing.payload = payload;
                Entity entity = this.observer;
                QueuedMessage queuedMessage = update;
                entity.onSlotChanged(update.slot);
            }
        }

        this.lock.writeLock().unlock();
        // modified is raised even when no slot in the list matched.
        this.modified = true;
    }

    /**
     * Adjusts the value associated with a specified ID if it has changed
     */
    public final void setValue(int slotId, Object value)
    {
        // Only registered slots can be set. For an unknown slot getEntry returns null, and reading
        // its payload throws NullPointerException.
        QueuedMessage current = this.getEntry(slotId);

        QueuedMessage entry = current;
        // notEqual compares with equals and accepts null on either side. Storing an equal value
        // again does nothing: the observer is not called and no flag is raised.
        if (ObjectUtils.notEqual(value, current.payload))
        {
            QueuedMessage message = current;
            Object payload = value;
            current.payload = payload;
            Entity entity = this.observer;
            entity.onSlotChanged(slotId);
            // valid marks this entry as changed, alongside the store-wide modified flag.
            current.valid = true;
            QueuedMessage qMessage = current;
            this.modified = true;
        }
    }

    public final void updateObject(int slotId, Object value)
    {
        this.setValue(slotId, value);
    }

    /**
     * Reads entries from the buffer up to the 127 terminator; returns null if there are none.
     */
    public static List readAll(PacketBuffer buffer)
    {
        ArrayList list = null;

        for (byte header = buffer.readByte(); header != 127; header = buffer.readByte())
        {
            if (list == null)
            {
                list = new ArrayList();
            }

            // The signed byte is widened, but the mask 224 keeps only the top three bits, so kind
            // falls in 0 to 7. Example: header 69 gives kind 2 and slot 5, so an int is read next.
            int kind = (header & 224) >> 5;
            int slot = header & 31;
            QueuedMessage entry = null;

            switch (kind)
            {
                case 0:
                    entry = new QueuedMessage(kind, slot, Byte.valueOf(buffer.readByte()));
                    break;

                case 1:
                    entry = new QueuedMessage(kind, slot, Short.valueOf(buffer.readShort()));
                    break;

                case 2:
                    entry = new QueuedMessage(kind, slot, Integer.valueOf(buffer.readInt()));
                    break;

                case 3:
                    entry = new QueuedMessage(kind, slot, Float.valueOf(buffer.readFloat()));
                    break;

                case 4:
                    // 32767 is passed to readString as the length bound for the string.
                    entry = new QueuedMessage(kind, slot, buffer.readString(32767));
                    break;

                case 5:
                    entry = new QueuedMessage(kind, slot, buffer.readItemStack());
                    break;

                case 6:
                    // Reading into locals first fixes the x, y, z order that writeEntry uses.
                    int x = buffer.readInt();
                    int y = buffer.readInt();
                    int z = buffer.readInt();
                    entry = new QueuedMessage(kind, slot, new BlockPos(x, y, z));
            }

            list.add(entry);
        }

        return list;
    }

    /**
     * Registers a new entry for the given slot; the value's class determines its type code
     */
    public final void addObject(int slotId, Object value)
    {
        // The type code is checked before the slot, so an unsupported class fails first even when
        // the slot is also out of range.
        Integer typeCode = (Integer) typeCodes.get(value.getClass());

        if (typeCode == null)
        {
            throw new IllegalArgumentException(CommonStrings.literals[662] + value.getClass());
        }

        if (slotId > 31)
        {
            throw new IllegalArgumentException(CommonStrings.literals[663] + slotId
                    + CommonStrings.literals[664] + 31
                    + LocalizedStrings.strings[23]);
        }

        // This method registers a slot only once. setNull makes no such check and replaces any
        // existing entry.
        if (this.entries.containsKey(Integer.valueOf(slotId)))
        {
            throw new IllegalArgumentException(CommonStrings.literals[665] + slotId
                    + CommonStrings.literals[666]);
        }

        // The lock is held only around the put. The checks above read the map without it.
        QueuedMessage entry = new QueuedMessage(typeCode, slotId, value);
        this.lock.writeLock().lock();
        this.entries.put(Integer.valueOf(slotId), entry);
        this.lock.writeLock().unlock();
        this.dirty = false;
    }

    /**
     * Adds a new data entry to the entry list
     */
    public final void setNull(int slotId, int type)
    {
        // The kind is given directly instead of being taken from a value's class, so a slot can be
        // declared with a null payload.
        QueuedMessage entry = new QueuedMessage(type, slotId, null);
        this.lock.writeLock().lock();
        this.entries.put(Integer.valueOf(slotId), entry);
        this.lock.writeLock().unlock();
        this.dirty = false;
    }

    private QueuedMessage getEntry(int slotId)
    {
        this.lock.readLock().lock();

        QueuedMessage entry;

        try
        {
            // HashMap.get returns null for an unregistered slot. Callers then fail when they read
            // its payload.
            entry = (QueuedMessage) this.entries.get(Integer.valueOf(slotId));
        }
        catch (Throwable e)
        {
            Throwable thr = e;
            // Any failure during lookup becomes a crash report with a category that records the
            // slot id. It is then thrown as ReportedException.
            CrashReport crashReport = CrashReport.fromThrowable(e, CommonStrings.literals[667]);
            CrashReport crash = crashReport;
            String category = CommonStrings.literals[668];
            CrashReport crashReport2 = crashReport;
            DebugTrace category2 = crashReport.addCategory(category, 1);
            category2.addEntry(CommonStrings.literals[669], Integer.valueOf(slotId));
            throw new ReportedException(crash);
        }

        this.lock.readLock().unlock();
        return entry;
    }

    /**
     * Returns the value of the designated item stack data.
     */
    public final ItemStack2 getObject(int slotId)
    {
        QueuedMessage entry = this.getEntry(slotId);
        QueuedMessage qMessage = entry;
        ItemStack2 stack = (ItemStack2) entry.payload;

        return stack;
    }

    /**
     * The lock is created here, so every locking method works as soon as the store exists.
     */
    public DataStore(Entity observer)
    {
        this.lock = new ReentrantReadWriteLock();
        this.observer = observer;
    }

    /**
     * Returns the value of the designated byte data.
     */
    public final byte getByte(int slotId)
    {
        QueuedMessage msg = this.getEntry(slotId);
        QueuedMessage qmsg = msg;
        byte result = ((Byte) msg.payload).byteValue();

        return result;
    }

    /**
     * Returns the value of the designated short data.
     */
    public final short getShort(int slotId)
    {
        QueuedMessage msg = this.getEntry(slotId);
        QueuedMessage qmsg = msg;
        short st = ((Short) msg.payload).shortValue();

        return st;
    }

    /**
     * Writes a list of messages to the supplied buffer
     * Args: list of messages, buffer
     */
    public static void writeAll(List messages, PacketBuffer buffer)
    {
        // A null list, which readAll returns for an empty stream, writes only the terminator. A
        // read followed by a write then gives the same bytes back.
        if (messages != null)
        {
            for (QueuedMessage message : (List<QueuedMessage>) messages)
            {
                writeEntry(buffer, message);
            }
        }

        buffer.writeByte(127);
    }

    /**
     * Flags the designated entry as modified
     */
    public final void markModified(int slotId)
    {
        QueuedMessage entry = this.getEntry(slotId);
        QueuedMessage qMessage = entry;
        entry.valid = true;
        this.modified = true;
    }

    /**
     * Returns the value of the designated string data.
     */
    public final String getString(int slotId)
    {
        try
        {
            QueuedMessage entry = this.getEntry(slotId);
            QueuedMessage qMessage = entry;
            String value = (String) entry.payload;

            return value;
        }
        catch (ClassCastException e)
        {
            ClassCastException exc = e;
            e.printStackTrace();
        }

        return LocalizedStrings.strings[29];
    }

    /*
     * The names the entities and packets call for the members above; each hands on to its own.
     */

    public final void define(int slotId, Object value)
    {
        this.addObject(slotId, value);
    }

    public final void add(int slotId, Object value)
    {
        this.addObject(slotId, value);
    }

    public final void set(int slotId, Object value)
    {
        this.updateObject(slotId, value);
    }

    public final void update(int slotId, Object value)
    {
        this.updateObject(slotId, value);
    }

    public final void updateWatchedObject(int slotId, Object value)
    {
        this.updateObject(slotId, value);
    }

    public final byte getWatchedByte(int slotId)
    {
        return this.getByte(slotId);
    }

    public final byte getDataValue(int slotId)
    {
        return this.getByte(slotId);
    }

    public final ItemStack2 getItemStack(int slotId)
    {
        return this.getObject(slotId);
    }

    public final ItemStack2 getWatchableObjectItemStack(int slotId)
    {
        return this.getObject(slotId);
    }

    public final void markDirty(int slotId)
    {
        this.markModified(slotId);
    }

    public final void setObjectWatched(int slotId)
    {
        this.markModified(slotId);
    }

    public final void writePacket(PacketBuffer buffer)
    {
        this.writeAll(buffer);
    }

    public static List readEntries(PacketBuffer buffer)
    {
        return readAll(buffer);
    }

    /**
     * Returns the same entry list as readAll and uses up the terminator byte.
     */
    public static List readVarInt(PacketBuffer buffer)
    {
        return readAll(buffer);
    }

    public static void writeEntries(List messages, PacketBuffer buffer)
    {
        writeAll(messages, buffer);
    }
}
