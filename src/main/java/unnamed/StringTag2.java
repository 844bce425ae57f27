/*
 * A packet that carries one string. It is capped at 32767 characters on both write and read, and
 * its display name is built by formatting that text.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public final class StringTag2 extends Packet
{

    public StringTag2()
    {
    }

    public StringTag2(String s)
    {
        text = s;
    }

    @Override
    public final String getName()
    {
        return String.format(ModeStrings.strings[762], new Object[] {
            text
        });
    }

    @Override
    public final void writePacket(PacketBuffer packetBuffer)
    {
        // Text longer than 32767 characters is cut to that length to match the limit used in
        // readPacket, and shorter text is sent unchanged.
        packetBuffer.writeString(StringUtils.substring(text, 0, 32767));
    }

    @Override
    public final void handlePacket(PacketHandler packetHandler)
    {
        ((ByteMessageImpl)packetHandler).visit(this);
    }

    @Override
    public final void readPacket(PacketBuffer packetBuffer)
    {
        text = packetBuffer.readString(32767);
    }

    private BoneNode boneNode;
    public String text;
}
