/*
 * Packet carrying a block position and four text lines. Both directions use x as an int, y as a
 * short and z as an int, then four strings. Handling passes the packet to the handler's visit
 * method.
 */
package unnamed;

public final class SignUpdatePacket extends Packet
{
    public int posZ;
    private SignHolder signHolder;
    public int posX;
    private BoneNode boneNode;
    public int posY;
    private TimedEffect timedEffect;
    public String lines[];

    public SignUpdatePacket()
    {
    }
    public SignUpdatePacket(int i, int j, int k, String as[])
    {
        posX = i;
        posY = j;
        posZ = k;
        // Copies only the first four entries into a new array, so the caller's array needs at
        // least four elements, and later changes to it are not seen here.
        lines = (new String[] {
                as[0], as[1], as[2], as[3]
            });
    }

    @Override
    public final void readPacket(PacketBuffer buf)
    {
        posX = buf.readInt();
        posY = buf.readShort();
        posZ = buf.readInt();
        // The array is always rebuilt with four slots, so each read replaces any lines held
        // before.
        lines = new String[4];
        for(int i = 0; i < 4; i++)
        {
            lines[i] = buf.readString(15);
        }
    }

    @Override
    public final void writePacket(PacketBuffer buf)
    {
        buf.writeInt(posX);
        buf.writeShort(posY);
        buf.writeInt(posZ);
        for(int i = 0; i < 4; i++)
        {
            buf.writeString(lines[i]);
        }
    }

    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((ElementVisitor) handler).visit(this);
    }
}
