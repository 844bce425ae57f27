/*
 * Sends an entity id and its three motion components, each clamped to plus or minus 3.9 and stored
 * as a short scaled by 8000. The double constructor does the clamping and scaling; readPacket and
 * writePacket move the int id then three shorts in the same order, and getName divides by 8000 to
 * show the motion values again.
 */
package unnamed;

public class VelocityPacket extends Packet {
    private VelocityData velocityData;
    public int velocityY;
    public int velocityZ;
    public int entityId;
    public int velocityX;
    private Launcher sourcePacket;
    private ResourceMappingLoader handler4;
    private IntArrayTag2 codec2;

    @Override
    public final void readPacket(PacketBuffer buf) {
        entityId = buf.readInt();
        velocityX = buf.readShort();
        velocityY = buf.readShort();
        velocityZ = buf.readShort();
    }

    @Override
    public final String getName() {
        return String.format(StringTable5.STRINGS[561], new Object[] {Integer.valueOf(entityId), Float.valueOf((float)velocityX / 8000.0F), Float.valueOf((float)velocityY / 8000.0F), Float.valueOf((float)velocityZ / 8000.0F)});
    }

    @Override
    public final void writePacket(PacketBuffer buf) {
        buf.writeInt(entityId);
        buf.writeShort(velocityX);
        buf.writeShort(velocityY);
        buf.writeShort(velocityZ);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor) handler).visit(this);
    }

    public VelocityPacket(Entity entity) {
        this(entity.entityId, entity.motionX, entity.motionY, entity.motionZ);
    }

    public VelocityPacket() {
    }

    public VelocityPacket(int entityId, double motionX, double motionY, double motionZ) {
        this.entityId = entityId;

        // Clamping keeps 3.9 * 8000 = 31200 inside the signed short range.
        if (motionX < -3.9D) {
            motionX = -3.9D;
        }

        if (motionY < -3.9D) {
            motionY = -3.9D;
        }

        if (motionZ < -3.9D) {
            motionZ = -3.9D;
        }

        if (motionX > 3.9D) {
            motionX = 3.9D;
        }

        if (motionY > 3.9D) {
            motionY = 3.9D;
        }

        if (motionZ > 3.9D) {
            motionZ = 3.9D;
        }

        // The cast truncates toward zero: 0.25 becomes 2000, while any magnitude under 1/8000
        // becomes 0.
        velocityX = (int)(motionX * 8000.0D);
        velocityY = (int)(motionY * 8000.0D);
        velocityZ = (int)(motionZ * 8000.0D);
    }
}
