package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One entity as the server's entity tracker follows it: the players that see it (its watchers),
 * how far it is seen, and every how many ticks its moves, facing, motion and watched data go to
 * them.
 */
public class TrackerEntry
{
    public Entity entity;
    public int trackingRange;
    public int updateInterval;
    public boolean sendVelocityUpdates;
    /** The players that have been sent the entity and are sent its changes. */
    public Set watchers = new HashSet();
    /** The place and facing last sent, in the packets' steps (32 a block, 256 a turn). */
    private int lastX;
    private int lastY;
    private int lastZ;
    private int lastYaw;
    private int lastPitch;
    private int lastHeadYaw;
    private double lastMotionX;
    private double lastMotionY;
    private double lastMotionZ;
    private int ticks;
    private Entity lastRidingEntity;

    public TrackerEntry(Entity entity, int trackingRange, int updateInterval, boolean sendVelocityUpdates)
    {
        this.entity = entity;
        this.trackingRange = trackingRange;
        this.updateInterval = updateInterval;
        this.sendVelocityUpdates = sendVelocityUpdates;
        this.lastRidingEntity = entity.ridingEntity;
        this.lastX = MathHelper.floorToInt(entity.posX * 32.0D);
        this.lastY = MathHelper.floorToInt(entity.posY * 32.0D);
        this.lastZ = MathHelper.floorToInt(entity.posZ * 32.0D);
        this.lastYaw = MathHelper.floorFloatToInt(entity.rotationYaw * 256.0F / 360.0F);
        this.lastPitch = MathHelper.floorFloatToInt(entity.rotationPitch * 256.0F / 360.0F);
        this.lastHeadYaw = this.getHeadYaw();
        this.lastMotionX = entity.motionX;
        this.lastMotionY = entity.motionY;
        this.lastMotionZ = entity.motionZ;
    }

    private int getHeadYaw()
    {
        return this.entity instanceof LivingEntity ? MathHelper.floorFloatToInt(((LivingEntity)this.entity).rotationYawHead * 256.0F / 360.0F) : 0;
    }

    public final void sendToWatchers(Packet packet)
    {
        for (Iterator iterator = this.watchers.iterator(); iterator.hasNext();)
        {
            ((ServerPlayer)iterator.next()).netHandler.sendPacket(packet);
        }
    }

    /** A player entity is sent its own changes too. */
    public final void sendToWatchersAndSelf(Packet packet)
    {
        this.sendToWatchers(packet);

        if (this.entity instanceof ServerPlayer)
        {
            ((ServerPlayer)this.entity).netHandler.sendPacket(packet);
        }
    }

    /**
     * The player starts watching the entity once it is within the tracking range, watches the chunk
     * the entity stands in and has been sent it; it stops watching when it leaves the range.
     */
    public final void updatePlayer(ServerPlayer player)
    {
        if (player == this.entity)
        {
            return;
        }

        double dx = player.posX - (double)this.lastX / 32.0D;
        double dz = player.posZ - (double)this.lastZ / 32.0D;

        if (dx >= (double)(-this.trackingRange) && dx <= (double)this.trackingRange && dz >= (double)(-this.trackingRange) && dz <= (double)this.trackingRange)
        {
            PlayerChunk chunk = ((ServerLevel)player.world).playerManager.getChunk(this.entity.chunkX, this.entity.chunkZ, false);

            if (!this.watchers.contains(player) && chunk != null && chunk.players.contains(player) && !player.pendingChunks.contains(chunk.chunkPos))
            {
                this.watchers.add(player);
                this.sendSpawn(player);
            }
        }
        else if (this.watchers.contains(player))
        {
            this.watchers.remove(player);
            player.queueEntityRemoval(this.entity);
        }
    }

    /** Offers the entity to each player among the given entities. */
    public final void updatePlayers(List entities)
    {
        for (int i = 0; i < entities.size(); ++i)
        {
            if (entities.get(i) instanceof ServerPlayer)
            {
                this.updatePlayer((ServerPlayer)entities.get(i));
            }
        }
    }

    private Packet createSpawnPacket()
    {
        if (this.entity instanceof AbstractPlayer)
        {
            return new PlayerInfo((AbstractPlayer)this.entity);
        }
        else if (this.entity instanceof PaintingEntity)
        {
            return new DataPacket((PaintingEntity)this.entity);
        }
        else if (this.entity instanceof XpOrbEntity)
        {
            return new EntityPositionPacket((XpOrbEntity)this.entity);
        }
        else if (this.entity instanceof LivingEntity)
        {
            return new MobSpawnPacket((LivingEntity)this.entity);
        }
        else if (this.entity instanceof HangingEntity)
        {
            // A hanging entity comes as the middle of its block, with its facing in the data, for
            // the client to hang it there as this one hangs (HangingEntity.setRotation).
            HangingEntity hanging = (HangingEntity)this.entity;
            EntityTeleportPacket packet = new EntityTeleportPacket(hanging, EntityRegistry.getIdFromEntity(hanging), hanging.rotation);
            packet.posX = hanging.offsetX * 32 + 16;
            packet.posY = hanging.offsetY * 32 + 16;
            packet.posZ = hanging.canConnectZ * 32 + 16;
            return packet;
        }
        else if (this.entity instanceof FishingHook)
        {
            return new EntityTeleportPacket(this.entity, FishingHook.SPAWN_KIND, ((FishingHook)this.entity).angler.entityId + 1);
        }
        else if (this.entity instanceof EntityArrow)
        {
            // An arrow comes with its shooter's id plus 1 in the data (its own when it has none), for the client to know him;
            // as the float with its angler's, the data is above 0, which brings the motion, for an id of 0 too.
            Entity shooter = ((EntityArrow)this.entity).angler;
            return new EntityTeleportPacket(this.entity, EntityRegistry.getIdFromEntity(this.entity), (shooter != null ? shooter : this.entity).entityId + 1);
        }
        else if (this.entity instanceof BouncingBlob)
        {
            // A falling block comes with its block's id and, from bit 16, its metadata, for the client to build it of them.
            BouncingBlob falling = (BouncingBlob)this.entity;
            return new EntityTeleportPacket(this.entity, EntityRegistry.getIdFromEntity(this.entity), Block.getIdFromBlock(falling.block) | falling.bounceData << 16);
        }
        else
        {
            return new EntityTeleportPacket(this.entity, EntityRegistry.getIdFromEntity(this.entity), this.sendVelocityUpdates ? 1 : 0);
        }
    }

    /**
     * The entity as a player first sees it: spawned, its watched data, its equipment, its seat and
     * its rider's (a rider seen before its mount, the player itself among them, is seated now).
     */
    private void sendSpawn(ServerPlayer player)
    {
        player.netHandler.sendPacket(this.createSpawnPacket());
        player.netHandler.sendPacket(new ChunkSnapshot(this.entity.entityId, this.entity.dataWatcher, true));

        if (this.entity instanceof LivingEntity)
        {
            LivingEntity living = (LivingEntity)this.entity;

            for (int slot = 0; slot < 5; ++slot)
            {
                ItemStack2 stack = living.getEquipmentAt(slot);

                if (stack != null)
                {
                    player.netHandler.sendPacket(new EquipmentPacket(this.entity.entityId, slot, stack));
                }
            }
        }

        if (this.entity.ridingEntity != null)
        {
            player.netHandler.sendPacket(new AttachEntityPacket(0, this.entity, this.entity.ridingEntity));
        }

        if (this.entity.riddenBy != null)
        {
            player.netHandler.sendPacket(new AttachEntityPacket(0, this.entity.riddenBy, this.entity));
        }
    }

    /**
     * One tick of the tracker: every updateInterval ticks, and when its watched data changed, the
     * watchers are brought up to date and sent what changed. A step too long for a relative move,
     * and every 400th tick, goes as a full place.
     */
    public final void update(List entities)
    {
        // The motion set since the last pass (velocityChanged: setBeenAttacked, knockback,
        // addVelocity, jumps) goes to the watchers and to a player's own client, which moves him.
        if (this.entity.velocityChanged)
        {
            this.sendToWatchersAndSelf(new VelocityPacket(this.entity));
            this.entity.velocityChanged = false;
        }

        if (this.ticks++ % this.updateInterval != 0 && !this.entity.dataWatcher.modified)
        {
            return;
        }

        this.updatePlayers(entities);

        // Getting on or off a mount goes to those who watch the rider.
        if (this.entity.ridingEntity != this.lastRidingEntity)
        {
            this.lastRidingEntity = this.entity.ridingEntity;
            this.sendToWatchers(new AttachEntityPacket(0, this.entity, this.lastRidingEntity));
        }

        int x = MathHelper.floorToInt(this.entity.posX * 32.0D);
        int y = MathHelper.floorToInt(this.entity.posY * 32.0D);
        int z = MathHelper.floorToInt(this.entity.posZ * 32.0D);
        int yaw = MathHelper.floorFloatToInt(this.entity.rotationYaw * 256.0F / 360.0F);
        int pitch = MathHelper.floorFloatToInt(this.entity.rotationPitch * 256.0F / 360.0F);
        int dx = x - this.lastX;
        int dy = y - this.lastY;
        int dz = z - this.lastZ;
        boolean moved = dx != 0 || dy != 0 || dz != 0;
        boolean rotated = yaw != this.lastYaw || pitch != this.lastPitch;

        Packet packet = null;

        if (dx < -128 || dx > 127 || dy < -128 || dy > 127 || dz < -128 || dz > 127 || this.ticks % 400 == 1)
        {
            packet = new TeleportEntityPacket(this.entity.entityId, x, y, z, (byte)yaw, (byte)pitch);
        }
        else if (moved && rotated)
        {
            packet = new ExtendedByteTag(this.entity.entityId, (byte)dx, (byte)dy, (byte)dz, (byte)yaw, (byte)pitch);
        }
        else if (moved)
        {
            packet = new ThreeByteTag(this.entity.entityId, (byte)dx, (byte)dy, (byte)dz);
        }
        else if (rotated)
        {
            packet = new DualBytePacket(this.entity.entityId, (byte)yaw, (byte)pitch);
        }

        // A hanging entity never moves (a move breaks it off) and keeps the place its spawn gave it;
        // a place packet would make the client's copy a plain box.
        if (packet != null && !(this.entity instanceof HangingEntity))
        {
            this.sendToWatchers(packet);
        }

        this.lastX = x;
        this.lastY = y;
        this.lastZ = z;
        this.lastYaw = yaw;
        this.lastPitch = pitch;

        if (this.sendVelocityUpdates && (this.entity.motionX != this.lastMotionX || this.entity.motionY != this.lastMotionY || this.entity.motionZ != this.lastMotionZ))
        {
            this.lastMotionX = this.entity.motionX;
            this.lastMotionY = this.entity.motionY;
            this.lastMotionZ = this.entity.motionZ;
            this.sendToWatchers(new VelocityPacket(this.entity));
        }

        int headYaw = this.getHeadYaw();

        if (headYaw != this.lastHeadYaw)
        {
            this.lastHeadYaw = headYaw;
            this.sendToWatchers(new ChunkIndexEntry(this.entity, headYaw));
        }

        if (this.entity.dataWatcher.modified)
        {
            this.sendToWatchersAndSelf(new ChunkSnapshot(this.entity.entityId, this.entity.dataWatcher, false));
        }
    }
}
