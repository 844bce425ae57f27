package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * A world of the integrated server: it loads and saves its chunks through the chunk provider,
 * keeps the scheduled block updates, tracks the entities for the players and ticks the active
 * chunks.
 */
public class ServerLevel extends World
{
    public final ClientCacheWorker server;
    public EntityTracker2 entityTracker;
    public final ChunkManager3 playerManager;
    /** Places entities that arrive through a portal. */
    public final Teleporter teleporter;
    /** The chunk provider that loads, generates and saves the chunks. */
    public ChunkLightEngine chunkGrid;
    /** Set while saving is turned off. */
    public boolean healthBarSetting;
    private Set pendingTickSet = new HashSet();
    private TreeSet pendingTickQueue = new TreeSet();
    private boolean allPlayersSleeping;
    private int updateEntityTick;
    private EntityIdMap entityIdMap = new EntityIdMap();
    private List pendingTicksThisTick = new ArrayList();

    public ServerLevel(ClientCacheWorker server, ImageCache saveHandler, String name, int dimension, EntityRecord settings, Profiler profiler)
    {
        super(saveHandler, name, settings, WorldProvider.createForDimension(dimension), profiler);
        this.server = server;
        // The server's scoreboard, whose teams and objectives PlayerList2 sends to each joining player.
        this.scoreboard = new TrackingContainer(server);
        this.entityTracker = new EntityTracker2(this);
        this.playerManager = new ChunkManager3(this);
        this.teleporter = new Teleporter(this);
        // The villages are saved data: taken from the save where it holds them, else started empty.
        this.villages = (PathNetwork)this.perWorldData.load(PathNetwork.class, StringTable5.stringTable[474]);

        if (this.villages == null)
        {
            this.villages = new PathNetwork(this);
            this.perWorldData.register(StringTable5.stringTable[474], this.villages);
        }
        else
        {
            this.villages.setWorld(this);
        }

        if (this.newWorldSettings != null && this.provider.canRespawn())
        {
            this.createSpawnPosition(this.newWorldSettings);
        }
    }

    /** Sends the entity's status byte to the players that see it, and to the entity if it is one. */
    @Override
    public void setEntityState(Entity entity, byte state)
    {
        this.entityTracker.sendToTrackingAndSelf(entity, new EntityStatusPacket(entity, state));
    }

    /** The settings of a world made new; World's constructor sets it, before this level's own parts exist. */
    private EntityRecord newWorldSettings;

    @Override
    protected void initialize(EntityRecord settings)
    {
        super.initialize(settings);
        this.newWorldSettings = settings;
    }

    /**
     * Spawn of a new world: a column of a spawn biome near the origin, moved at random until the
     * provider takes its top block, with the bonus chest beside it where the settings ask for one.
     */
    private void createSpawnPosition(EntityRecord settings)
    {
        Random random = new Random(this.getSeed());
        BiomeArea area = this.provider.skyRenderer;
        BlockPos4 found = area.findSpawnLocation(0, 0, 256, area.biomes, random);
        int x = found == null ? 0 : found.posX;
        int z = found == null ? 0 : found.posZ;

        for (int tries = 0; tries < 1000 && !this.provider.isTopBlockAt(x, z); ++tries)
        {
            x += random.nextInt(64) - random.nextInt(64);
            z += random.nextInt(64) - random.nextInt(64);
        }

        this.setSpawnLocation(x, 64, z);

        if (settings.dirty)
        {
            new BonusChestFeature(BONUS_ITEMS, 10).generate(this, random, x, this.getTopSolidOrLiquidBlock(x, z), z);
        }
    }

    private static final WeightedItemStack[] BONUS_ITEMS = {new WeightedItemStack(SymbolRegistry.stick, 0, 1, 3, 10), new WeightedItemStack(SymbolRegistry.woodenAxe, 0, 1, 1, 3), new WeightedItemStack(SymbolRegistry.stoneAxe, 0, 1, 1, 1), new WeightedItemStack(SymbolRegistry.woodenPickaxe, 0, 1, 1, 3), new WeightedItemStack(SymbolRegistry.stonePickaxe, 0, 1, 1, 1), new WeightedItemStack(SymbolRegistry.apple, 0, 2, 3, 5), new WeightedItemStack(SymbolRegistry.bread, 0, 2, 3, 3)};

    /**
     * The weather's strengths, as they change, go to the players of this dimension (7 the rain's,
     * 8 the thunder's, as the join sends them), whose worlds take them only from these packets.
     */
    @Override
    public void tickWeather()
    {
        super.tickWeather();

        if (this.prevRainingStrength != this.rainingStrength)
        {
            this.server.profileCache.sendPacketToDimension(new TypedWeightedItem(7, this.rainingStrength), this.provider.dimensionId);
        }

        if (this.prevThunderingStrength != this.thunderingStrength)
        {
            this.server.profileCache.sendPacketToDimension(new TypedWeightedItem(8, this.thunderingStrength), this.provider.dimensionId);
        }
    }

    /** A bolt that strikes is sent to the players of this dimension within 512 blocks. */
    @Override
    public boolean addWeatherEffect(Entity entity)
    {
        this.server.profileCache.sendToNearbyPlayers(entity.posX, entity.posY, entity.posZ, 512.0D, this.provider.dimensionId, new IndexedPacket(entity));
        return super.addWeatherEffect(entity);
    }

    /** One tick of the world: weather, sleeping, unloading, the clock, block updates and chunks. */
    @Override
    public void updateEntities()
    {
        super.updateEntities();

        if (this.worldInfo.isHardcore() && this.difficulty.ordinal() < 3)
        {
            this.difficulty = Difficulty.values()[3];
        }

        this.spawnMobs();

        if (this.areAllPlayersAsleep())
        {
            long time = this.worldInfo.getFlags() + 24000L;
            this.setWorldTime(time - time % 24000L);
            this.wakeAllPlayers();
        }

        this.chunkGrid.isVisible();
        int dimming = this.calculateSkylightSubtracted(1.0F);

        if (dimming != this.skylightSubtracted)
        {
            this.skylightSubtracted = dimming;
        }

        this.setWorldTime2(this.worldInfo.getFrameDuration() + 1L);
        // The time of day runs on only under the daylight-cycle game rule.
        if (this.worldInfo.getRules().getBoolean(StringTable5.stringTable[56]))
        {
            this.setWorldTime(this.worldInfo.getFlags() + 1L);
        }
        this.tickUpdates(false);
        this.tickChunks();
        this.villages.update();
        this.playerManager.updateWatchers();
    }

    /** Per kind of ElementKind: what counts towards its cap, and the cap per 289 active chunks. */
    private static final Class[] KIND_CLASSES = {WorldAccess.class, AnimalEntity.class, AbstractPassive.class, AbstractBreathingEntity.class};
    private static final int[] KIND_CAPS = {70, 10, 15, 5};

    /**
     * Natural spawning, under the mob-spawning rule: monsters where hostile mobs are allowed, the
     * others where peaceful ones are, animals only every 400 ticks. While a kind is under its cap,
     * each active chunk tries one group from the chunk provider's list at a random block, spread a
     * few blocks at a time, away from players and the spawn, up to the mob's own per-chunk count.
     */
    private void spawnMobs()
    {
        if (this.activeChunkSet.isEmpty() || !this.worldInfo.getRules().getBoolean(LocalizedStrings.strings[338]))
        {
            return;
        }

        BlockPos spawn = this.getSpawnPoint();

        for (ElementKind kind : ElementKind.values())
        {
            int k = kind.ordinal();
            int count = 0;

            for (Object entity : this.pendingUpdates)
            {
                count += KIND_CLASSES[k].isInstance(entity) ? 1 : 0;
            }

            if ((k == 0 ? !this.spawnHostileMobs : !this.spawnPeacefulMobs) || (k == 1 && this.worldInfo.getTotalTime() % 400L != 0L) || count > KIND_CAPS[k] * this.activeChunkSet.size() / 289)
            {
                continue;
            }

            for (Object o : this.activeChunkSet)
            {
                IntPair2 pos = (IntPair2)o;
                int x = pos.x * 16 + this.rand.nextInt(16);
                int z = pos.y * 16 + this.rand.nextInt(16);
                int y = this.rand.nextInt(this.getChunk(pos.x, pos.y).getTopFilledSegment() + 16);
                TypedIndex group = null;

                for (int i = 0, spawned = 0; i < 4 && !this.getBlockState(x, y, z).isNormalCube(); ++i)
                {
                    x += this.rand.nextInt(6) - this.rand.nextInt(6);
                    z += this.rand.nextInt(6) - this.rand.nextInt(6);

                    if (!PathGrid.isValidSpawn(kind, this, x, y, z) || this.getClosestPlayer(x + 0.5D, y, z + 0.5D, 24.0D) != null || (x - spawn.x) * (x - spawn.x) + (z - spawn.z) * (z - spawn.z) < 576)
                    {
                        continue;
                    }

                    List list = group == null ? this.chunkGrid.collectElements(kind, x, y, z) : null;

                    if (group == null && (list == null || list.isEmpty()))
                    {
                        break;
                    }

                    group = group == null ? (TypedIndex)WeightedRandom.selectByWeight(this.rand, list) : group;
                    CreatureEntity mob;

                    try
                    {
                        mob = (CreatureEntity)group.type.getConstructor(World.class).newInstance(this);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        break;
                    }

                    mob.setLocationAndAngles(x + 0.5D, y, z + 0.5D, this.rand.nextFloat() * 360.0F, 0.0F);

                    if (mob.canSpawnHere())
                    {
                        this.spawnEntity(mob);
                        mob.onInitialSpawn(null);

                        if (++spawned >= mob.getMaxSpawnedInChunk())
                        {
                            break;
                        }
                    }
                }
            }
        }
    }

    /** Ticks the entities, unless no player has been here for the last 300 ticks. */
    @Override
    public void tickEntities()
    {
        if (this.entities.isEmpty())
        {
            if (this.updateEntityTick++ >= 1200)
            {
                return;
            }
        }
        else
        {
            this.updateEntityTick = 0;
        }

        super.tickEntities();
    }

    /** Counts the entity ticks without players afresh, as when an entity has just arrived. */
    public void resetUpdateEntityTick()
    {
        this.updateEntityTick = 0;
    }

    /** Gives every active chunk its random block ticks, and lightning and ice and snow. */
    @Override
    public void tickChunks()
    {
        super.tickChunks();
        Iterator iterator = this.activeChunkSet.iterator();

        while (iterator.hasNext())
        {
            IntPair2 pos = (IntPair2)iterator.next();
            int blockX = pos.x * 16;
            int blockZ = pos.y * 16;
            Chunk chunk = this.getChunk(pos.x, pos.y);
            chunk.tick(false);
            int random;
            int x;
            int z;
            int y;

            if (this.rand.nextInt(100000) == 0 && this.isRaining() && this.isThundering())
            {
                this.updateLCG = this.updateLCG * 3 + 1013904223;
                random = this.updateLCG >> 2;
                x = blockX + (random & 15);
                z = blockZ + (random >> 8 & 15);
                y = this.getPrecipitationHeight(x, z);

                if (this.isRainingAt(x, y, z))
                {
                    this.addWeatherEffect(new TimedSpawnEntity(this, (double)x, (double)y, (double)z));
                }
            }

            if (this.rand.nextInt(16) == 0)
            {
                this.updateLCG = this.updateLCG * 3 + 1013904223;
                random = this.updateLCG >> 2;
                x = random & 15;
                z = random >> 8 & 15;
                y = this.getPrecipitationHeight(x + blockX, z + blockZ);

                if (this.canBlockFreeze(x + blockX, y - 1, z + blockZ, true))
                {
                    this.setBlock(x + blockX, y - 1, z + blockZ, Blocks.ice);
                }

                if (this.isRaining() && this.canSnowAt(x + blockX, y, z + blockZ, true))
                {
                    this.setBlock(x + blockX, y, z + blockZ, Blocks.snowLayer);
                }
            }

            ChunkStorage[] storages = chunk.storageArrays;

            for (int i = 0; i < storages.length; ++i)
            {
                ChunkStorage storage = storages[i];

                if (storage != null && !storage.isEmpty())
                {
                    for (int n = 0; n < 3; ++n)
                    {
                        this.updateLCG = this.updateLCG * 3 + 1013904223;
                        random = this.updateLCG >> 2;
                        x = random & 15;
                        z = random >> 8 & 15;
                        y = random >> 16 & 15;
                        Block block = storage.getBlockState(x, y, z);

                        if (block.isBlockContainer)
                        {
                            block.updateTick(this, x + blockX, y + storage.chunkX, z + blockZ, this.rand);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void scheduleBlockUpdate(int x, int y, int z, Block block, int delay)
    {
        this.scheduleBlockUpdateWithPriority(x, y, z, block, delay, 0);
    }

    /**
     * Queues an update of the block after the delay. While world generation places blocks the
     * update runs at once instead.
     */
    public void scheduleBlockUpdateWithPriority(int x, int y, int z, Block block, int delay, int priority)
    {
        ScheduledTick tick = new ScheduledTick(x, y, z, block);
        byte range = 0;

        if (this.allowTickUpdates && block.mapColor != Block2.air)
        {
            if (block.requiresUpdates())
            {
                range = 8;

                if (this.checkChunksExist(tick.posX - range, tick.posY - range, tick.posZ - range, tick.posX + range, tick.posY + range, tick.posZ + range))
                {
                    Block there = this.getBlockState(tick.posX, tick.posY, tick.posZ);

                    if (there.mapColor != Block2.air && there == tick.block)
                    {
                        there.updateTick(this, tick.posX, tick.posY, tick.posZ, this.rand);
                    }
                }

                return;
            }

            delay = 1;
        }

        if (this.checkChunksExist(x - range, y - range, z - range, x + range, y + range, z + range))
        {
            if (block.mapColor != Block2.air)
            {
                tick.setScheduledTime((long)delay + this.worldInfo.getFrameDuration());
                tick.setPriority(priority);
            }

            if (!this.pendingTickSet.contains(tick))
            {
                this.pendingTickSet.add(tick);
                this.pendingTickQueue.add(tick);
            }
        }
    }

    @Override
    public void onLightUpdate(int x, int y, int z, Block block, int delay, int priority)
    {
        this.scheduleBlockUpdateWithPriority(x, y, z, block, delay, priority);
    }

    /** Whether an update of the block at the position is due in this very tick. */
    @Override
    public boolean isBlockedAtSide(int x, int y, int z, Block block)
    {
        ScheduledTick tick = new ScheduledTick(x, y, z, block);
        return this.pendingTicksThisTick.contains(tick);
    }

    /** Runs the block updates that are due, at most 1000; with runAll every one queued. */
    public boolean tickUpdates(boolean runAll)
    {
        int count = this.pendingTickQueue.size();

        if (count != this.pendingTickSet.size())
        {
            throw new IllegalStateException();
        }
        else
        {
            if (count > 1000)
            {
                count = 1000;
            }

            ScheduledTick tick;

            for (int i = 0; i < count; ++i)
            {
                tick = (ScheduledTick)this.pendingTickQueue.first();

                if (!runAll && tick.scheduledTime > this.worldInfo.getFrameDuration())
                {
                    break;
                }

                this.pendingTickQueue.remove(tick);
                this.pendingTickSet.remove(tick);
                this.pendingTicksThisTick.add(tick);
            }

            Iterator iterator = this.pendingTicksThisTick.iterator();

            while (iterator.hasNext())
            {
                tick = (ScheduledTick)iterator.next();
                iterator.remove();
                byte range = 0;

                if (this.checkChunksExist(tick.posX - range, tick.posY - range, tick.posZ - range, tick.posX + range, tick.posY + range, tick.posZ + range))
                {
                    Block block = this.getBlockState(tick.posX, tick.posY, tick.posZ);

                    if (block.mapColor != Block2.air && Block.isEqualOrSameKind(block, tick.block))
                    {
                        block.updateTick(this, tick.posX, tick.posY, tick.posZ, this.rand);
                    }
                }
                else
                {
                    this.scheduleBlockUpdate(tick.posX, tick.posY, tick.posZ, tick.block, 0);
                }
            }

            this.pendingTicksThisTick.clear();
            return !this.pendingTickQueue.isEmpty();
        }
    }

    /** The block updates due inside the chunk, taken off the queue where remove is set. */
    @Override
    public List getPendingTicks(Chunk chunk, boolean remove)
    {
        ArrayList list = null;
        int minX = chunk.xPosition << 4;
        int maxX = minX + 16;
        int minZ = chunk.zPosition << 4;
        int maxZ = minZ + 16;

        for (int pass = 0; pass < 2; ++pass)
        {
            Iterator iterator = pass == 0 ? this.pendingTickQueue.iterator() : this.pendingTicksThisTick.iterator();

            while (iterator.hasNext())
            {
                ScheduledTick tick = (ScheduledTick)iterator.next();

                if (tick.posX >= minX && tick.posX < maxX && tick.posZ >= minZ && tick.posZ < maxZ)
                {
                    if (remove)
                    {
                        this.pendingTickSet.remove(tick);
                        iterator.remove();
                    }

                    if (list == null)
                    {
                        list = new ArrayList();
                    }

                    list.add(tick);
                }
            }
        }

        return list;
    }

    /** Keeps the update of a block loaded with its chunk, due after the delay. */
    @Override
    public void addScheduledTick(int x, int y, int z, Block block, int delay, int priority)
    {
        ScheduledTick tick = new ScheduledTick(x, y, z, block);
        tick.setPriority(priority);

        if (block.mapColor != Block2.air)
        {
            tick.setScheduledTime((long)delay + this.worldInfo.getFrameDuration());
        }

        if (!this.pendingTickSet.contains(tick))
        {
            this.pendingTickSet.add(tick);
            this.pendingTickQueue.add(tick);
        }
    }

    public List getTileEntitiesIn(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        return this.getEntitiesInBox(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** The tile entities whose positions lie in the range, the maxima left out. */
    public List getEntitiesInBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        ArrayList list = new ArrayList();

        for (int i = 0; i < this.entitiesToAdd.size(); ++i)
        {
            BlockEntity tileEntity = (BlockEntity)this.entitiesToAdd.get(i);

            if (tileEntity.x >= minX && tileEntity.y >= minY && tileEntity.z >= minZ && tileEntity.x < maxX && tileEntity.y < maxY && tileEntity.z < maxZ)
            {
                list.add(tileEntity);
            }
        }

        return list;
    }

    @Override
    protected ChunkManager createChunkProvider()
    {
        Listener4 loader = this.saveHandler.loadImage(this.provider);
        this.chunkGrid = new ChunkLightEngine(this, loader, this.provider.createChunkProvider());
        return this.chunkGrid;
    }

    @Override
    public Entity getEntityById(int id)
    {
        return (Entity)this.entityIdMap.get(id);
    }

    @Override
    public void spawnEntityInWorld(Entity entity)
    {
        super.spawnEntityInWorld(entity);
        this.entityIdMap.put(entity.entityId, entity);
        Entity[] parts = entity.getParts();

        for (int i = 0; parts != null && i < parts.length; ++i)
        {
            this.entityIdMap.put(parts[i].entityId, parts[i]);
        }
    }

    @Override
    public void notifyEntityRemoved(Entity entity)
    {
        super.notifyEntityRemoved(entity);
        this.entityIdMap.remove(entity.entityId);
        Entity[] parts = entity.getParts();

        for (int i = 0; parts != null && i < parts.length; ++i)
        {
            this.entityIdMap.remove(parts[i].entityId);
        }
    }

    /** How many chunks around each player are kept active: the server's view distance. */
    @Override
    public int getMaxLightLevel()
    {
        return this.server.profileCache.viewDistance;
    }

    /** Saves the world info and every changed chunk; with all set, every chunk and the rest. */
    public void flushQueue(boolean all, Object progress) throws SetupException
    {
        if (this.chunkGrid.isEmpty())
        {
            this.saveLevel();
            this.chunkGrid.matches(all);
        }
    }

    protected void saveLevel()
    {
        this.prepare();
        // Until the host is saved in this run, the host's data the level was loaded with stays.
        NbtCompound host = this.server.profileCache.getHostPlayerData();
        this.saveHandler.requestImage(this.worldInfo, host != null ? host : this.worldInfo.getPlayerTag());
        // Writes each loaded world data (villages, maps...) changed since the last save.
        for (Object data : this.perWorldData.loadedEntries) {
            if (((MapBase) data).dirty) {
                this.perWorldData.save((MapBase) data);
                ((MapBase) data).dirty = false;
            }
        }
    }

    /** Marks whether every player is in bed, once a player joins, leaves or lies down. */
    @Override
    public void updateAllPlayersSleepingFlag()
    {
        this.allPlayersSleeping = !this.entities.isEmpty();
        Iterator iterator = this.entities.iterator();

        while (iterator.hasNext())
        {
            AbstractPlayer player = (AbstractPlayer)iterator.next();

            if (!player.isPlayerSleeping())
            {
                this.allPlayersSleeping = false;
                break;
            }
        }
    }

    protected void wakeAllPlayers()
    {
        this.allPlayersSleeping = false;
        Iterator iterator = this.entities.iterator();

        while (iterator.hasNext())
        {
            AbstractPlayer player = (AbstractPlayer)iterator.next();

            if (player.isPlayerSleeping())
            {
                player.wakeUpPlayer(false, false, true);
            }
        }

        this.worldInfo.setClipStart(0);
        this.worldInfo.setPaused(false);
        this.worldInfo.setFrameIndex(0);
        this.worldInfo.setVisible(false);
    }

    /** Whether every player has slept long enough for the night to pass. */
    public boolean areAllPlayersAsleep()
    {
        if (this.allPlayersSleeping && !this.isClientSide)
        {
            Iterator iterator = this.entities.iterator();
            AbstractPlayer player;

            do
            {
                if (!iterator.hasNext())
                {
                    return true;
                }

                player = (AbstractPlayer)iterator.next();
            }
            while (player.isPlayerSleeping() && player.sleepTimer >= 100);

            return false;
        }
        else
        {
            return false;
        }
    }
}
