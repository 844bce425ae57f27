/*
 * Provides the base for network messages: subclasses read from and write to a PacketBuffer and
 * pass themselves to a PacketHandler. Static helpers write and read length-prefixed byte arrays,
 * and build a packet instance by id from a class registry. writePrefixedBytes and
 * readPrefixedBytes are a pair: a signed short length, then the raw bytes.
 */
package unnamed;

import com.google.common.collect.BiMap;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Packet
{
    private static Logger logger = LogManager.getLogger();
    private EntityTeleportPacket handler;
    private IndexedList serializer;
    private AbstractTargetSensor codec;

    public abstract void readPacket(PacketBuffer buffer) throws IOException;

    public abstract void writePacket(PacketBuffer buffer);

    public abstract void handlePacket(PacketHandler handler);

    /**
     * Returns the simple class name.
     */
    @Override
    public String toString()
    {
        return this.getClass().getSimpleName();
    }

    public boolean isPriority()
    {
        return false;
    }

    public String getName()
    {
        return StringTable2.strings[29];
    }

    public static void writePrefixedBytes(ByteBuf buffer, byte[] data)
    {
        // The length goes out as a 16-bit short, which readPrefixedBytes reads back before the
        // bytes.
        buffer.writeShort(data.length);
        buffer.writeBytes(data);
    }

    public static byte[] readPrefixedBytes(ByteBuf buffer)
    {
        try
        {
            short length;

            // A negative length raises an IOException, which rethrow passes on unchecked, so
            // callers need no throws clause.
            if ((length = buffer.readShort()) < 0)
            {
                throw new IOException(StringTable2.strings[442]);
            }
            else
            {
                byte[] data = new byte[length];
                buffer.readBytes(data);
                return data;
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public static Packet createPacket(BiMap registry, int id)
    {
        try
        {
            Class packetClass;

            // An unregistered id yields null; a class that cannot be instantiated is logged with
            // the id and also yields null.
            if ((packetClass = (Class)registry.get(id)) == null)
            {
                return null;
            }
            else
            {
                return (Packet)packetClass.newInstance();
            }
        }
        catch (Exception e)
        {
            logger.error(StringTable2.strings[441] + id, e);
            return null;
        }
    }

    /**
     * Rethrows any throwable unchecked, so callers need not declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
