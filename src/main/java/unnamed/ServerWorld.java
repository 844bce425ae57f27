/*
 * Keeps a client-side world in step with the network: entities are registered under server ids,
 * chunk columns are loaded or dropped on request, and sounds and particles go to the game client.
 * Entities whose add fails, or that are removed while alive, wait in pendingEntities, and
 * updateEntities retries up to ten of them per tick. tickChunks shows random display effects
 * around up to ten active chunks per call, rotating through them with activeChunkSet2.
 * knownEntities, pendingEntities and entityById are shared by the add, remove and id methods, so
 * each change must keep all three in step.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public final class ServerWorld extends World {
    private ChunkManager2 chunkProvider4;
    private PacketHandler2 saveData;
    private GameClient worldCore;
    public boolean effectsEnabled;
    /** Set while the held-item renderer draws (GlintItemRenderer.renderWithPartialTicks). */
    public boolean renderingItem;
    /**
     * Maps server ids to entities; putEntityById fills it and removeEntityById empties it, while
     * the client's own renderer entity is answered separately in getEntityById.
     */
    private EntityIdMap entityById = new EntityIdMap();
    /**
     * Every entity added through this world, whether or not the add succeeded; notifyEntityRemoved
     * uses it to tell a live entity to re-add from one to forget.
     */
    private Set knownEntities = new HashSet<>();
    private Set pendingEntities;
    /**
     * Active chunks already visited in the current tickChunks round.
     */
    private Set activeChunkSet2;
    private DataWatcher dataWatcher;

    @Override
    public final void tickChunks() {
        super.tickChunks();
        // Visited chunks that stopped being active are dropped; once all active chunks were
        // visited the set is cleared for a new round, so 30 active chunks take three calls and the
        // fourth starts over.
        this.activeChunkSet2.retainAll(this.activeChunkSet);
        if (this.activeChunkSet2.size() == this.activeChunkSet.size()) {
            this.activeChunkSet2.clear();
        }

        int count = 0;

        for (IntPair2 chunkPos : (Set<IntPair2>) this.activeChunkSet) {
            if (!this.activeChunkSet2.contains(chunkPos)) {
                // Chunk coordinates times 16 give the chunk's corner in block coordinates, so
                // chunk (3, -2) becomes block (48, -32).
                int blockX = chunkPos.x * 16;
                int blockZ = chunkPos.y * 16;
                this.profiler.startSection(LangKeys.stringTable[906]);
                this.randomTickArea(blockX, pickRandomTickY(chunkPos.x, chunkPos.y), blockZ);
                this.profiler.endSection();
                this.activeChunkSet2.add(chunkPos);
                ++count;
                // At most ten chunks per call.
                if (count >= 10) {
                    return;
                }
            }
        }
    }

    @Override
    public final boolean addEntity(Entity entity) {
        boolean added = super.addEntity(entity);
        // Recorded as known even when the add fails; the failed entity is then queued for retry in
        // updateEntities.
        this.knownEntities.add(entity);
        if (!added) {
            this.pendingEntities.add(entity);
        } else if (entity instanceof EntityBoat) {
            this.worldCore.blockPos.add(new MovementTask((EntityBoat)entity));
        }
        return added;
    }

    @Override
    public final int getMaxLightLevel() {
        return this.worldCore.settings.renderDistance;
    }

    public final void putEntityById(int id, Entity entity) {
        Entity existing;
        // Only one entity may hold an id, so an older holder is removed first.
        if ((existing = this.getEntityById(id)) != null) {
            this.removeEntity(existing);
        }
        this.knownEntities.add(entity);
        entity.entityId = id;
        // pendingEntities is a set, so an entity that addEntity has already queued is not queued
        // twice.
        if (!this.addEntity(entity)) {
            this.pendingEntities.add(entity);
        }
        // The id is mapped even when the add was deferred, so getEntityById finds the entity
        // before it joins the world.
        this.entityById.put(id, entity);
        MobTextureLoader.applyToEntity(entity, this);
    }

    @Override
    public final int getLightValue(int x, int y, int z, int fronti) {
        int ret = super.getLightValue(x, y, z, fronti);
        // Light is adjusted only with fast render on: by LightEngine.applyLevel around currentOp
        // when effectsEnabled, and through computeBrightness for each non-air block.
        if (Config2.isFastRenderEnabled()) {
            if (effectsEnabled) {
                ret = LightEngine.applyLevel(this.worldCore.currentOp, ret);
            }

            if (!this.getBlockState(x, y, z).isAir()) {
                ret = LightEngine.computeBrightness(x, y, z, ret);
            }
        }

        return ret;
    }

    @Override
    public final void playSound(double x, double y, double z, String name, float volume, float pitch, boolean distanceDelay) {
        double distSq = this.worldCore.currentOp.distanceSq(x, y, z);
        Particle3 sound = new Particle3(new ResourceLocation(name), volume, pitch, (float)x, (float)y, (float)z);
        // 100 is ten blocks squared; a sound 40 blocks away gets a delay of 1.0, which becomes 20
        // ticks past currentTick.
        if (distanceDelay && distSq > 100.0D) {
            // distant sounds are queued with a delay proportional to their distance
            double delay = Math.sqrt(distSq) / 40.0D;
            this.worldCore.blockPos.soundEngine.retainUntil.put(sound, this.worldCore.blockPos.soundEngine.currentTick + (int)(delay * 20.0D));
        } else {
            this.worldCore.blockPos.add(sound);
        }

    }

    @Override
    public final void setupWorld() {
        Launcher inst = Launcher.getInstance();
        inst.registerHandlers(new Settings());
        this.saveData.delegate.closeChannel(new NamedNode(LangKeys.stringTable[1014]));
    }

    @Override
    public final void updateEntities() {
        super.updateEntities();
        // Total time always advances; day time advances only when the entry under ConstantKeys key
        // 56 reads true, which setWorldTime sets.
        this.setWorldTime2(this.worldInfo.getTotalTime() + 1L);
        if (this.worldInfo.getListenerSet().getBoolean(ConstantKeys.stringTable[56])) {
            this.setWorldTime(this.worldInfo.getWorldTime() + 1L);
        }

        this.profiler.startSection(LangKeys.stringTable[1012]);

        // The entity leaves the set before its add, so a failed add queues it again for a later
        // tick; ones already in pendingUpdates are just dropped from the queue.
        for(int i = 0; i < 10 && !this.pendingEntities.isEmpty(); ++i) {
            Entity entity = (Entity)this.pendingEntities.iterator().next();
            this.pendingEntities.remove(entity);
            if (!this.pendingUpdates.contains(entity)) {
                this.addEntity(entity);
            }
        }

        this.profiler.switchSection(LangKeys.stringTable[603]);
        PacketHandler2 handler = this.saveData;
        this.profiler.switchSection(LangKeys.stringTable[1013]);
        this.chunkProvider4.isVisible();
        this.profiler.switchSection(ModeStrings.strings[249]);
        this.tickChunks();

        this.profiler.endSection();
    }

    /**
     * With forced, the column is dropped and fetched again, then the entities sitting in it are
     * re-homed; without it, the column is dropped and its block range redrawn.
     */
    public final void setChunkForced(int x, int z, boolean forced) {
        if (forced) {
            this.chunkProvider4.dropChunk(x, z);
            this.chunkProvider4.getElementAt(x, z);
            // An entity left here while the column was gone went into the shared empty chunk: now into the new one.
            for (Entity entity : (List<Entity>) this.pendingUpdates) {
                // Both the stored chunk and the position must match; posX -0.5 floors to chunk -1,
                // not 0.
                if (entity.chunkX == x && entity.chunkZ == z && MathHelper.floorDouble(entity.posX / 16.0D) == x && MathHelper.floorDouble(entity.posZ / 16.0D) == z) {
                    this.getChunk(x, z).addEntity(entity);
                }
            }
        } else {
            this.chunkProvider4.dropChunk(x, z);
        }

        if (!forced) {
            // The full column in block coordinates: for x = 2 that is blocks 32 to 47, heights 0
            // to 256.
            this.notifyBlocksChanged(x << 4, 0, z << 4, (x << 4) + 15, 256, (z << 4) + 15);
        }

    }

    @Override
    public final void notifyEntityRemoved(Entity entity) {
        super.notifyEntityRemoved(entity);
        boolean crash = false;
        // A dead known entity is forgotten; one that is still alive leaves the entity list and is
        // queued to be added back.
        if (this.knownEntities.contains(entity)) {
            if (entity.isAlive()) {
                this.entities.remove(entity); // a player: the add appends it to the player list again
                this.pendingEntities.add(entity);
                crash = true;
            } else {
                this.knownEntities.remove(entity);
            }
        }

        MobTextureLoader.applyToEntity(entity, this);
    }

    @Override
    public final Entity getEntityById(int fronti) {
        // The client's renderer entity is never stored in entityById, so its id is checked first.
        return fronti == this.worldCore.renderer.entityId ? this.worldCore.renderer : (Entity)this.entityById.get(fronti);
    }

    @Override
    public final void spawnEntityInWorld(Entity entity) {
        super.spawnEntityInWorld(entity);
        // Once spawned, an entity no longer needs a retry.
        this.pendingEntities.remove(entity);
    }

    public final void randomTickArea(int big2, int small1, int big1) {
        Random random = new Random();

        // 1000 samples; each coordinate offset is the difference of two nextInt(16) draws, so it
        // ranges from -15 to 15 and clusters near the center.
        for(int i = 0; i < 1000; ++i) {
            int x = big2 + this.rand.nextInt(16) - this.rand.nextInt(16);
            int y = small1 + this.rand.nextInt(16) - this.rand.nextInt(16);
            int z = big1 + this.rand.nextInt(16) - this.rand.nextInt(16);
            Block block = this.getBlockState(x, y, z);

            if (block.mapColor == Block2.StateBase) {
                // nextInt(8) gives 0 to 7, so at y = 3 the chance is 4 in 8 and at y of 7 or more
                // it is zero.
                if (this.rand.nextInt(8) > y && this.provider.usesCustomGenerator()) {
                    this.spawnParticle(ErrorStrings.stringTable[953], (double) ((float) x + this.rand.nextFloat()), (double) ((float) y + this.rand.nextFloat()), (double) ((float) z + this.rand.nextFloat()), 0.0D, 0.0D, 0.0D);
                }
            } else {
                block.randomDisplayTick(this, x, y, z, random);
            }
        }
    }

    @Override
    public final DebugTrace addWorldCrashInfo(CrashReport report) {
        // The four entries are recorded by runAndRecord from suppliers: sizes and contents of the
        // known and pending sets, the renderer's name, and one of two strings by whether
        // frameHandler is null.
        DebugTrace category = super.addWorldCrashInfo(report);
        category.runAndRecord(LangKeys.stringTable[1015], () -> {
            return knownEntities.size() + ModeStrings.strings[333] + knownEntities.toString();
        });
        category.runAndRecord(LangKeys.stringTable[1016], () -> {
            return pendingEntities.size() + ModeStrings.strings[333] + pendingEntities.toString();
        });
        category.runAndRecord(LangKeys.stringTable[1017], () -> {
            return this.worldCore.renderer.getName();
        });
        category.runAndRecord(LangKeys.stringTable[1018], () -> {
            return this.worldCore.frameHandler == null ? LangKeys.stringTable[1019] : LangKeys.stringTable[1020];
        });
        return category;
    }

    @Override
    public final void setWorldTime(long time) {
        // A negative time stores its magnitude and sets the key 56 entry to one string, a
        // non-negative time to another; updateEntities reads that entry as a boolean.
        if (time < 0L) {
            time = -time;
            this.worldInfo.getListenerSet().setValue(ConstantKeys.stringTable[56], StringTable2.stringTable[131]);
        } else {
            this.worldInfo.getListenerSet().setValue(ConstantKeys.stringTable[56], StringTable2.stringTable[130]);
        }
        super.setWorldTime(time);
    }

    @Override
    public final ChunkManager createChunkProvider() {
        // Kept so setChunkForced and updateEntities can reach the chunk manager directly.
        this.chunkProvider4 = new ChunkManager2(this);
        return this.chunkProvider4;
    }

    public final boolean setBlockState(int x, int y, int z, Block tileEntity, int meta) {
        // Always forwards flag value 3.
        return super.setBlockState(x, y, z, tileEntity, meta, 3);
    }

    @Override
    public final void tickWeather() {
        super.tickWeather();
    }

    @Override
    public final void spawnParticle(double x, double y, double z, double motionX, double motionY, double motionZ, NbtCompound tag) {
        // Every particle becomes a MagicCircleEffect in the client's chunkMap.
        this.worldCore.chunkMap.add(new MagicCircleEffect(this, x, y, z, motionX, motionY, motionZ, this.worldCore.chunkMap, tag));
    }

    public ServerWorld(PacketHandler2 packetHandler, EntityRecord saveData, int dimension, Difficulty difficulty, Profiler profiler) {
        super(new NullFileSource(), LangKeys.stringTable[1011], WorldProvider.createForDimension(dimension), saveData, profiler);
        // pendingEntities and activeChunkSet2 are created here; addEntity, tickChunks and
        // updateEntities use them.
        this.pendingEntities = new HashSet<>();
        // The client's copy of the scoreboard, filled from the server's team and objective packets.
        this.scoreboard = new HandlerRegistry2();
        this.worldCore = GameClient.getInstance();
        this.activeChunkSet2 = new HashSet<>();
        this.effectsEnabled = false;
        this.saveData = packetHandler;
        this.difficulty = difficulty;
        this.perWorldData = packetHandler.pendingState;
        this.isClientSide = true;
        if (DepthFlags.debugSettings.isAvailable()) {
            DepthFlags.register(this, DepthFlags.debugSettings);
        }

        // The spawn point is fixed at (8, 64, 8).
        this.setSpawnLocation(8, 64, 8);
        DepthFlags.bind(DepthFlags.worldKey, this);
    }

    @Override
    public final void removeEntity(Entity entity) {
        super.removeEntity(entity);
        this.knownEntities.remove(entity);
    }

    public final Entity removeEntityById(int id) {
        Entity entity;
        // An id with no entity returns null and changes nothing; otherwise the entity leaves the
        // id map, the known set and the world.
        if ((entity = (Entity)this.entityById.remove(id)) != null) {
            this.knownEntities.remove(entity);
            this.removeEntity(entity);
            // Out of its chunk at once: one of the same id (so equal) may be spawned before the next tick.
            this.removePlayerEntityDangerously(entity);
        }

        return entity;
    }
}
