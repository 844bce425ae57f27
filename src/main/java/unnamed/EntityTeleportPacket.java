/*
 * Carries an entity's id, position, rotation and, optionally, its motion across a connection. The
 * sending side builds it from an Entity and turns doubles and degrees into compact integers.
 * writePacket and readPacket move the fields through a PacketBuffer in the same fixed order, and
 * handlePacket hands the decoded packet to the handler's visit method. The velocity shorts are on
 * the wire only when hasVelocity is positive.
 */
package unnamed;

public final class EntityTeleportPacket extends Packet {

    public int entityId;
    public int posX;
    public int posY;
    public int posZ;
    public int velocityX;
    public int velocityY;
    public int velocityZ;
    public int yaw;
    public int pitch;
    public int hasVelocity;
    public int mode;
    private AbstractView view;
    private CanonicalNameCallable2 callable;

    public EntityTeleportPacket(Entity entity, int nullMode) {
        // Passes 0 for hasVelocity, so no motion is captured or sent.
        this(entity, nullMode, 0);
    }

    @Override
    public final void writePacket(PacketBuffer buf) {
        buf.writeVarInt(entityId);
        buf.writeByte(mode);
        buf.writeInt(posX);
        buf.writeInt(posY);
        buf.writeInt(posZ);
        buf.writeByte(yaw);
        buf.writeByte(pitch);
        buf.writeInt(hasVelocity);

        // readPacket tests the same condition right after reading hasVelocity, so the three shorts
        // must be written exactly when it is positive.
        if (hasVelocity > 0) {
            buf.writeShort(velocityX);
            buf.writeShort(velocityY);
            buf.writeShort(velocityZ);
        }
    }

    public EntityTeleportPacket() {
    }

    public EntityTeleportPacket(Entity entity, int nullMode, int hasVelocity) {
        this.entityId = entity.entityId;
        // Positions become fixed-point values with 32 steps per unit, floored: an x of 10.5
        // becomes 336, and -0.01 becomes -1.
        this.posX = MathHelper.floorToInt(entity.posX * 32.0D);
        this.posY = MathHelper.floorToInt(entity.posY * 32.0D);
        this.posZ = MathHelper.floorToInt(entity.posZ * 32.0D);
        // Degrees are scaled so that a full turn spans 256 steps: a yaw of 90 becomes 64.
        this.yaw = MathHelper.floorFloatToInt((entity.rotationYaw * 256.0F) / 360.0F);
        this.pitch = MathHelper.floorFloatToInt((entity.rotationPitch * 256.0F) / 360.0F);
        this.mode = nullMode;
        this.hasVelocity = hasVelocity;

        if (hasVelocity > 0) {
            double motionX = entity.motionX;
            double motionY = entity.motionY;
            double motionZ = entity.motionZ;

            // Each axis is clamped to ±3.9 so that, after scaling by 8000, it fits a signed short:
            // 3.9 gives 31200.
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

            this.velocityX = (int) (motionX * 8000.0D);
            this.velocityY = (int) (motionY * 8000.0D);
            this.velocityZ = (int) (motionZ * 8000.0D);
        }
    }

    @Override
    public final void readPacket(PacketBuffer buf) {
        this.entityId = buf.readVarInt();
        this.mode = buf.readByte();
        this.posX = buf.readInt();
        this.posY = buf.readInt();
        this.posZ = buf.readInt();
        this.yaw = buf.readByte();
        this.pitch = buf.readByte();
        this.hasVelocity = buf.readInt();

        if (this.hasVelocity > 0) {
            this.velocityX = buf.readShort();
            this.velocityY = buf.readShort();
            this.velocityZ = buf.readShort();
        }
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ElementVisitor visitor = (ElementVisitor) handler;
        visitor.visit(this);
    }

    @Override
    public final String getName() {
        // Divides the fixed-point coordinates by 32 to show them in the entity's own units again.
        return String.format(LocalizedStrings.strings[907],
                Integer.valueOf(this.entityId), Integer.valueOf(this.mode),
                Float.valueOf((float) this.posX / 32.0F), Float.valueOf((float) this.posY / 32.0F),
                Float.valueOf((float) this.posZ / 32.0F));
    }
}
