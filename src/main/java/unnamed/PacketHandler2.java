package unnamed;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The client's side of a connection in play: sends the client's packets to the server, applies
 * each packet the server sends to the client's world (ServerWorld) and player, and takes the
 * connection's state changes and its loss. The world played over it sends through it too.
 */
public class PacketHandler2 implements ElementVisitor
{
    private GameClient client;
    /** The screen to go back to when the connection is lost. */
    private GuiScreenHandler parentScreen;
    public ConnectionHandler delegate;
    /** The world the server's packets are applied to; null until the join packet arrives. */
    private ServerWorld clientWorld;
    /** The client's map and other per-world data, kept across the worlds of one connection. */
    public PersistentRegistry pendingState = new PersistentRegistry(null);
    /** Whether the joined world is hardcore, kept for the worlds built on respawn. */
    private boolean hardcore;
    private Random random = new Random();
    /** The tab list: a ResourceKey per player the server lists (name, ping as sortIndex), in arrival order. */
    public List players = new ArrayList();
    /** The server's player limit, the number of cells the tab list lays out. */
    public int count = 20;
    /** The same limit, under the name the tab list module reads. */
    public int maxPlayers = 20;

    public PacketHandler2(GameClient client, GuiScreenHandler parentScreen, ConnectionHandler connection)
    {
        this.client = client;
        this.parentScreen = parentScreen;
        this.delegate = connection;
        // The client sends through the handler of the connection in play, and ticks that
        // connection from then on, and its player controller sends through it too.
        client.netHandler = this;
        client.networkManager = connection;
        client.eventRef = client.crosshairHud = client.playerTracker = client.effectListSetting = client.inventoryHandler = new PlayerController(client, connection);
    }

    public static GameClient getContext(PacketHandler2 handler)
    {
        return handler.client;
    }

    public static GameClient setEntityData(PacketHandler2 handler, GameClient client)
    {
        return handler.client = client;
    }

    public void sendPacket(Packet packet)
    {
        this.delegate.sendPacket(packet);
    }

    public void send(Packet packet)
    {
        this.sendPacket(packet);
    }

    public void accept(Packet packet)
    {
        this.sendPacket(packet);
    }

    /** A connection in play stays in play. */
    @Override
    public void onSlotSwap(ConnectionState2 first, ConnectionState2 second)
    {
        throw new IllegalStateException(StringTable5.stringTable[672]);
    }

    /** Each tick: the client's own player reports its moves itself (InputState). */
    @Override
    public void onChanged()
    {
    }

    /** The connection is gone: the world is left and the reason shown over the parent screen. */
    @Override
    public void onItemChanged(ArgumentNode reason)
    {
        this.client.loadWorld((ServerWorld)null);

        if (this.parentScreen != null)
        {
            this.client.setActiveScreen(new MessageScreen2(this.parentScreen, StringTable5.stringTable[208], reason));
        }
        else
        {
            this.client.setActiveScreen(new MessageScreen2(new MultiplayerScreen(new TitleScreen()), StringTable5.stringTable[208], reason));
        }
    }

    /** The entity of the given id in the client's world, or null without a world or entity. */
    private Entity getEntity(int id)
    {
        return this.clientWorld == null ? null : this.clientWorld.getEntityById(id);
    }

    /**
     * The client's own player, built into the client's world under the id the server gave it, and
     * made the player and the viewer of the client.
     */
    private void createPlayer(int entityId, int dimension)
    {
        InputState player = new InputState(this.client, this.clientWorld, this.client.session.toGameProfile(), this);
        player.entityId = entityId;
        player.dimension = dimension;
        this.client.player = this.client.renderer = this.client.worker = player;
        this.client.currentOp = this.client.renderViewEntity = this.client.viewEntity = this.client.renderingEntity = player;
        this.clientWorld.addEntity(player);
    }

    /** The container the server means by a window id: 0 the player's inventory, else the open one. */
    private Container getContainer(int windowId)
    {
        AbstractPlayer player = this.client.player;

        if (player == null)
        {
            return null;
        }
        else if (windowId == 0)
        {
            return player.inventoryContainer;
        }
        else
        {
            return player.openContainer != null && player.openContainer.windowId == windowId ? player.openContainer : null;
        }
    }

    /** Moves and turns an entity by the steps of a move packet: 32 steps a block, 256 a turn. */
    private void moveEntity(ActorMoveEvent packet, boolean moves)
    {
        Entity entity = this.getEntity(packet.entityId);

        if (entity != null)
        {
            // The steps add to where the server last had the entity, not to where the client has
            // eased it so far, so the two don't drift apart.
            if (moves)
            {
                setServerPos(entity, entity.serverPosX + packet.posX, entity.serverPosY + packet.posY, entity.serverPosZ + packet.posZ);
            }

            double x = (double)entity.serverPosX / 32.0D;
            double y = (double)entity.serverPosY / 32.0D;
            double z = (double)entity.serverPosZ / 32.0D;
            float yaw = packet.rotating ? (float)(packet.yaw * 360) / 256.0F : entity.rotationYaw;
            float pitch = packet.rotating ? (float)(packet.pitch * 360) / 256.0F : entity.rotationPitch;
            entity.setPositionAndRotation2(x, y, z, yaw, pitch, 3);
        }
    }

    /** Notes where the server places an entity, in 32 steps a block: its move packets step from there. */
    private static void setServerPos(Entity entity, int x, int y, int z)
    {
        entity.serverPosX = x;
        entity.serverPosY = y;
        entity.serverPosZ = z;
    }

    /** Fills the chunk column from the server's data; a single full column of no sections unloads it. */
    private void loadChunk(int chunkX, int chunkZ, byte[] data, int sectionMask, int extraMask, boolean fullChunk, boolean single)
    {
        if (this.clientWorld == null)
        {
            return;
        }

        if (fullChunk)
        {
            if (sectionMask == 0 && single)
            {
                this.clientWorld.setChunkForced(chunkX, chunkZ, false);
                return;
            }

            this.clientWorld.setChunkForced(chunkX, chunkZ, true);
        }

        this.clientWorld.getChunk(chunkX, chunkZ).fillChunk(data, sectionMask, extraMask, fullChunk);
        this.clientWorld.notifyBlocksChanged(chunkX << 4, 0, chunkZ << 4, (chunkX << 4) + 15, 256, (chunkZ << 4) + 15);
    }

    // Types of the visitor that no packet sent to the client carries: nothing to apply.
    @Override
    public void visit(Tween element)
    {
    }

    @Override
    public void visit(TaskEvent element)
    {
    }

    @Override
    public void visit(PlayerSnapshot element)
    {
    }

    @Override
    public void visit(StatePacket element)
    {
    }

    @Override
    public void visit(ScrollableList3 element)
    {
    }

    @Override
    public void visit(RenderSwitchMap element)
    {
    }

    @Override
    public void visit(RegionEnterEvent element)
    {
    }

    @Override
    public void visit(ResourceEntry2 element)
    {
    }

    @Override
    public void visit(StringTable2 element)
    {
    }

    @Override
    public void visit(TileEntityFactory element)
    {
    }

    /** The server's keep-alive: answered with the same key. */
    @Override
    public void handlePacket(IntValueTag packet)
    {
        this.sendPacket(new PacketHandler2Update(packet.value));
    }

    /**
     * Joining: the client's world of the server's dimension is built, then its player; the terrain
     * screen (RegionListener) shows until the server places the player.
     */
    @Override
    public void visit(EntityTileData packet)
    {
        this.hardcore = packet.flagged;
        this.count = this.maxPlayers = packet.brightness;
        this.clientWorld = new ServerWorld(this, new EntityRecord(0L, packet.facing, false, packet.flagged, packet.format), packet.variant, packet.difficulty, this.client.profiler);
        this.client.loadWorld(this.clientWorld);
        this.createPlayer(packet.x, packet.variant);
        this.client.eventRef.setGameType(packet.facing);
        this.client.setActiveScreen(new RegionListener(this));
    }

    /** A chat message: shown in the HUD's chat. */
    @Override
    public void visit(ValueHolder3 packet)
    {
        this.client.hud.itemRenderer.addMessage(packet.value, 0);
    }

    /** The world's total time, then its time of day (negative while the day does not advance). */
    @Override
    public void visit(LongPairPacket packet)
    {
        if (this.clientWorld != null)
        {
            this.clientWorld.setWorldTime2(packet.timestamp);
            this.clientWorld.setWorldTime(packet.sign);
        }
    }

    @Override
    public void visit(IntVecPacket packet)
    {
        if (this.clientWorld != null)
        {
            this.clientWorld.setSpawnLocation(packet.x, packet.y, packet.z);
        }
    }

    /** The player's health, food level and saturation. */
    @Override
    public void visit(SizedPayload packet)
    {
        AbstractPlayer player = this.client.player;

        if (player != null)
        {
            player.setHealth(packet.radius);
            player.foodStats.foodLevel = packet.variant;
            player.foodStats.saturationLevel = packet.sizeFactor;
        }
    }

    /** Respawning: a new player, in a new world when the dimension changes. */
    @Override
    public void visit(RespawnPacket packet)
    {
        AbstractPlayer old = this.client.player;

        if (old == null)
        {
            return;
        }

        if (old.dimension != packet.dimension)
        {
            this.clientWorld = new ServerWorld(this, new EntityRecord(0L, packet.gameType, false, this.hardcore, packet.worldType), packet.dimension, packet.difficulty, this.client.profiler);
            this.client.loadWorld(this.clientWorld);
        }
        else
        {
            this.clientWorld.removeEntity(old);
        }

        this.createPlayer(old.entityId, packet.dimension);
        // The statistics the server sent stay with the player (it sends only what changes).
        this.client.player.stats = old.stats;
        this.client.eventRef.setGameType(packet.gameType);
    }

    /**
     * The server places the player (y at the eyes) and waits for the client to answer from
     * there: the feet and eye heights go back.
     */
    @Override
    public void visit(PlayerMovePacket packet)
    {
        AbstractPlayer player = this.client.player;

        if (player != null)
        {
            player.setPositionAndRotation(packet.x, packet.y, packet.z, packet.yaw, packet.pitch);
            this.sendPacket(new RegionPacket(player.posX, player.boundingBox.minY, player.posZ, player.posY, packet.onGround));

            // The player is placed: the terrain screen closes.
            if (this.client.activeScreen instanceof RegionListener)
            {
                this.client.setActiveScreen((GuiScreenHandler)null);
            }
        }
    }

    /** The hotbar slot the player holds. */
    @Override
    public void visit(BytePacket packet)
    {
        if (this.client.player != null && packet.value >= 0 && packet.value < PlayerInventory.getHotbarSize())
        {
            this.client.player.inventory.currentSlot = packet.value;
        }
    }

    /** A player lies down in the bed at the position. */
    @Override
    public void visit(PositionTag packet)
    {
        Entity entity = this.getEntity(packet.x);

        if (entity instanceof AbstractPlayer)
        {
            ((AbstractPlayer)entity).sleeping = true;
        }
    }

    /** The animations the server sends: 2 wakes a player; the others have no client effect class. */
    @Override
    public void visit(AnimationPacket packet)
    {
        Entity entity = this.getEntity(packet.entityId);

        if (packet.type == 2 && entity instanceof AbstractPlayer)
        {
            ((AbstractPlayer)entity).wakeUpPlayer(false, false, false);
        }
    }

    /** Another player comes into view: built at its place, with its held item and watched data. */
    @Override
    public void handlePacket(PlayerInfo packet)
    {
        if (this.clientWorld == null)
        {
            return;
        }

        ClientPlayer player = new ClientPlayer(this.clientWorld, packet.profile);
        setServerPos(player, packet.posX, packet.posY, packet.posZ);
        player.setPositionAndRotation((double)packet.posX / 32.0D, (double)packet.posY / 32.0D, (double)packet.posZ / 32.0D, (float)(packet.yaw * 360) / 256.0F, (float)(packet.pitch * 360) / 256.0F);
        player.inventory.slots[player.inventory.currentSlot] = packet.entityId == 0 ? null : new ItemStack2(Actor.forCapacity(packet.entityId), 1, 0);

        if (packet.children != null)
        {
            player.dataWatcher.updateAll(packet.children);
        }

        this.clientWorld.putEntityById(packet.version, player);
    }

    /** An entity picked up: the first id names the entity taken, which leaves the world. */
    @Override
    public void visit(PositionPacket2 packet)
    {
        if (this.clientWorld != null && this.client.player != null && packet.posX != this.client.player.entityId)
        {
            this.clientWorld.removeEntityById(packet.posX);
        }
    }

    /** An object comes into view: built by its registry type at its place, with its motion. */
    @Override
    public void visit(EntityTeleportPacket packet)
    {
        if (this.clientWorld == null)
        {
            return;
        }

        Entity entity = (packet.mode & 255) == FishingHook.SPAWN_KIND ? new FishingHook(this.clientWorld) : EntityRegistry.createEntityById(packet.mode & 255, this.clientWorld);

        if (entity != null)
        {
            setServerPos(entity, packet.posX, packet.posY, packet.posZ);
            entity.setPositionAndRotation((double)packet.posX / 32.0D, (double)packet.posY / 32.0D, (double)packet.posZ / 32.0D, (float)(packet.yaw * 360) / 256.0F, (float)(packet.pitch * 360) / 256.0F);

            if (packet.hasVelocity > 0)
            {
                entity.setVelocity((double)packet.velocityX / 8000.0D, (double)packet.velocityY / 8000.0D, (double)packet.velocityZ / 8000.0D);
            }

            // A hanging entity is hung on the block it came in and by the facing in its data.
            if (entity instanceof HangingEntity)
            {
                HangingEntity hanging = (HangingEntity)entity;
                hanging.offsetX = packet.posX >> 5;
                hanging.offsetY = packet.posY >> 5;
                hanging.canConnectZ = packet.posZ >> 5;
                hanging.setRotation(packet.hasVelocity);
            }

            // A falling block is of the block and metadata in its data.
            if (entity instanceof BouncingBlob)
            {
                ((BouncingBlob)entity).block = Block.getById(packet.hasVelocity & 65535);
                ((BouncingBlob)entity).bounceData = packet.hasVelocity >> 16;
            }

            // A fishing float is tied to its angler, and an arrow knows its shooter, whose id plus 1 came in its data.
            Entity owner = this.getEntity(packet.hasVelocity - 1);

            if (entity instanceof FishingHook && owner instanceof AbstractPlayer)
            {
                ((FishingHook)entity).angler = (AbstractPlayer)owner;
                ((FishingHook)entity).angler.fishEntity = (FishingHook)entity;
            }

            if (entity instanceof EntityArrow)
            {
                ((EntityArrow)entity).angler = owner;
            }

            this.clientWorld.putEntityById(packet.entityId, entity);
        }
    }

    /** A living entity comes into view: built by its registry type, with its motion and watched data. */
    @Override
    public void visit(MobSpawnPacket packet)
    {
        if (this.clientWorld == null)
        {
            return;
        }

        Entity entity = EntityRegistry.createEntityById(packet.type, this.clientWorld);

        if (entity != null)
        {
            setServerPos(entity, packet.posX, packet.posY, packet.posZ);
            entity.setPositionAndRotation((double)packet.posX / 32.0D, (double)packet.posY / 32.0D, (double)packet.posZ / 32.0D, (float)(packet.yaw * 360) / 256.0F, (float)(packet.pitch * 360) / 256.0F);
            entity.setRotationYawHead((float)(packet.headYaw * 360) / 256.0F);
            entity.setVelocity((double)packet.velocityX / 8000.0D, (double)packet.velocityY / 8000.0D, (double)packet.velocityZ / 8000.0D);

            if (packet.entries != null)
            {
                entity.dataWatcher.updateAll(packet.entries);
            }

            // Its parts take the server's ids: the ones after the entity's, as its constructor
            // numbered them.
            Entity[] parts = entity.getParts();

            for (int i = 0; parts != null && i < parts.length; ++i)
            {
                parts[i].entityId += packet.entityId - entity.entityId;
            }

            this.clientWorld.putEntityById(packet.entityId, entity);
        }
    }

    /** An entity's full place and facing. */
    @Override
    public void visit(TeleportEntityPacket packet)
    {
        Entity entity = this.getEntity(packet.entityId);

        if (entity != null)
        {
            setServerPos(entity, packet.posX, packet.posY, packet.posZ);
            entity.setPositionAndRotation2((double)packet.posX / 32.0D, (double)packet.posY / 32.0D, (double)packet.posZ / 32.0D, (float)(packet.yaw * 360) / 256.0F, (float)(packet.pitch * 360) / 256.0F, 3);
        }
    }

    /** What a living entity holds or wears in one slot. */
    @Override
    public void visit(EquipmentPacket packet)
    {
        Entity entity = this.getEntity(packet.entityId);

        if (entity instanceof LivingEntity)
        {
            ((LivingEntity)entity).setEquipmentAt(packet.slot, packet.stack);
        }
    }

    @Override
    public void visit(DataPacket packet)
    {
        if (this.clientWorld != null)
        {
            this.clientWorld.putEntityById(packet.id, new PaintingEntity(this.clientWorld, packet.x, packet.y, packet.z, packet.level, packet.name));
        }
    }

    /** An experience orb comes into view; flags carries its value. */
    @Override
    public void visit(EntityPositionPacket packet)
    {
        if (this.clientWorld != null)
        {
            XpOrbEntity orb = new XpOrbEntity(this.clientWorld, (double)packet.x / 32.0D, (double)packet.y / 32.0D, (double)packet.z / 32.0D, packet.flags);
            setServerPos(orb, packet.x, packet.y, packet.z);
            orb.rotationYaw = 0.0F;
            orb.rotationPitch = 0.0F;
            this.clientWorld.putEntityById(packet.entityId, orb);
        }
    }

    /** A lightning bolt strikes in view (kind 1): it joins the world's weather effects for its short life. */
    @Override
    public void visit(IndexedPacket packet)
    {
        if (this.clientWorld != null && packet.type == 1)
        {
            TimedSpawnEntity bolt = new TimedSpawnEntity(this.clientWorld, (double)packet.x / 32.0D, (double)packet.y / 32.0D, (double)packet.z / 32.0D);
            bolt.entityId = packet.entityId;
            this.clientWorld.addWeatherEffect(bolt);
        }
    }

    /** Velocities come in steps of 1/8000 of a block a tick. */
    @Override
    public void visit(VelocityPacket packet)
    {
        Entity entity = this.getEntity(packet.entityId);

        if (entity != null)
        {
            entity.setVelocity((double)packet.velocityX / 8000.0D, (double)packet.velocityY / 8000.0D, (double)packet.velocityZ / 8000.0D);
        }
    }

    @Override
    public void visit(IntArrayTag packet)
    {
        if (this.clientWorld != null)
        {
            for (int i = 0; i < packet.data.length; ++i)
            {
                this.clientWorld.removeEntityById(packet.data[i]);
            }
        }
    }

    @Override
    public void visit(ThreeByteTag packet)
    {
        this.moveEntity(packet, true);
    }

    @Override
    public void visit(DualBytePacket packet)
    {
        this.moveEntity(packet, false);
    }

    @Override
    public void visit(ExtendedByteTag packet)
    {
        this.moveEntity(packet, true);
    }

    /** The way an entity's head faces, in 256 steps a turn. */
    @Override
    public void visit(ChunkIndexEntry packet)
    {
        Entity entity = this.getEntity(packet.entityId);

        if (entity != null)
        {
            entity.setRotationYawHead((float)(packet.slot * 360) / 256.0F);
        }
    }

    @Override
    public void visit(EntityStatusPacket packet)
    {
        Entity entity = this.getEntity(packet.entityId);

        if (entity != null)
        {
            entity.handleHealthUpdate(packet.status);
        }
    }

    /** leash 0 seats the entity on the vehicle (none: it gets off); else it ties it to the holder. */
    @Override
    public void visit(AttachEntityPacket packet)
    {
        Entity entity = this.getEntity(packet.entityId);
        Entity vehicle = this.getEntity(packet.vehicleId);

        if (entity == null)
        {
            return;
        }

        if (packet.leash == 0)
        {
            entity.mountEntity(vehicle);
        }
        else if (entity instanceof CreatureEntity)
        {
            if (vehicle != null)
            {
                ((CreatureEntity)entity).setLeashedToEntity(vehicle, false);
            }
            else
            {
                ((CreatureEntity)entity).clearLeashed(false, false);
            }
        }
    }

    /** The entity's watched data. */
    @Override
    public void visit(ChunkSnapshot packet)
    {
        Entity entity = this.getEntity(packet.count);

        if (entity != null && packet.entries != null)
        {
            entity.dataWatcher.updateAll(packet.entries);
        }
    }

    /** An effect on an entity: its id, level and duration. */
    @Override
    public void visit(StackSnapshot packet)
    {
        Entity entity = this.getEntity(packet.count);

        if (entity instanceof LivingEntity)
        {
            ((LivingEntity)entity).addEffect(new ItemSlot(packet.level & 255, packet.durability, packet.variant));
        }
    }

    /** An effect on an entity ends. */
    @Override
    public void visit(SlotUpdatePacket packet)
    {
        Entity entity = this.getEntity(packet.slotIndex);

        if (entity instanceof LivingEntity)
        {
            ((LivingEntity)entity).removeEffect(packet.slotCount);
        }
    }

    /** The player's experience: the bar's share, the total and the level. */
    @Override
    public void visit(CoordinatePacket packet)
    {
        AbstractPlayer player = this.client.player;

        if (player != null)
        {
            player.experience = packet.fallDistance;
            player.experienceTotal = packet.posZ;
            player.experienceLevel = packet.posY;
        }
    }

    /** The entity's attributes: each one's base value and modifiers replace the client's. */
    @Override
    public void visit(PlayerEntryList packet)
    {
        Entity entity = this.getEntity(packet.entityId);

        if (!(entity instanceof LivingEntity))
        {
            return;
        }

        AttributeMap attributes = ((LivingEntity)entity).getAttributeMap();

        for (Iterator iterator = packet.snapshots.iterator(); iterator.hasNext();)
        {
            PendingTask snapshot = (PendingTask)iterator.next();
            PlayerList attribute = attributes.getAttribute(snapshot.label);

            // Attributes the client's entity does not have are left out.
            if (attribute != null)
            {
                attribute.setBaseValue(snapshot.timeout);
                attribute.clear();

                for (Iterator modifiers = snapshot.entries.iterator(); modifiers.hasNext();)
                {
                    attribute.addPlayer((PlayerProfile)modifiers.next());
                }
            }
        }
    }

    @Override
    public void visit(CompressedChunk packet)
    {
        this.loadChunk(packet.chunkX, packet.chunkZ, packet.data, packet.sectionBitmask, packet.addBitmask, packet.hasSkyLight, true);
    }

    /** Several full chunk columns at once. */
    @Override
    public void visit(DeflatedChunks packet)
    {
        for (int i = 0; i < packet.ids.length; ++i)
        {
            this.loadChunk(packet.ids[i], packet.versions[i], packet.blocks[i], packet.modes[i], packet.flags[i], true, false);
        }
    }

    /**
     * Several blocks of one chunk: each entry is a position (local x in bits 12-15, local z in
     * bits 8-11, y in the low byte), then the block id shifted by 4 over the metadata.
     */
    @Override
    public void visit(TileDataPacket packet)
    {
        if (this.clientWorld == null || packet.data == null)
        {
            return;
        }

        int baseX = packet.header.x * 16;
        int baseZ = packet.header.y * 16;

        for (int i = 0; i < packet.length; ++i)
        {
            int position = (packet.data[i * 4] & 255) << 8 | packet.data[i * 4 + 1] & 255;
            int state = (packet.data[i * 4 + 2] & 255) << 8 | packet.data[i * 4 + 3] & 255;
            this.clientWorld.setBlockState(baseX + (position >> 12 & 15), position & 255, baseZ + (position >> 8 & 15), Block.getById(state >> 4 & 4095), state & 15);
        }
    }

    /** One block and its metadata. */
    @Override
    public void visit(TileEntityPacket packet)
    {
        if (this.clientWorld != null)
        {
            this.clientWorld.setBlockState(packet.blockX, packet.blockY, packet.blockZ, packet.entity, packet.action);
        }
    }

    /** A block's numbered event with its parameter. */
    @Override
    public void visit(ChunkDataEntry packet)
    {
        if (this.clientWorld != null)
        {
            this.clientWorld.addBlockEvent(packet.x, packet.y, packet.z, packet.blockData, packet.light, packet.meta);
        }
    }

    /** How far an entity has broken the block at the position. */
    @Override
    public void visit(BlockEntityUpdate packet)
    {
        if (this.clientWorld != null)
        {
            this.clientWorld.destroyBlockInWorldPartially(packet.chunkKey, packet.blockX, packet.blockY, packet.blockZ, packet.faceIndex);
        }
    }

    /** An explosion: the blocks it broke go, and the player is pushed by the given motion. */
    @Override
    public void visit(CompressedPointSet packet)
    {
        if (this.clientWorld == null)
        {
            return;
        }

        Explosion explosion = new Explosion(this.clientWorld, (Entity)null, packet.baseX, packet.baseY, packet.baseZ, packet.scale);
        explosion.affectedBlocks = packet.points;
        explosion.finishExplosion(true);

        if (this.client.player != null)
        {
            this.client.player.motionX += (double)packet.offsetX;
            this.client.player.motionY += (double)packet.offsetY;
            this.client.player.motionZ += (double)packet.offsetZ;
        }
    }

    /** A numbered world event at a position; a global one is heard everywhere. */
    @Override
    public void visit(PropertyPacket packet)
    {
        if (this.clientWorld == null)
        {
            return;
        }

        if (packet.enabled)
        {
            this.clientWorld.broadcastEvent(packet.index, packet.offset, packet.layer, packet.count, packet.flags);
        }
        else
        {
            this.clientWorld.playEvent(packet.index, packet.offset, packet.layer, packet.count, packet.flags);
        }
    }

    /** A sound: its position in eighths of a block, its volume, its pitch times 63. */
    @Override
    public void visit(BoxDefinitionPacket packet)
    {
        if (this.clientWorld != null)
        {
            this.clientWorld.playSound((double)packet.minX / 8.0D, (double)packet.maxY / 8.0D, (double)packet.minZ / 8.0D, packet.name, packet.scale, (float)packet.blockLight / 63.0F, false);
        }
    }

    /** Particles of the named kind, spread about the position and given the speed. */
    @Override
    public void visit(ParamsPacket packet)
    {
        if (this.clientWorld == null)
        {
            return;
        }

        for (int i = 0; i < packet.count; ++i)
        {
            double x = (double)packet.minX + this.random.nextGaussian() * (double)packet.maxX;
            double y = (double)packet.minY + this.random.nextGaussian() * (double)packet.maxY;
            double z = (double)packet.minZ + this.random.nextGaussian() * (double)packet.maxZ;
            this.clientWorld.spawnParticle(packet.label, x, y, z, this.random.nextGaussian() * (double)packet.strength, this.random.nextGaussian() * (double)packet.strength, this.random.nextGaussian() * (double)packet.strength);
        }
    }

    /**
     * A change of the game's state, as the server sends it: 0 the bed was missing and 3 the game
     * mode changed (each said in the chat, TypedWeightedItem.LABELS), 1 and 2 the rain begins and
     * ends, 3 the game mode, 4 the player left the end (the end credits, ChangelogScreen2), 5 the
     * demo (0 its help screen, InfoScreen2; 101 to 103 its hints in the chat, with the keys they
     * name), 6 an arrow hit another player (a sound), 7 the rain's strength and 8 the thunder's.
     */
    @Override
    public void visit(TypedWeightedItem packet)
    {
        if (this.clientWorld == null)
        {
            return;
        }

        AbstractPlayer player = this.client.player;
        GameOptions settings = this.client.settings;

        if (packet.kind >= 0 && packet.kind < TypedWeightedItem.LABELS.length && TypedWeightedItem.LABELS[packet.kind] != null)
        {
            this.client.hud.itemRenderer.addMessage(new FormattedText2(TypedWeightedItem.LABELS[packet.kind]), 0);
        }

        if (packet.kind == 1)
        {
            this.clientWorld.worldInfo.setPaused(true);
            this.clientWorld.setRainStrength(0.0F);
        }
        else if (packet.kind == 2)
        {
            this.clientWorld.worldInfo.setPaused(false);
            this.clientWorld.setRainStrength(1.0F);
        }
        else if (packet.kind == 3)
        {
            // The game mode the server gave the player (ServerPlayer.setGameType).
            this.client.eventRef.setGameType(FacingDirection.fromCode((int)packet.weight));
        }
        else if (packet.kind == 4)
        {
            this.client.setActiveScreen(new ChangelogScreen2());
        }
        else if (packet.kind == 5)
        {
            if (packet.weight == 0.0F)
            {
                this.client.setActiveScreen(new InfoScreen2());
            }
            else if (packet.weight == 101.0F)
            {
                this.client.hud.itemRenderer.addMessage(new FormattedText2(StringTable5.stringTable[668], GameOptions.keyName(settings.forwardKey.id), GameOptions.keyName(settings.leftKey.id), GameOptions.keyName(settings.backKey.id), GameOptions.keyName(settings.rightKey.id)), 0);
            }
            else if (packet.weight == 102.0F)
            {
                this.client.hud.itemRenderer.addMessage(new FormattedText2(StringTable5.stringTable[669], GameOptions.keyName(settings.jumpBinding.id)), 0);
            }
            else if (packet.weight == 103.0F)
            {
                this.client.hud.itemRenderer.addMessage(new FormattedText2(StringTable5.stringTable[670], GameOptions.keyName(settings.inventoryKey.id)), 0);
            }
        }
        else if (packet.kind == 6 && player != null)
        {
            this.clientWorld.playSound(player.posX, player.posY + (double)player.getEyeHeight(), player.posZ, StringTable5.stringTable[671], 0.18F, 0.45F, false);
        }
        else if (packet.kind == 7)
        {
            this.clientWorld.setRainStrength(packet.weight);
        }
        else if (packet.kind == 8)
        {
            this.clientWorld.prevThunderingStrength = packet.weight;
            this.clientWorld.thunderingStrength = packet.weight;
        }
    }

    /**
     * A window opens: the player opens the screen of its type (the types ServerPlayer sends) on
     * a client-side copy of the inventory, and the window takes the server's id.
     */
    @Override
    public void visit(ItemStackPacket packet)
    {
        AbstractPlayer player = this.client.player;

        if (player == null)
        {
            return;
        }

        int x = MathHelper.floorToInt(player.posX);
        int y = MathHelper.floorToInt(player.posY);
        int z = MathHelper.floorToInt(player.posZ);
        String name = packet.visible ? packet.label : null;
        Entity entity = this.getEntity(packet.value);

        switch (packet.kind)
        {
            case 0:
                player.displayChest(new SlotContainer2(packet.label, packet.visible, packet.level));
                break;
            case 1:
                player.displayWorkbench(x, y, z);
                break;
            case 2:
                SignTileEntity furnace = new SignTileEntity();
                furnace.customName = name;
                player.displayFurnace(furnace);
                break;
            case 3:
            case 10:
                DispenserBlockEntity dispenser = packet.kind == 10 ? new NamedOption() : new DispenserBlockEntity();
                dispenser.customName = name;
                player.displayDispenser(dispenser);
                break;
            case 4:
                player.displayEnchantment(x, y, z, name);
                break;
            case 5:
                BrewingStandBlockEntity brewingStand = new BrewingStandBlockEntity();
                brewingStand.customName = name;
                player.displayBrewingStand(brewingStand);
                break;
            case 6:
                player.displayMerchant(new NoOpListener2(player), name);
                break;
            case 7:
                BeaconTileEntity beacon = new BeaconTileEntity();
                beacon.customName = name;
                player.displayBeacon(beacon);
                break;
            case 8:
                player.displayAnvil(x, y, z);
                break;
            case 9:
                HopperBlockEntity hopper = new HopperBlockEntity();
                hopper.customName = name;
                player.displayHopper(hopper);
                break;
            case 11:
                if (entity instanceof HorseEntity)
                {
                    player.displayHorse((HorseEntity)entity, new ConfigOption(packet.label, packet.visible, packet.level));
                }
                break;
        }

        if (player.openContainer != player.inventoryContainer)
        {
            player.openContainer.windowId = packet.category;
        }
    }

    /** The open window closes, with its screen: the player's inventory is its container again. */
    @Override
    public void visitEnd()
    {
        if (this.client.player != null)
        {
            this.client.player.openContainer = this.client.player.inventoryContainer;
        }

        if (this.client.currentScreen instanceof BaseScreen)
        {
            this.client.setActiveScreen((GuiScreenHandler)null);
        }
    }

    /** Every slot of a window. */
    @Override
    public void visit(ChunkSectionPacket packet)
    {
        Container container = this.getContainer(packet.type);

        if (container != null)
        {
            for (int i = 0; i < packet.entries.length; ++i)
            {
                container.putStackInSlot(i, packet.entries[i]);
            }
        }
    }

    /** One slot of a window; window -1 is the stack the cursor holds. */
    @Override
    public void visit(SerializableEntry packet)
    {
        if (this.client.player == null)
        {
            return;
        }

        if (packet.amount == -1)
        {
            this.client.player.inventory.heldStack = packet.item;
        }
        else
        {
            Container container = this.getContainer(packet.amount);

            if (container != null)
            {
                container.putStackInSlot(packet.flags, packet.item);
            }
        }
    }

    /** A window's progress bar: its index and value. */
    @Override
    public void visit(SizedCoordinate packet)
    {
        Container container = this.getContainer(packet.typeId);

        if (container != null)
        {
            container.updateProgressBar(packet.x, packet.y);
        }
    }

    @Override
    public void visit(SignUpdatePacket packet)
    {
        BlockEntity tile = this.clientWorld == null ? null : this.clientWorld.getTileEntity(packet.posX, packet.posY, packet.posZ);

        if (tile instanceof SignTextBlockEntity)
        {
            ((SignTextBlockEntity)tile).frameNames = packet.lines;
        }
    }

    /** The saved data of the block entity at the position. */
    @Override
    public void visit(EntityUpdatePacket packet)
    {
        BlockEntity tile = this.clientWorld == null ? null : this.clientWorld.getTileEntity(packet.entityId, packet.flags, packet.metadata);

        if (tile != null && packet.dataWatcher != null)
        {
            tile.readFromNbt(packet.dataWatcher);
        }
    }

    /** A map's update: the client's copy of the map, made at its first update, takes it. */
    @Override
    public void visit(MapDataPacket packet)
    {
        String name = StringTable4.strings[579] + packet.mapId;
        MapState state = (MapState)this.clientWorld.loadSavedData(MapState.class, name);

        if (state == null)
        {
            this.clientWorld.loadMapState(name, state = new MapState(name));
        }

        state.readUpdate(packet.data);
    }

    @Override
    public void visit(SignEditorPacket packet)
    {
        BlockEntity tile = this.clientWorld == null ? null : this.clientWorld.getTileEntity(packet.x, packet.y, packet.z);

        // The server opens the editor as it places the sign, before the new block reaches this
        // world: the text is typed into a sign of its own at that place.
        if (tile == null && this.clientWorld != null)
        {
            tile = new SignTextBlockEntity();
            tile.world = this.clientWorld;
            tile.x = packet.x;
            tile.y = packet.y;
            tile.z = packet.z;
        }

        if (tile != null && this.client.player != null)
        {
            this.client.player.openSignEditor(tile);
        }
    }

    /**
     * The player's statistics, as the server counts them: they go into the client player's
     * statistics, and an open statistics or achievements screen is told they came.
     */
    @Override
    public void visit(KeyIntMap packet)
    {
        for (Object o : packet.entries.entrySet())
        {
            Map.Entry entry = (Map.Entry)o;
            this.client.player.stats.setCount(this.client.player, (RegistryEntry3)entry.getKey(), ((Integer)entry.getValue()).intValue());
        }

        if (this.client.currentScreen instanceof HelpTexts)
        {
            ((HelpTexts)this.client.currentScreen).display();
        }
    }

    /** An entry of the tab list: a player listed or updated with its ping, or taken off. */
    @Override
    public void visit(ServerEntryPacket packet)
    {
        ResourceKey entry = null;

        for (Object listed : this.players)
        {
            if (((ResourceKey)listed).name.equals(packet.name))
            {
                entry = (ResourceKey)listed;
            }
        }

        if (!packet.enabled)
        {
            this.players.remove(entry);
        }
        else
        {
            if (entry == null)
            {
                entry = new ResourceKey(packet.name);
                this.players.add(entry);
            }

            entry.sortIndex = packet.level;
        }
    }

    /** The player's abilities. */
    @Override
    public void visit(FlagsPacket packet)
    {
        AbstractPlayer player = this.client.player;

        if (player != null)
        {
            player.abilities.invulnerable = packet.enabled;
            player.abilities.flying = packet.locked;
            player.abilities.allowFlying = packet.selected;
            player.abilities.creativeMode = packet.hidden;
            player.abilities.flySpeed = packet.weight;
            player.abilities.walkSpeed = packet.bias;
        }
    }

    /** Completions of the chat line; the chat screen takes none from the server. */
    @Override
    public void visit(StringArrayTag packet)
    {
    }

    // The scoreboard packets: the client's world has no scoreboard class to apply them to.
    @Override
    public void visit(NamedPacket packet)
    {
    }

    @Override
    public void visit(MapDecorationTag packet)
    {
    }

    @Override
    public void visit(SlotTag packet)
    {
    }

    @Override
    public void visit(PackedStringList packet)
    {
    }

    /**
     * Data on a named channel: the client listens only for the trades of the villager window open
     * on the trade screen (what ServerPlayer.displayMerchant writes after the window opens).
     */
    @Override
    public void visit(NamedByteArrayTag packet)
    {
        if (!StringPool.VALUES[673].equals(packet.name) || !(this.client.currentScreen instanceof ButtonTextures))
        {
            return;
        }

        PacketBuffer buffer = new PacketBuffer(Unpooled.wrappedBuffer(packet.data));

        if (buffer.readInt() == this.client.player.openContainer.windowId)
        {
            StateListener trades = new StateListener();

            for (int i = buffer.readByte() & 255; i > 0; --i)
            {
                RangedSetting trade = new RangedSetting(buffer.readItemStack(), buffer.readItemStack());

                if (buffer.readBoolean())
                {
                    trade.innerBound = buffer.readItemStack();
                }

                if (buffer.readBoolean())
                {
                    trade.count = trade.limit;
                }

                trades.add(trade);
            }

            ((ButtonTextures)this.client.currentScreen).playerInventory.setTransferResult(trades);
        }
    }

    /** The server ends the connection with its reason. */
    @Override
    public void visit(DisconnectPacket packet)
    {
        this.delegate.closeChannel(packet.reason);
    }
}
