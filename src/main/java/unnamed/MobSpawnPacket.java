package unnamed;

import java.util.List;

/**
 * Tells the clients that a living entity comes into view: its id, its registry type, its place
 * (32 steps a block), its facing (256 steps a turn), its motion (8000 steps a block a tick) and
 * its watched data.
 */
public final class MobSpawnPacket extends Packet {
    public int entityId;
    public int type;
    public int posX;
    public int posY;
    public int posZ;
    public int yaw;
    public int pitch;
    public int headYaw;
    public int velocityX;
    public int velocityY;
    public int velocityZ;
    public List entries;

    public MobSpawnPacket() {
    }

    public MobSpawnPacket(LivingEntity entity) {
        this.entityId = entity.entityId;
        this.type = EntityRegistry.getIdFromEntity(entity);
        this.posX = MathHelper.floorToInt(entity.posX * 32.0D);
        this.posY = MathHelper.floorToInt(entity.posY * 32.0D);
        this.posZ = MathHelper.floorToInt(entity.posZ * 32.0D);
        this.yaw = MathHelper.floorFloatToInt((entity.rotationYaw * 256.0F) / 360.0F);
        this.pitch = MathHelper.floorFloatToInt((entity.rotationPitch * 256.0F) / 360.0F);
        this.headYaw = MathHelper.floorFloatToInt((entity.rotationYawHead * 256.0F) / 360.0F);
        this.velocityX = (int)(Math.max(-3.9D, Math.min(3.9D, entity.motionX)) * 8000.0D);
        this.velocityY = (int)(Math.max(-3.9D, Math.min(3.9D, entity.motionY)) * 8000.0D);
        this.velocityZ = (int)(Math.max(-3.9D, Math.min(3.9D, entity.motionZ)) * 8000.0D);
        this.entries = entity.dataWatcher.snapshot();
    }

    @Override
    public final void readPacket(PacketBuffer buffer) {
        this.entityId = buffer.readVarInt();
        this.type = buffer.readUnsignedByte();
        this.posX = buffer.readInt();
        this.posY = buffer.readInt();
        this.posZ = buffer.readInt();
        this.yaw = buffer.readByte();
        this.pitch = buffer.readByte();
        this.headYaw = buffer.readByte();
        this.velocityX = buffer.readShort();
        this.velocityY = buffer.readShort();
        this.velocityZ = buffer.readShort();
        this.entries = DataStore.readEntries(buffer);
    }

    @Override
    public final void writePacket(PacketBuffer buffer) {
        buffer.writeVarInt(this.entityId);
        buffer.writeByte(this.type & 255);
        buffer.writeInt(this.posX);
        buffer.writeInt(this.posY);
        buffer.writeInt(this.posZ);
        buffer.writeByte(this.yaw);
        buffer.writeByte(this.pitch);
        buffer.writeByte(this.headYaw);
        buffer.writeShort(this.velocityX);
        buffer.writeShort(this.velocityY);
        buffer.writeShort(this.velocityZ);
        DataStore.writeEntries(this.entries, buffer);
    }

    @Override
    public final void handlePacket(PacketHandler handler) {
        ((ElementVisitor)handler).visit(this);
    }
}
