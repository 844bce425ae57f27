/*
 * Carries a UUID and a list of names. write emits the UUID, then the count as a VarInt, then each
 * string, and read consumes the same sequence in that order. accept hands the packet to a visitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NameListPacket extends BasePacket2
{
    private PacketListener handler;

    @Override
    public final void accept(Visitor3 stream)
    {
        ((Visitor)stream).visit(this);
    }

    public UUID uuid;
    private ConnectionState state;
    private ProtocolInfo protocol;
    public List<String>       names;
    private BasePacket2 codec;
    
    @Override
    public final void write(PacketBuffer stream)
    {
        stream.writeUUID(this.uuid);
        // names must be non-null here, since its size is read first.
        stream.writeVarInt(this.names.size());

        for (String s : this.names)
        {
            stream.writeString(s);
        }
    }

    @Override
    public final void read(PacketBuffer stream)
    {
        this.uuid = stream.readUUID();
        int num = stream.readVarInt();
        // Each read builds a new list, replacing any earlier one; a count of zero leaves it empty.
        this.names = new ArrayList<String>();

        for (int i = 0; i < num; i++)
        {
            this.names.add(stream.readString());
        }
    }
}
