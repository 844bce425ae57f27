package unnamed;

import java.io.IOException;

/**
 * Sent by the client when the sign editor closes: the sign's position and its four lines. The
 * server's handler checks and stores them.
 */
public final class UpdateSignPacket extends Packet
{
    public int posX;
    public int posY;
    public int posZ;
    public String[] lines;

    public UpdateSignPacket()
    {
    }

    /**
     * Copies the first four lines, so the array must hold at least four entries.
     */
    public UpdateSignPacket(int x, int y, int z, String[] text)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.lines = new String[] {text[0], text[1], text[2], text[3]};
    }

    @Override
    public final void readPacket(PacketBuffer buf) throws IOException
    {
        // X and Z travel as ints but Y as a short, as in SignUpdatePacket.
        this.posX = buf.readInt();
        this.posY = buf.readShort();
        this.posZ = buf.readInt();
        this.lines = new String[4];

        for (int i = 0; i < 4; ++i)
        {
            this.lines[i] = buf.readString(15);
        }
    }

    @Override
    public final void writePacket(PacketBuffer buf)
    {
        buf.writeInt(this.posX);
        buf.writeShort(this.posY);
        buf.writeInt(this.posZ);

        for (int i = 0; i < 4; ++i)
        {
            buf.writeString(this.lines[i]);
        }
    }

    @Override
    public final void handlePacket(PacketHandler handler)
    {
        ((ByteMessageImpl) handler).handleUpdateSign(this);
    }
}
