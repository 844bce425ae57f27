/*
 * Carries a name, three coordinates kept as fixed-point integers in eighths, a float and a light
 * level through the packet buffer. The sender fills it with the value constructor and calls
 * writePacket. The receiver starts from the empty constructor and calls readPacket, which fills
 * the same fields in the same order; handlePacket then passes the packet to an ElementVisitor.
 */
package unnamed;

import org.apache.commons.lang3.Validate;

public final class BoxDefinitionPacket extends Packet
{
    public int maxY;
    public int blockLight;
    public int minX;
    public int minZ;
    public String name;
    public float scale;
    
    public BoxDefinitionPacket(final String s, final double n, final double n2, final double n3, final float scale, final float n4) {
        super();
        this.maxY = Integer.MAX_VALUE;
        // A null name throws here, before any field besides maxY is set.
        Validate.notNull((Object)s, StringTable2.strings[389], new Object[0]);
        this.name = s;
        // Multiplying by 8 and truncating stores eighths: 1.5 becomes 12, and -0.1 truncates
        // toward zero to 0.
        this.minX = (int)(n * 8.0);
        this.maxY = (int)(n2 * 8.0);
        this.minZ = (int)(n3 * 8.0);
        this.scale = scale;
        // The clamp keeps the value within one unsigned byte, so it survives writeByte and
        // readUnsignedByte unchanged; 0.5 gives 31 after truncation, while 5.0 gives 315 and is
        // cut to 255.
        this.blockLight = (int)(n4 * 63.0f);
        if (this.blockLight < 0) {
            this.blockLight = 0;
        }
        if (this.blockLight > 255) {
            this.blockLight = 255;
        }
    }
    
    public BoxDefinitionPacket() {
        super();
        this.maxY = Integer.MAX_VALUE;
    }
    
    @Override
    public final void writePacket(final PacketBuffer packetBuffer2) {
        // The buffer carries no field tags, so this order must match readPacket exactly.
        packetBuffer2.writeString(this.name);
        packetBuffer2.writeInt(this.minX);
        packetBuffer2.writeInt(this.maxY);
        packetBuffer2.writeInt(this.minZ);
        packetBuffer2.writeFloat(this.scale);
        packetBuffer2.writeByte(this.blockLight);
    }
    
    @Override
    public final void handlePacket(final PacketHandler packetHandler) {
        ((ElementVisitor)packetHandler).visit(this);
    }
    
    @Override
    public final void readPacket(final PacketBuffer packetBuffer2) {
        this.name = packetBuffer2.readString(256);
        this.minX = packetBuffer2.readInt();
        this.maxY = packetBuffer2.readInt();
        this.minZ = packetBuffer2.readInt();
        this.scale = packetBuffer2.readFloat();
        this.blockLight = packetBuffer2.readUnsignedByte();
    }
}
