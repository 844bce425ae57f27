/*
 * Packet carrying an int array: readPacket rebuilds data from a one-byte count followed by that
 * many ints, writePacket emits the same layout, and handlePacket passes itself to the handler cast
 * to an ElementVisitor.
 */
package unnamed;

public final class IntArrayTag extends Packet {

    public int data[];

    public IntArrayTag() {
    }

    @Override
    public final void readPacket(PacketBuffer packetdatastream) {
        // length prefix is a single byte
        data = new int[packetdatastream.readByte()];

        for (int i = 0; i < data.length; i++) {
            data[i] = packetdatastream.readInt();
        }

    }

    @Override
    public final void writePacket(PacketBuffer packetdatastream) {
        // The length is written as a byte to mirror the single-byte count that readPacket expects.
        packetdatastream.writeByte(data.length);

        for (int i = 0; i < data.length; i++) {
            packetdatastream.writeInt(data[i]);
        }

    }

    @Override
    public final void handlePacket(PacketHandler netclienthandler) {
    	((ElementVisitor) netclienthandler).visit(this);
    }

    @Override
    public final String getName() {
        StringBuilder stringbuilder = new StringBuilder();

        // Joins the values with a separator string and then formats them together with the count;
        // an empty array yields an empty join.
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                stringbuilder.append(StringTable2.strings[291]);
            }

            stringbuilder.append(data[i]);
        }

        return String.format(StringTable4.strings[989], new Object[] {
            Integer.valueOf(data.length), stringbuilder
        });
    }
    private ResourceLoader2 resourceLoader;
    private DroppingBlock droppingBlock;
    private RoomPiece room;
    
    public IntArrayTag(int... ai) {
        data = ai;
    }
}
