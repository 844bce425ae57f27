package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The world the client and the integrated server play in: blocks, metadata and tile entities by
 * position through the chunk provider, the entities in it, light, weather, time, and the sounds,
 * particles and block changes handed on to its listeners.
 */
public abstract class World implements BlockAccess
{
    /** Set while world generation places blocks, so scheduled ticks run at once. */
    public boolean allowTickUpdates;
    /** Every loaded entity. */
    public List pendingUpdates = new ArrayList();
    /** Entities of unloaded chunks, dropped at the next entity update. */
    public List loadedEntities = new ArrayList();
    /** Every loaded tile entity. */
    public List entitiesToAdd = new ArrayList();
    /** Tile entities added while the tile entities are being ticked. */
    public List activeChunks = new ArrayList();
    /** Tile entities of unloaded chunks, dropped at the next tile entity update. */
    public List unloadQueue = new ArrayList();
    public List entities = new ArrayList();
    public List weatherEffects = new ArrayList();
    public List worldAccesses = new ArrayList();
    /** True while the tile entities are being ticked. */
    public boolean isTicking;
    public int skylightSubtracted;
    /** Linear congruential state used to pick random positions inside chunks. */
    protected int updateLCG = new Random().nextInt();
    public float prevRainingStrength;
    public float rainingStrength;
    public float prevThunderingStrength;
    public float thunderingStrength;
    /** Ticks left of a lightning flash on the sky. */
    public int spawnFlag;
    public Difficulty difficulty;
    public Random rand = new Random();
    /** The same generator as rand. */
    public Random random = this.rand;
    public final WorldProvider provider;
    /** The same provider as provider. */
    public final WorldProvider dimension;
    public ChunkManager chunkProvider;
    public final ImageCache saveHandler;
    public ImageListener worldInfo;
    public PersistentRegistry perWorldData;
    public HandlerRegistry2 scoreboard;
    public boolean isClientSide;
    public Set activeChunkSet = new HashSet();
    private int ambientTickCountdown;
    public boolean spawnHostileMobs;
    public boolean spawnPeacefulMobs;
    private ArrayList collidingBoundingBoxes;
    private final Calendar calendar = Calendar.getInstance();
    public final Profiler profiler;
    /** Scratch list of the blocks a light update walks through, packed as offsets and level. */
    int[] lightUpdateBlockList;

    public World(ImageCache saveHandler, String name, WorldProvider provider, EntityRecord settings, Profiler profiler)
    {
        this.ambientTickCountdown = this.rand.nextInt(12000);
        this.spawnHostileMobs = true;
        this.spawnPeacefulMobs = true;
        this.collidingBoundingBoxes = new ArrayList();
        this.lightUpdateBlockList = new int[32768];
        this.saveHandler = saveHandler;
        this.profiler = profiler;
        this.worldInfo = new ImageListener(settings, name);
        this.provider = provider;
        this.dimension = provider;
        this.perWorldData = new PersistentRegistry(saveHandler);
        provider.setWorld(this);
        this.chunkProvider = this.createChunkProvider();
        this.calculateInitialSkylight();
        this.calculateInitialWeather();
    }

    public World(ImageCache saveHandler, String name, EntityRecord settings, WorldProvider provider, Profiler profiler)
    {
        this.ambientTickCountdown = this.rand.nextInt(12000);
        this.spawnHostileMobs = true;
        this.spawnPeacefulMobs = true;
        this.collidingBoundingBoxes = new ArrayList();
        this.lightUpdateBlockList = new int[32768];
        this.saveHandler = saveHandler;
        this.perWorldData = new PersistentRegistry(saveHandler);
        this.worldInfo = saveHandler.getListener();

        // A save without its info starts a new one from the settings.
        if (this.worldInfo == null)
        {
            this.worldInfo = new ImageListener(settings, name);
        }
        else
        {
            this.worldInfo.setLabel(name);
        }

        this.provider = provider;
        this.dimension = provider;
        this.profiler = profiler;
        provider.setWorld(this);
        this.chunkProvider = this.createChunkProvider();

        if (!this.worldInfo.isDrawAll())
        {
            this.initialize(settings);
            this.worldInfo.setDrawAll(true);
        }

        this.calculateInitialSkylight();
        this.calculateInitialWeather();
    }

    protected abstract ChunkManager createChunkProvider();

    public abstract Entity getEntityById(int id);

    /** How many chunks around each player are kept active. */
    public abstract int getMaxLightLevel();

    protected void initialize(EntityRecord settings)
    {
        this.worldInfo.setDrawAll(true);
    }

    public Biome getBiome(int x, int z)
    {
        if (this.blockExists(x, 0, z))
        {
            Chunk chunk = this.getChunkFromBlockCoords(x, z);
            return chunk.getBiome(x & 15, z & 15, this.provider.skyRenderer);
        }
        else
        {
            return this.provider.skyRenderer.getBiomeAt(x, z);
        }
    }

    public Biome getBiomeAt(int x, int z)
    {
        return this.getBiome(x, z);
    }

    /** Moves the spawn up until it stands on a block that can be spawned on. */
    public void setSpawnLocation()
    {
        this.setSpawnLocation(8, 64, 8);
    }

    public Block getTopBlockAt(int x, int z)
    {
        int y;

        for (y = 63; !this.isAirBlock(x, y + 1, z); ++y)
        {
        }

        return this.getBlockState(x, y, z);
    }

    public Block getBlockState(int x, int y, int z)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000 && y >= 0 && y < 256)
        {
            Chunk chunk = this.getChunk(x >> 4, z >> 4);
            return chunk.getBlockState(x & 15, y, z & 15);
        }
        else
        {
            return Blocks.air;
        }
    }

    public boolean isAirBlock(int x, int y, int z)
    {
        return this.getBlockState(x, y, z).mapColor == Block2.air;
    }

    public boolean isAirAt(int x, int y, int z)
    {
        return this.isAirBlock(x, y, z);
    }

    public boolean isAir(int x, int y, int z)
    {
        return this.isAirBlock(x, y, z);
    }

    public boolean isEmptyAt(int x, int y, int z)
    {
        return this.isAirBlock(x, y, z);
    }

    public boolean blockExists(int x, int y, int z)
    {
        return y >= 0 && y < 256 ? this.chunkExists(x >> 4, z >> 4) : false;
    }

    public boolean isPositionLoaded(int x, int y, int z)
    {
        return this.blockExists(x, y, z);
    }

    public boolean isBlockLoaded(int x, int y, int z)
    {
        return this.blockExists(x, y, z);
    }

    public boolean isChunkLoaded(int x, int y, int z)
    {
        return this.blockExists(x, y, z);
    }

    public boolean doChunksExist(int x, int y, int z, int radius)
    {
        return this.checkChunksExist(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
    }

    public boolean checkChunksExist(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        if (maxY >= 0 && minY < 256)
        {
            minX >>= 4;
            minZ >>= 4;
            maxX >>= 4;
            maxZ >>= 4;

            for (int cx = minX; cx <= maxX; ++cx)
            {
                for (int cz = minZ; cz <= maxZ; ++cz)
                {
                    if (!this.chunkExists(cx, cz))
                    {
                        return false;
                    }
                }
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean isAreaLoaded(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        return this.checkChunksExist(minX, minY, minZ, maxX, maxY, maxZ);
    }

    protected boolean chunkExists(int chunkX, int chunkZ)
    {
        return this.chunkProvider.containsPoint(chunkX, chunkZ);
    }

    public Chunk getChunkFromBlockCoords(int x, int z)
    {
        return this.getChunk(x >> 4, z >> 4);
    }

    /** The chunk holding the given block column. */
    public Chunk getChunkAt(int x, int z)
    {
        return this.getChunkFromBlockCoords(x, z);
    }

    public Chunk getChunk(int chunkX, int chunkZ)
    {
        return this.chunkProvider.getChunkAt(chunkX, chunkZ);
    }

    /**
     * Sets block and metadata. Flag 1 notifies the neighbours, flag 2 sends the change to the
     * clients (always on the client side), flag 4 keeps the client from re-rendering it.
     */
    public boolean setBlock(int x, int y, int z, Block block, int meta, int flags)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if (y < 0)
            {
                return false;
            }
            else if (y >= 256)
            {
                return false;
            }
            else
            {
                Chunk chunk = this.getChunk(x >> 4, z >> 4);
                Block old = null;

                if ((flags & 1) != 0)
                {
                    old = chunk.getBlockState(x & 15, y, z & 15);
                }

                boolean changed = chunk.setBlockAndMetadata(x & 15, y, z & 15, block, meta);
                this.markLightDirty(x, y, z);

                if (changed)
                {
                    if ((flags & 2) != 0 && (!this.isClientSide || (flags & 4) == 0) && chunk.isPopulated())
                    {
                        this.notifyBlockUpdate(x, y, z);
                    }

                    if (!this.isClientSide && (flags & 1) != 0)
                    {
                        this.notifyBlockChanged(x, y, z, old);
                    }
                }

                return changed;
            }
        }
        else
        {
            return false;
        }
    }

    public boolean setBlockState(int x, int y, int z, Block block, int meta, int flags)
    {
        return this.setBlock(x, y, z, block, meta, flags);
    }

    public boolean setBlockWithFlags(int x, int y, int z, Block block, int meta, int flags)
    {
        return this.setBlock(x, y, z, block, meta, flags);
    }

    public boolean setBlock(int x, int y, int z, Block block)
    {
        return this.setBlock(x, y, z, block, 0, 3);
    }

    public boolean setBlockWithFlags(int x, int y, int z, Block block)
    {
        return this.setBlock(x, y, z, block, 0, 3);
    }

    public int getBlockMetadata(int x, int y, int z)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if (y < 0)
            {
                return 0;
            }
            else if (y >= 256)
            {
                return 0;
            }
            else
            {
                Chunk chunk = this.getChunk(x >> 4, z >> 4);
                return chunk.getBlockMetadata(x & 15, y, z & 15);
            }
        }
        else
        {
            return 0;
        }
    }

    /** Sets only the metadata; the flags mean what they mean for setBlock. */
    public boolean setBlockWithFlags(int x, int y, int z, int meta, int flags)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if (y < 0)
            {
                return false;
            }
            else if (y >= 256)
            {
                return false;
            }
            else
            {
                Chunk chunk = this.getChunk(x >> 4, z >> 4);
                int localX = x & 15;
                int localZ = z & 15;
                boolean changed = chunk.setBlockMetadata(localX, y, localZ, meta);

                if (changed)
                {
                    Block block = chunk.getBlockState(localX, y, localZ);

                    if ((flags & 2) != 0 && (!this.isClientSide || (flags & 4) == 0) && chunk.isPopulated())
                    {
                        this.notifyBlockUpdate(x, y, z);
                    }

                    if (!this.isClientSide && (flags & 1) != 0)
                    {
                        this.notifyBlockChanged(x, y, z, block);
                    }
                }

                return changed;
            }
        }
        else
        {
            return false;
        }
    }

    public boolean setMetadataWithFlags(int x, int y, int z, int meta, int flags)
    {
        return this.setBlockWithFlags(x, y, z, meta, flags);
    }

    public boolean sendBlockUpdate(int x, int y, int z, int meta, int flags)
    {
        return this.setBlockWithFlags(x, y, z, meta, flags);
    }

    public boolean setBlockDefault(int x, int y, int z)
    {
        return this.setBlock(x, y, z, Blocks.air, 0, 3);
    }

    public boolean clearBlock(int x, int y, int z)
    {
        return this.setBlockDefault(x, y, z);
    }

    /** Breaks the block with its sound and particles, dropping it as an item when asked. */
    public boolean breakBlock(int x, int y, int z, boolean drop)
    {
        Block block = this.getBlockState(x, y, z);

        if (block.mapColor == Block2.air)
        {
            return false;
        }
        else
        {
            int meta = this.getBlockMetadata(x, y, z);
            this.playAuxEffect(2001, x, y, z, Block.getIdOf(block) + (meta << 12));

            if (drop)
            {
                block.dropWithChance(this, x, y, z, meta, 1.0F, 0);
            }

            return this.setBlock(x, y, z, Blocks.air, 0, 3);
        }
    }

    public boolean destroyBlock(int x, int y, int z, boolean drop)
    {
        return this.breakBlock(x, y, z, drop);
    }

    public void notifyBlockUpdate(int x, int y, int z)
    {
        for (int i = 0; i < this.worldAccesses.size(); ++i)
        {
            ((WorldListener)this.worldAccesses.get(i)).addBlockDamage(x, y, z);
        }
    }

    /** Tells the neighbours of a changed block, unless world generation is placing it. */
    public void notifyBlockChanged(int x, int y, int z, Block block)
    {
        this.notifyNeighborsAround(x, y, z, block);
    }

    public void notifyBlockUpdate(int x, int y, int z, Block block)
    {
        this.notifyBlockChanged(x, y, z, block);
    }

    /** Marks the column between the two heights for re-rendering and relights it. */
    public void relightRange(int x, int z, int y1, int y2)
    {
        int low;

        if (y1 > y2)
        {
            low = y2;
            y2 = y1;
            y1 = low;
        }

        if (!this.provider.hasNoSky)
        {
            for (low = y1; low <= y2; ++low)
            {
                this.updateLightByType(LightType.SKY, x, low, z);
            }
        }

        this.notifyBlocksChanged(x, y1, z, x, y2, z);
    }

    public void notifyBlocksChanged(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        for (int i = 0; i < this.worldAccesses.size(); ++i)
        {
            ((WorldListener)this.worldAccesses.get(i)).onBlockEvent(minX, minY, minZ, maxX, maxY, maxZ);
        }
    }

    public void markBlocksDirty(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        this.notifyBlocksChanged(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** Tells the six neighbours of the block that it changed. */
    public void notifyNeighborsAround(int x, int y, int z, Block block)
    {
        this.notifyNeighborsOfBlock(x - 1, y, z, block);
        this.notifyNeighborsOfBlock(x + 1, y, z, block);
        this.notifyNeighborsOfBlock(x, y - 1, z, block);
        this.notifyNeighborsOfBlock(x, y + 1, z, block);
        this.notifyNeighborsOfBlock(x, y, z - 1, block);
        this.notifyNeighborsOfBlock(x, y, z + 1, block);
    }

    /** Like notifyNeighborsAround but skips the neighbour on the given side (0 to 5). */
    public void notifyNeighborsExceptSide(int x, int y, int z, Block block, int side)
    {
        if (side != 4)
        {
            this.notifyNeighborsOfBlock(x - 1, y, z, block);
        }

        if (side != 5)
        {
            this.notifyNeighborsOfBlock(x + 1, y, z, block);
        }

        if (side != 0)
        {
            this.notifyNeighborsOfBlock(x, y - 1, z, block);
        }

        if (side != 1)
        {
            this.notifyNeighborsOfBlock(x, y + 1, z, block);
        }

        if (side != 2)
        {
            this.notifyNeighborsOfBlock(x, y, z - 1, block);
        }

        if (side != 3)
        {
            this.notifyNeighborsOfBlock(x, y, z + 1, block);
        }
    }

    public void notifyNeighborsFromBlock(int x, int y, int z, Block block, int side)
    {
        this.notifyNeighborsExceptSide(x, y, z, block, side);
    }

    /** Tells the one block at the position that a neighbour changed. */
    public void notifyNeighborsOfBlock(int x, int y, int z, Block neighbor)
    {
        if (!this.isClientSide)
        {
            Block block = this.getBlockState(x, y, z);

            block.onNeighborChanged(this, x, y, z, neighbor);
        }
    }

    public boolean isBlockedAtSide(int x, int y, int z, Block block)
    {
        return false;
    }

    public boolean canSeeSky(int x, int y, int z)
    {
        return this.getChunk(x >> 4, z >> 4).isAboveHeightMap(x & 15, y, z & 15);
    }

    /** Block light at the position, or the light of the brightest neighbour for slabs and stairs. */
    public int getLightValue(int x, int y, int z)
    {
        return this.getLightValueAt(x, y, z, true);
    }

    public int getLightLevel(int x, int y, int z)
    {
        return this.getLightValue(x, y, z);
    }

    public int getLightFor(int x, int y, int z)
    {
        return this.getLightValue(x, y, z);
    }

    public int getBlockLightValue(int x, int y, int z)
    {
        return this.getLightValue(x, y, z);
    }

    public int getLightValueAt(int x, int y, int z, boolean useNeighbours)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if (useNeighbours && this.getBlockState(x, y, z).useNeighborBrightness)
            {
                int brightest = this.getLightValueAt(x, y + 1, z, false);
                int east = this.getLightValueAt(x + 1, y, z, false);
                int west = this.getLightValueAt(x - 1, y, z, false);
                int south = this.getLightValueAt(x, y, z + 1, false);
                int north = this.getLightValueAt(x, y, z - 1, false);

                if (east > brightest)
                {
                    brightest = east;
                }

                if (west > brightest)
                {
                    brightest = west;
                }

                if (south > brightest)
                {
                    brightest = south;
                }

                if (north > brightest)
                {
                    brightest = north;
                }

                return brightest;
            }
            else if (y < 0)
            {
                return 0;
            }
            else
            {
                if (y >= 256)
                {
                    y = 255;
                }

                Chunk chunk = this.getChunk(x >> 4, z >> 4);
                x &= 15;
                z &= 15;
                return chunk.getLightSubtracted(x, y, z, this.skylightSubtracted);
            }
        }
        else
        {
            return 15;
        }
    }

    public int getHeightValue(int x, int z)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if (!this.chunkExists(x >> 4, z >> 4))
            {
                return 0;
            }
            else
            {
                Chunk chunk = this.getChunk(x >> 4, z >> 4);
                return chunk.getHeightMapValue(x & 15, z & 15);
            }
        }
        else
        {
            return 64;
        }
    }

    public int getTopY(int x, int z)
    {
        return this.getHeightValue(x, z);
    }

    /** The lowest height map value of the chunk holding the column. */
    public int getHeightValue2(int x, int z)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if (!this.chunkExists(x >> 4, z >> 4))
            {
                return 0;
            }
            else
            {
                Chunk chunk = this.getChunk(x >> 4, z >> 4);
                return chunk.lowestHeight;
            }
        }
        else
        {
            return 64;
        }
    }

    /** Stored light of the given kind, without neighbours. */
    public int getLightValue(LightType type, int x, int y, int z)
    {
        if (y < 0)
        {
            y = 0;
        }

        if (y >= 256)
        {
            y = 255;
        }

        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            int chunkX = x >> 4;
            int chunkZ = z >> 4;

            if (!this.chunkExists(chunkX, chunkZ))
            {
                return type.defaultValue;
            }
            else
            {
                Chunk chunk = this.getChunk(chunkX, chunkZ);
                return chunk.getLightFor(type, x & 15, y, z & 15);
            }
        }
        else
        {
            return type.defaultValue;
        }
    }

    public void setLightValue(LightType type, int x, int y, int z, int value)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if (y >= 0)
            {
                if (y < 256)
                {
                    if (this.chunkExists(x >> 4, z >> 4))
                    {
                        Chunk chunk = this.getChunk(x >> 4, z >> 4);
                        chunk.setLightFor(type, x & 15, y, z & 15, value);

                        for (int i = 0; i < this.worldAccesses.size(); ++i)
                        {
                            ((WorldListener)this.worldAccesses.get(i)).onBlockUpdate(x, y, z);
                        }
                    }
                }
            }
        }
    }

    public void notifyBlockDirty(int x, int y, int z)
    {
        for (int i = 0; i < this.worldAccesses.size(); ++i)
        {
            ((WorldListener)this.worldAccesses.get(i)).onBlockUpdate(x, y, z);
        }
    }

    /** Sky light in bits 20 and up, block light (at least minBlockLight) in bits 4 and up. */
    public int getLightValue(int x, int y, int z, int minBlockLight)
    {
        int sky = this.getSkyBlockTypeBrightness(LightType.SKY, x, y, z);
        int block = this.getSkyBlockTypeBrightness(LightType.BLOCK, x, y, z);

        if (block < minBlockLight)
        {
            block = minBlockLight;
        }

        return sky << 20 | block << 4;
    }

    @Override
    public int getCombinedLight(int x, int y, int z, int minBlockLight)
    {
        return this.getLightValue(x, y, z, minBlockLight);
    }

    public int getLightFor(int x, int y, int z, int minBlockLight)
    {
        return this.getLightValue(x, y, z, minBlockLight);
    }

    public int getLightLevel(int x, int y, int z, int minBlockLight)
    {
        return this.getLightValue(x, y, z, minBlockLight);
    }

    /** Stored light, taking the brightest neighbour for blocks that use their neighbours' light. */
    public int getSkyBlockTypeBrightness(LightType type, int x, int y, int z)
    {
        if (this.provider.hasNoSky && type == LightType.SKY)
        {
            return 0;
        }
        else
        {
            if (y < 0)
            {
                y = 0;
            }

            if (y >= 256)
            {
                return type.defaultValue;
            }
            else if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
            {
                int chunkX = x >> 4;
                int chunkZ = z >> 4;

                if (!this.chunkExists(chunkX, chunkZ))
                {
                    return type.defaultValue;
                }
                else if (this.getBlockState(x, y, z).useNeighborBrightness)
                {
                    int brightest = this.getLightValue(type, x, y + 1, z);
                    int east = this.getLightValue(type, x + 1, y, z);
                    int west = this.getLightValue(type, x - 1, y, z);
                    int south = this.getLightValue(type, x, y, z + 1);
                    int north = this.getLightValue(type, x, y, z - 1);

                    if (east > brightest)
                    {
                        brightest = east;
                    }

                    if (west > brightest)
                    {
                        brightest = west;
                    }

                    if (south > brightest)
                    {
                        brightest = south;
                    }

                    if (north > brightest)
                    {
                        brightest = north;
                    }

                    return brightest;
                }
                else
                {
                    Chunk chunk = this.getChunk(chunkX, chunkZ);
                    return chunk.getLightFor(type, x & 15, y, z & 15);
                }
            }
            else
            {
                return type.defaultValue;
            }
        }
    }

    /** Brightness 0 to 1 of the block light at the position, through the provider's table. */
    public float getLightBrightness(int x, int y, int z)
    {
        return this.provider.gammaCurve[this.getLightValue(x, y, z)];
    }

    public boolean isDaytime()
    {
        return this.skylightSubtracted < 4;
    }

    /** Traces from start to end through the blocks, as rayTraceBlocks with all flags off. */
    public RegionEntry rayTraceBlocks(Vec3 start, Vec3 end)
    {
        return this.rayTraceBlocks(start, end, false, false, false);
    }

    public RegionEntry rayTraceBlocks(Vec3 start, Vec3 end, boolean stopOnLiquid)
    {
        return this.rayTraceBlocks(start, end, stopOnLiquid, false, false);
    }

    /**
     * Walks the blocks along the line from start to end (at most 200) and returns the first hit,
     * or with returnLastUncollidable the last block passed when nothing is hit. Whether a block
     * takes the ray is its isDirectlyPowered(meta, stopOnLiquid): never air, a liquid only its source
     * and only when stopOnLiquid.
     */
    public RegionEntry rayTraceBlocks(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLastUncollidable)
    {
        if (!Double.isNaN(start.x) && !Double.isNaN(start.y) && !Double.isNaN(start.z))
        {
            if (!Double.isNaN(end.x) && !Double.isNaN(end.y) && !Double.isNaN(end.z))
            {
                int endX = MathHelper.floorDouble(end.x);
                int endY = MathHelper.floorDouble(end.y);
                int endZ = MathHelper.floorDouble(end.z);
                int x = MathHelper.floorDouble(start.x);
                int y = MathHelper.floorDouble(start.y);
                int z = MathHelper.floorDouble(start.z);
                Block block = this.getBlockState(x, y, z);
                int meta = this.getBlockMetadata(x, y, z);

                if ((!ignoreNoBox || block.getShape(this, x, y, z) != null) && block.isDirectlyPowered(meta, stopOnLiquid))
                {
                    RegionEntry hit = block.rayTrace(this, x, y, z, start, end);

                    if (hit != null)
                    {
                        return hit;
                    }
                }

                RegionEntry last = null;
                int steps = 200;

                while (steps-- >= 0)
                {
                    if (Double.isNaN(start.x) || Double.isNaN(start.y) || Double.isNaN(start.z))
                    {
                        return null;
                    }

                    if (x == endX && y == endY && z == endZ)
                    {
                        return returnLastUncollidable ? last : null;
                    }

                    boolean stepX = true;
                    boolean stepY = true;
                    boolean stepZ = true;
                    double nextX = 999.0D;
                    double nextY = 999.0D;
                    double nextZ = 999.0D;

                    if (endX > x)
                    {
                        nextX = (double)x + 1.0D;
                    }
                    else if (endX < x)
                    {
                        nextX = (double)x + 0.0D;
                    }
                    else
                    {
                        stepX = false;
                    }

                    if (endY > y)
                    {
                        nextY = (double)y + 1.0D;
                    }
                    else if (endY < y)
                    {
                        nextY = (double)y + 0.0D;
                    }
                    else
                    {
                        stepY = false;
                    }

                    if (endZ > z)
                    {
                        nextZ = (double)z + 1.0D;
                    }
                    else if (endZ < z)
                    {
                        nextZ = (double)z + 0.0D;
                    }
                    else
                    {
                        stepZ = false;
                    }

                    double fracX = 999.0D;
                    double fracY = 999.0D;
                    double fracZ = 999.0D;
                    double dx = end.x - start.x;
                    double dy = end.y - start.y;
                    double dz = end.z - start.z;

                    if (stepX)
                    {
                        fracX = (nextX - start.x) / dx;
                    }

                    if (stepY)
                    {
                        fracY = (nextY - start.y) / dy;
                    }

                    if (stepZ)
                    {
                        fracZ = (nextZ - start.z) / dz;
                    }

                    byte side;

                    if (fracX < fracY && fracX < fracZ)
                    {
                        side = (byte)(endX > x ? 4 : 5);
                        start = Vec3.of(nextX, start.y + dy * fracX, start.z + dz * fracX);
                    }
                    else if (fracY < fracZ)
                    {
                        side = (byte)(endY > y ? 0 : 1);
                        start = Vec3.of(start.x + dx * fracY, nextY, start.z + dz * fracY);
                    }
                    else
                    {
                        side = (byte)(endZ > z ? 2 : 3);
                        start = Vec3.of(start.x + dx * fracZ, start.y + dy * fracZ, nextZ);
                    }

                    x = MathHelper.floorDouble(start.x);

                    if (side == 5)
                    {
                        --x;
                    }

                    y = MathHelper.floorDouble(start.y);

                    if (side == 1)
                    {
                        --y;
                    }

                    z = MathHelper.floorDouble(start.z);

                    if (side == 3)
                    {
                        --z;
                    }

                    Block next = this.getBlockState(x, y, z);
                    int nextMeta = this.getBlockMetadata(x, y, z);

                    if (!ignoreNoBox || next.getShape(this, x, y, z) != null)
                    {
                        if (next.isDirectlyPowered(nextMeta, stopOnLiquid))
                        {
                            RegionEntry hit = next.rayTrace(this, x, y, z, start, end);

                            if (hit != null)
                            {
                                return hit;
                            }
                        }
                        else
                        {
                            last = new RegionEntry(x, y, z, side, start, false);
                        }
                    }
                }

                return returnLastUncollidable ? last : null;
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    /** Plays a sound at the entity to everyone near it. */
    public void playSoundAtEntity(Entity entity, String name, float volume, float pitch)
    {
        for (int i = 0; i < this.worldAccesses.size(); ++i)
        {
            ((WorldListener)this.worldAccesses.get(i)).spawnNamedParticle(name, entity.posX, entity.posY - (double)entity.yOffset, entity.posZ, volume, pitch);
        }
    }

    public void playSound(Entity entity, String name, float volume, float pitch)
    {
        this.playSoundAtEntity(entity, name, volume, pitch);
    }

    public void playSound(double x, double y, double z, String name, float volume, float pitch)
    {
        for (int i = 0; i < this.worldAccesses.size(); ++i)
        {
            ((WorldListener)this.worldAccesses.get(i)).spawnNamedParticle(name, x, y, z, volume, pitch);
        }
    }

    /** Plays a sound on the client only; the world itself makes none. */
    public void playSound(double x, double y, double z, String name, float volume, float pitch, boolean distanceDelay)
    {
    }

    /** Starts or (with a null name) stops the record played at the position. */
    public void playSound(String record, int x, int y, int z)
    {
        for (int i = 0; i < this.worldAccesses.size(); ++i)
        {
            ((WorldListener)this.worldAccesses.get(i)).onLevelEvent(record, x, y, z);
        }
    }

    public void spawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        for (int i = 0; i < this.worldAccesses.size(); ++i)
        {
            ((WorldListener)this.worldAccesses.get(i)).onSoundEvent(name, x, y, z, motionX, motionY, motionZ);
        }
    }

    /** Fireworks are shown by the client only. */
    public void spawnParticle(double x, double y, double z, double motionX, double motionY, double motionZ, NbtCompound tag)
    {
    }

    /** Plays a numbered effect (sound and particles) at the position to everyone near it. */
    public void playAuxEffect(int type, int x, int y, int z, int data)
    {
        this.playAuxEffect(null, type, x, y, z, data);
    }

    public void playWorldEvent(int type, int x, int y, int z, int data)
    {
        this.playAuxEffect(null, type, x, y, z, data);
    }

    /** Loads, or generates, the chunk that holds the block column x, z. */
    public Chunk loadChunk(int x, int z)
    {
        return this.getChunkFromBlockCoords(x, z);
    }

    public boolean isLoaded(int x, int y, int z)
    {
        return this.blockExists(x, y, z);
    }

    public float getSkyBrightness(float partialTicks)
    {
        return this.getSunBrightness(partialTicks);
    }

    /**
     * The sky's colour above the viewer: its biome's sky colour, dimmed as the sun brightness
     * falls, and turned halfway to grey in full rain.
     */
    public Vec3 getSkyColor(Entity viewer, float partialTicks)
    {
        Biome biome = this.getBiome(MathHelper.floorToInt(viewer.posX), MathHelper.floorToInt(viewer.posZ));
        int rgb = biome.getSkyColor(biome.temperature);
        float light = this.getSunBrightness(partialTicks);
        return this.rainTinted((float)(rgb >> 16 & 255) / 255.0F * light, (float)(rgb >> 8 & 255) / 255.0F * light, (float)(rgb & 255) / 255.0F * light, partialTicks);
    }

    /** The clouds' colour: white dimmed as the sun brightness falls, greyer in rain. */
    public Vec3 getCloudColor(float partialTicks)
    {
        float light = this.getSunBrightness(partialTicks);
        return this.rainTinted(light, light, light, partialTicks);
    }

    /** Blends the colour toward its own grey by half the rain strength. */
    private Vec3 rainTinted(float red, float green, float blue, float partialTicks)
    {
        float rain = this.getRainStrength(partialTicks) * 0.5F;
        float grey = (red + green + blue) / 3.0F;
        return Vec3.of((double)(red + (grey - red) * rain), (double)(green + (grey - green) * rain), (double)(blue + (grey - blue) * rain));
    }

    /** The height the sky's lower half is drawn from: the dimension's sea level. */
    public double getHorizonHeight()
    {
        return (double)this.provider.getSeaLevel();
    }

    public float getRainFactor(float partialTicks)
    {
        return this.getRainStrength(partialTicks);
    }

    public void playEvent(int type, int x, int y, int z, int data)
    {
        this.playAuxEffect(null, type, x, y, z, data);
    }

    public void playAuxEffect(AbstractPlayer except, int type, int x, int y, int z, int data)
    {
        for (int i = 0; i < this.worldAccesses.size(); ++i)
        {
            ((WorldListener)this.worldAccesses.get(i)).playEffect(except, type, x, y, z, data);
        }
    }

    /** Plays a numbered effect to every player, wherever they are. */
    public void broadcastEvent(int type, int x, int y, int z, int data)
    {
        for (int i = 0; i < this.worldAccesses.size(); ++i)
        {
            ((WorldListener)this.worldAccesses.get(i)).broadcastEvent(type, x, y, z, data);
        }
    }

    /** Shows the crack of a block being broken; a progress outside 0 to 9 removes it. */
    public void destroyBlockInWorldPartially(int entityId, int x, int y, int z, int progress)
    {
        for (int i = 0; i < this.worldAccesses.size(); ++i)
        {
            ((WorldListener)this.worldAccesses.get(i)).renderEntityEffect(entityId, x, y, z, progress);
        }
    }

    public boolean addWeatherEffect(Entity entity)
    {
        this.weatherEffects.add(entity);
        return true;
    }

    /** Adds the entity to the world and its chunk. Fails where the chunk is not loaded. */
    public boolean addEntity(Entity entity)
    {
        int chunkX = MathHelper.floorDouble(entity.posX / 16.0D);
        int chunkZ = MathHelper.floorDouble(entity.posZ / 16.0D);
        boolean force = entity.forceSpawn || entity instanceof AbstractPlayer;

        if (!force && !this.chunkExists(chunkX, chunkZ))
        {
            return false;
        }
        else
        {
            if (entity instanceof AbstractPlayer)
            {
                this.entities.add(entity);
                this.updateAllPlayersSleepingFlag();
            }

            this.getChunk(chunkX, chunkZ).addEntity(entity);
            this.pendingUpdates.add(entity);
            this.spawnEntityInWorld(entity);
            return true;
        }
    }

    public boolean spawnEntity(Entity entity)
    {
        return this.addEntity(entity);
    }

    /** Called once an entity joined the world: the listeners learn of it. */
    public void spawnEntityInWorld(Entity entity)
    {
        for (int i = 0; i < this.worldAccesses.size(); ++i)
        {
            ((WorldListener)this.worldAccesses.get(i)).dispatchPacket(entity);
        }
    }

    /** Called once an entity left the world: the listeners learn of it. */
    public void notifyEntityRemoved(Entity entity)
    {
        for (int i = 0; i < this.worldAccesses.size(); ++i)
        {
            ((WorldListener)this.worldAccesses.get(i)).queuePacket(entity);
        }
    }

    /** Marks the entity dead; it leaves at the next entity update. A rider is let off first. */
    public void removeEntity(Entity entity)
    {
        if (entity.riddenBy != null)
        {
            entity.riddenBy.mountEntity(null);
        }

        if (entity.ridingEntity != null)
        {
            entity.mountEntity(null);
        }

        entity.setDead();

        if (entity instanceof AbstractPlayer)
        {
            this.entities.remove(entity);
            this.updateAllPlayersSleepingFlag();
        }
    }

    /** Takes the entity out at once, without waiting for the entity update. */
    public void removePlayerEntityDangerously(Entity entity)
    {
        entity.setDead();

        if (entity instanceof AbstractPlayer)
        {
            this.entities.remove(entity);
            this.updateAllPlayersSleepingFlag();
        }

        int chunkX = entity.chunkX;
        int chunkZ = entity.chunkZ;

        if (entity.addedToChunk && this.chunkExists(chunkX, chunkZ))
        {
            this.getChunk(chunkX, chunkZ).removeEntity(entity);
        }

        this.pendingUpdates.remove(entity);
        this.notifyEntityRemoved(entity);
    }

    public void addEventListener(WorldListener listener)
    {
        this.worldAccesses.add(listener);
    }

    /** The boxes of the blocks and entities that the box collides with, the entity left out. */
    public List getCollidingBoundingBoxes(Entity entity, BoundingBox box)
    {
        this.collidingBoundingBoxes.clear();
        int minX = MathHelper.floorDouble(box.minX);
        int maxX = MathHelper.floorDouble(box.maxX + 1.0D);
        int minY = MathHelper.floorDouble(box.minY);
        int maxY = MathHelper.floorDouble(box.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(box.minZ);
        int maxZ = MathHelper.floorDouble(box.maxZ + 1.0D);

        for (int x = minX; x < maxX; ++x)
        {
            for (int z = minZ; z < maxZ; ++z)
            {
                if (this.blockExists(x, 64, z))
                {
                    for (int y = minY - 1; y < maxY; ++y)
                    {
                        Block block;

                        if (x >= -30000000 && x < 30000000 && z >= -30000000 && z < 30000000)
                        {
                            block = this.getBlockState(x, y, z);
                        }
                        else
                        {
                            block = Blocks.stone;
                        }

                        block.addCollisionBoxes(this, x, y, z, box, this.collidingBoundingBoxes, entity);
                    }
                }
            }
        }

        double range = 0.25D;
        List near = this.getEntitiesWithinBox(entity, box.expand(range, range, range));

        for (int i = 0; i < near.size(); ++i)
        {
            BoundingBox other = ((Entity)near.get(i)).getBoundingBox();

            if (other != null && other.intersectsWith(box))
            {
                this.collidingBoundingBoxes.add(other);
            }

            other = entity.getCollisionBox((Entity)near.get(i));

            if (other != null && other.intersectsWith(box))
            {
                this.collidingBoundingBoxes.add(other);
            }
        }

        return this.collidingBoundingBoxes;
    }

    public List getCollidingBoxesList(Entity entity, BoundingBox box)
    {
        return this.getCollidingBoundingBoxes(entity, box);
    }

    /** The boxes of the blocks alone that the box collides with. */
    public List getCollidingBlockBounds(BoundingBox box)
    {
        this.collidingBoundingBoxes.clear();
        int minX = MathHelper.floorDouble(box.minX);
        int maxX = MathHelper.floorDouble(box.maxX + 1.0D);
        int minY = MathHelper.floorDouble(box.minY);
        int maxY = MathHelper.floorDouble(box.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(box.minZ);
        int maxZ = MathHelper.floorDouble(box.maxZ + 1.0D);

        for (int x = minX; x < maxX; ++x)
        {
            for (int z = minZ; z < maxZ; ++z)
            {
                if (this.blockExists(x, 64, z))
                {
                    for (int y = minY - 1; y < maxY; ++y)
                    {
                        Block block;

                        if (x >= -30000000 && x < 30000000 && z >= -30000000 && z < 30000000)
                        {
                            block = this.getBlockState(x, y, z);
                        }
                        else
                        {
                            block = Blocks.bedrock;
                        }

                        block.addCollisionBoxes(this, x, y, z, box, this.collidingBoundingBoxes, (Entity)null);
                    }
                }
            }
        }

        return this.collidingBoundingBoxes;
    }

    /** How far the sun has turned, 0 to 1, 0.5 at midnight. */
    public float getCelestialAngle(float partialTicks)
    {
        return this.provider.getCelestialAngle(this.worldInfo.getFlags(), partialTicks);
    }

    public int getMoonPhase()
    {
        return WorldProvider.getMoonPhase(this.worldInfo.getFlags());
    }

    /** How full the moon is, 0 to 1. */
    public float getCurrentMoonPhaseFactor()
    {
        return WorldProvider.waveTable[this.getMoonPhase()];
    }

    public float getCelestialAngleRadians(float partialTicks)
    {
        float angle = this.getCelestialAngle(partialTicks);
        return angle * (float)Math.PI * 2.0F;
    }

    /** How bright the sun makes the sky, 0.2 to 1, darkened by rain and thunder. */
    public float getSunBrightness(float partialTicks)
    {
        float angle = this.getCelestialAngle(partialTicks);
        float brightness = 1.0F - (MathHelper.cos(angle * (float)Math.PI * 2.0F) * 2.0F + 0.2F);

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        brightness = 1.0F - brightness;
        brightness = (float)((double)brightness * (1.0D - (double)(this.getRainStrength(partialTicks) * 5.0F) / 16.0D));
        brightness = (float)((double)brightness * (1.0D - (double)(this.getThunderStrength(partialTicks) * 5.0F) / 16.0D));
        return brightness * 0.8F + 0.2F;
    }

    public float getBrightness(float partialTicks)
    {
        return this.getSunBrightness(partialTicks);
    }

    /** The y of the highest block that blocks movement or is liquid, leaves left out. */
    public int getTopSolidOrLiquidBlock(int x, int z)
    {
        Chunk chunk = this.getChunkFromBlockCoords(x, z);
        int y = chunk.getTopFilledSegment() + 15;
        x &= 15;

        for (z &= 15; y > 0; --y)
        {
            Block block = chunk.getBlockState(x, y, z);

            // A liquid counts as the top too (its material alone is transparent): ice forms on it.
            if ((block.mapColor.isOpaque() || block.mapColor.isTransparent()) && block.mapColor != Block2.leaves)
            {
                return y + 1;
            }
        }

        return -1;
    }

    /** The height rain and snow fall down to in the column. */
    public int getPrecipitationHeight(int x, int z)
    {
        return this.getChunkFromBlockCoords(x, z).getHeightValue(x & 15, z & 15);
    }

    /** Schedules a block update after the delay, in ticks; only the server keeps them. */
    public void scheduleBlockUpdate(int x, int y, int z, Block block, int delay)
    {
    }

    public void onLightUpdate(int x, int y, int z, Block block, int delay, int priority)
    {
        this.scheduleBlockUpdate(x, y, z, block, delay);
    }

    /** Ticks every loaded entity and tile entity, and drops the dead and the unloaded. */
    public void tickEntities()
    {
        int i;
        Entity entity;

        for (i = 0; i < this.weatherEffects.size(); ++i)
        {
            entity = (Entity)this.weatherEffects.get(i);

            ++entity.ticksSinceSpawn;
            entity.onUpdate();

            if (entity.dead)
            {
                this.weatherEffects.remove(i--);
            }
        }

        this.pendingUpdates.removeAll(this.loadedEntities);
        int chunkX;
        int chunkZ;

        for (i = 0; i < this.loadedEntities.size(); ++i)
        {
            entity = (Entity)this.loadedEntities.get(i);
            chunkX = entity.chunkX;
            chunkZ = entity.chunkZ;

            if (entity.addedToChunk && this.chunkExists(chunkX, chunkZ))
            {
                this.getChunk(chunkX, chunkZ).removeEntity(entity);
            }
        }

        for (i = 0; i < this.loadedEntities.size(); ++i)
        {
            this.notifyEntityRemoved((Entity)this.loadedEntities.get(i));
        }

        this.loadedEntities.clear();

        for (i = 0; i < this.pendingUpdates.size(); ++i)
        {
            entity = (Entity)this.pendingUpdates.get(i);

            if (entity.ridingEntity != null)
            {
                if (!entity.ridingEntity.dead && entity.ridingEntity.riddenBy == entity)
                {
                    continue;
                }

                entity.ridingEntity.riddenBy = null;
                entity.ridingEntity = null;
            }

            if (!entity.dead)
            {
                this.updateEntity(entity);
            }

            if (entity.dead)
            {
                chunkX = entity.chunkX;
                chunkZ = entity.chunkZ;

                if (entity.addedToChunk && this.chunkExists(chunkX, chunkZ))
                {
                    this.getChunk(chunkX, chunkZ).removeEntity(entity);
                }

                this.pendingUpdates.remove(i--);
                this.notifyEntityRemoved(entity);
            }
        }

        this.isTicking = true;
        Iterator iterator = this.entitiesToAdd.iterator();

        while (iterator.hasNext())
        {
            BlockEntity tileEntity = (BlockEntity)iterator.next();

            if (!tileEntity.removed && tileEntity.hasWorld() && this.blockExists(tileEntity.x, tileEntity.y, tileEntity.z))
            {
                tileEntity.onLoad();
            }

            if (tileEntity.removed)
            {
                iterator.remove();

                if (this.chunkExists(tileEntity.x >> 4, tileEntity.z >> 4))
                {
                    Chunk chunk = this.getChunk(tileEntity.x >> 4, tileEntity.z >> 4);

                    if (chunk != null)
                    {
                        chunk.removeTileEntity(tileEntity.x & 15, tileEntity.y, tileEntity.z & 15);
                    }
                }
            }
        }

        this.isTicking = false;

        if (!this.unloadQueue.isEmpty())
        {
            this.entitiesToAdd.removeAll(this.unloadQueue);
            this.unloadQueue.clear();
        }

        if (!this.activeChunks.isEmpty())
        {
            for (int j = 0; j < this.activeChunks.size(); ++j)
            {
                BlockEntity tileEntity = (BlockEntity)this.activeChunks.get(j);

                if (!tileEntity.removed)
                {
                    if (!this.entitiesToAdd.contains(tileEntity))
                    {
                        this.entitiesToAdd.add(tileEntity);
                    }

                    if (this.chunkExists(tileEntity.x >> 4, tileEntity.z >> 4))
                    {
                        Chunk chunk = this.getChunk(tileEntity.x >> 4, tileEntity.z >> 4);

                        if (chunk != null)
                        {
                            chunk.addTileEntityAt(tileEntity.x & 15, tileEntity.y, tileEntity.z & 15, tileEntity);
                        }
                    }

                    this.notifyBlockUpdate(tileEntity.x, tileEntity.y, tileEntity.z);
                }
            }

            this.activeChunks.clear();
        }
    }

    public void updateEntity(Entity entity)
    {
        this.updateEntity(entity, true);
    }

    /**
     * Ticks the entity unless forced is off and no chunk around it is loaded, then moves it to the
     * chunk it now stands in.
     */
    public void updateEntity(Entity entity, boolean forced)
    {
        int x = MathHelper.floorDouble(entity.posX);
        int z = MathHelper.floorDouble(entity.posZ);
        byte radius = 32;

        if (!forced || this.checkChunksExist(x - radius, 0, z - radius, x + radius, 0, z + radius))
        {
            entity.lastTickX = entity.posX;
            entity.lastTickY = entity.posY;
            entity.lastTickZ = entity.posZ;
            entity.prevRotationYaw = entity.rotationYaw;
            entity.prevRotationPitch = entity.rotationPitch;

            if (forced && entity.addedToChunk)
            {
                ++entity.ticksSinceSpawn;

                if (entity.ridingEntity != null)
                {
                    entity.updateRidden();
                }
                else
                {
                    entity.onUpdate();
                }
            }

            if (Double.isNaN(entity.posX) || Double.isInfinite(entity.posX))
            {
                entity.posX = entity.lastTickX;
            }

            if (Double.isNaN(entity.posY) || Double.isInfinite(entity.posY))
            {
                entity.posY = entity.lastTickY;
            }

            if (Double.isNaN(entity.posZ) || Double.isInfinite(entity.posZ))
            {
                entity.posZ = entity.lastTickZ;
            }

            if (Double.isNaN((double)entity.rotationPitch) || Double.isInfinite((double)entity.rotationPitch))
            {
                entity.rotationPitch = entity.prevRotationPitch;
            }

            if (Double.isNaN((double)entity.rotationYaw) || Double.isInfinite((double)entity.rotationYaw))
            {
                entity.rotationYaw = entity.prevRotationYaw;
            }

            int chunkX = MathHelper.floorDouble(entity.posX / 16.0D);
            int section = MathHelper.floorDouble(entity.posY / 16.0D);
            int chunkZ = MathHelper.floorDouble(entity.posZ / 16.0D);

            if (!entity.addedToChunk || entity.chunkX != chunkX || entity.sectionIndex != section || entity.chunkZ != chunkZ)
            {
                if (entity.addedToChunk && this.chunkExists(entity.chunkX, entity.chunkZ))
                {
                    this.getChunk(entity.chunkX, entity.chunkZ).removeEntity(entity, entity.sectionIndex);
                }

                if (this.chunkExists(chunkX, chunkZ))
                {
                    entity.addedToChunk = true;
                    this.getChunk(chunkX, chunkZ).addEntity(entity);
                }
                else
                {
                    entity.addedToChunk = false;
                }
            }

            if (forced && entity.addedToChunk && entity.riddenBy != null)
            {
                if (!entity.riddenBy.dead && entity.riddenBy.ridingEntity == entity)
                {
                    this.updateEntity(entity.riddenBy);
                }
                else
                {
                    entity.riddenBy.ridingEntity = null;
                    entity.riddenBy = null;
                }
            }
        }
    }

    /** Whether no live entity that blocks others stands in the box, the given one left out. */
    public boolean checkNoEntityCollision(BoundingBox box)
    {
        return this.checkNoEntityCollision(box, (Entity)null);
    }

    public boolean checkNoEntityCollision(BoundingBox box, Entity except)
    {
        List list = this.getEntitiesWithinBox((Entity)null, box);

        for (int i = 0; i < list.size(); ++i)
        {
            Entity entity = (Entity)list.get(i);

            if (!entity.dead && entity.preventEntitySpawning && entity != except)
            {
                return false;
            }
        }

        return true;
    }

    /** Whether any block in the box is not air. */
    public boolean collidesWithAnyBlock(BoundingBox box)
    {
        return this.anyBlockInBox(box, true, block -> block.mapColor != Block2.air);
    }

    /** Whether any block in the box is a liquid. */
    public boolean isAnyLiquid(BoundingBox box)
    {
        return this.anyBlockInBox(box, true, block -> block.mapColor.isTransparent());
    }

    /** Whether any block in the box is of the given material. */
    public boolean isMaterialInBox(BoundingBox box, Block2 material)
    {
        return this.anyBlockInBox(box, false, block -> block.mapColor == material);
    }

    /**
     * Whether any block in the box passes the test. With widen, a side of the box below 0 is scanned
     * one block further out.
     */
    private boolean anyBlockInBox(BoundingBox box, boolean widen, Predicate<Block> test)
    {
        int minX = MathHelper.floorDouble(box.minX);
        int maxX = MathHelper.floorDouble(box.maxX + 1.0D);
        int minY = MathHelper.floorDouble(box.minY);
        int maxY = MathHelper.floorDouble(box.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(box.minZ);
        int maxZ = MathHelper.floorDouble(box.maxZ + 1.0D);

        if (widen)
        {
            minX -= box.minX < 0.0D ? 1 : 0;
            minY -= box.minY < 0.0D ? 1 : 0;
            minZ -= box.minZ < 0.0D ? 1 : 0;
        }

        for (int x = minX; x < maxX; ++x)
        {
            for (int y = minY; y < maxY; ++y)
            {
                for (int z = minZ; z < maxZ; ++z)
                {
                    if (test.test(this.getBlockState(x, y, z)))
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public Explosion createExplosion(Entity exploder, double x, double y, double z, float strength, boolean damagesTerrain)
    {
        return this.createExplosion(exploder, x, y, z, strength, false, damagesTerrain);
    }

    /** Sets off an explosion: blocks are broken and entities hurt, with fire where asked. */
    public Explosion createExplosion(Entity exploder, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain)
    {
        Explosion explosion = new Explosion(this, exploder, x, y, z, strength);
        // Explosion breaks the blocks under its causesFire and lights fires under its damagesTerrain.
        explosion.causesFire = damagesTerrain;
        explosion.damagesTerrain = causesFire;
        explosion.explode();
        explosion.finishExplosion(true);
        return explosion;
    }

    /** The share, 0 to 1, of points in the box from which the position can be seen. */
    public float getOcclusionFraction(Vec3 position, BoundingBox box)
    {
        double stepX = 1.0D / ((box.maxX - box.minX) * 2.0D + 1.0D);
        double stepY = 1.0D / ((box.maxY - box.minY) * 2.0D + 1.0D);
        double stepZ = 1.0D / ((box.maxZ - box.minZ) * 2.0D + 1.0D);

        if (stepX >= 0.0D && stepY >= 0.0D && stepZ >= 0.0D)
        {
            int clear = 0;
            int total = 0;

            for (float fx = 0.0F; fx <= 1.0F; fx = (float)((double)fx + stepX))
            {
                for (float fy = 0.0F; fy <= 1.0F; fy = (float)((double)fy + stepY))
                {
                    for (float fz = 0.0F; fz <= 1.0F; fz = (float)((double)fz + stepZ))
                    {
                        double px = box.minX + (box.maxX - box.minX) * (double)fx;
                        double py = box.minY + (box.maxY - box.minY) * (double)fy;
                        double pz = box.minZ + (box.maxZ - box.minZ) * (double)fz;

                        if (this.rayTraceBlocks(Vec3.of(px, py, pz), position) == null)
                        {
                            ++clear;
                        }

                        ++total;
                    }
                }
            }

            return (float)clear / (float)total;
        }
        else
        {
            return 0.0F;
        }
    }

    /** Puts out the fire on the given side of the block, if there is one. */
    public boolean tryTriggerEvent(AbstractPlayer player, int x, int y, int z, int side)
    {
        if (side == 0)
        {
            --y;
        }

        if (side == 1)
        {
            ++y;
        }

        if (side == 2)
        {
            --z;
        }

        if (side == 3)
        {
            ++z;
        }

        if (side == 4)
        {
            --x;
        }

        if (side == 5)
        {
            ++x;
        }

        if (this.getBlockState(x, y, z) == Blocks.fire)
        {
            this.playAuxEffect(player, 1004, x, y, z, 0);
            this.setBlockDefault(x, y, z);
            return true;
        }
        else
        {
            return false;
        }
    }

    public BlockEntity getTileEntity(int x, int y, int z)
    {
        if (y >= 0 && y < 256)
        {
            BlockEntity found = null;
            int i;
            BlockEntity tileEntity;

            if (this.isTicking)
            {
                for (i = 0; i < this.activeChunks.size(); ++i)
                {
                    tileEntity = (BlockEntity)this.activeChunks.get(i);

                    if (!tileEntity.removed && tileEntity.x == x && tileEntity.y == y && tileEntity.z == z)
                    {
                        found = tileEntity;
                        break;
                    }
                }
            }

            if (found == null)
            {
                Chunk chunk = this.getChunk(x >> 4, z >> 4);

                if (chunk != null)
                {
                    found = chunk.getTileEntity(x & 15, y, z & 15);
                }
            }

            if (found == null)
            {
                for (i = 0; i < this.activeChunks.size(); ++i)
                {
                    tileEntity = (BlockEntity)this.activeChunks.get(i);

                    if (!tileEntity.removed && tileEntity.x == x && tileEntity.y == y && tileEntity.z == z)
                    {
                        found = tileEntity;
                        break;
                    }
                }
            }

            return found;
        }
        else
        {
            return null;
        }
    }

    public void setTileEntity(int x, int y, int z, BlockEntity tileEntity)
    {
        if (tileEntity != null && !tileEntity.removed)
        {
            if (this.isTicking)
            {
                tileEntity.x = x;
                tileEntity.y = y;
                tileEntity.z = z;
                Iterator iterator = this.activeChunks.iterator();

                while (iterator.hasNext())
                {
                    BlockEntity other = (BlockEntity)iterator.next();

                    if (other.x == x && other.y == y && other.z == z)
                    {
                        other.markRemoved();
                        iterator.remove();
                    }
                }

                this.activeChunks.add(tileEntity);
            }
            else
            {
                this.entitiesToAdd.add(tileEntity);
                Chunk chunk = this.getChunk(x >> 4, z >> 4);

                if (chunk != null)
                {
                    chunk.addTileEntityAt(x & 15, y, z & 15, tileEntity);
                }
            }
        }
    }

    public void removeBlockTileEntity(int x, int y, int z)
    {
        BlockEntity tileEntity = this.getTileEntity(x, y, z);

        if (tileEntity != null && this.isTicking)
        {
            tileEntity.markRemoved();
            this.activeChunks.remove(tileEntity);
        }
        else
        {
            if (tileEntity != null)
            {
                this.activeChunks.remove(tileEntity);
                this.entitiesToAdd.remove(tileEntity);
            }

            Chunk chunk = this.getChunk(x >> 4, z >> 4);

            if (chunk != null)
            {
                chunk.removeTileEntity(x & 15, y, z & 15);
            }
        }
    }

    /** Whether the block at the position is a full opaque cube. */
    public boolean isBlockNormalCube(int x, int y, int z)
    {
        return this.getBlockState(x, y, z).isSolidOpaque();
    }

    public boolean isBlockSolid(int x, int y, int z)
    {
        return this.isBlockNormalCube(x, y, z);
    }

    /** Whether the top of the block is solid enough to stand or place things on. */
    public static boolean isBlockNormalCube(BlockAccess access, int x, int y, int z)
    {
        Block block = access.getBlockState(x, y, z);
        int meta = access.getBlockMetadata(x, y, z);
        return block.isFullyOpaque() ? true : (block instanceof EndPortalBlock ? (meta & 7) == 7 : false);
    }

    public static boolean isSolidAt(BlockAccess access, int x, int y, int z)
    {
        return isBlockNormalCube(access, x, y, z);
    }

    public static boolean hasSolidTopSurface(BlockAccess access, int x, int y, int z)
    {
        return isBlockNormalCube(access, x, y, z);
    }

    public static boolean hasSolidTop(BlockAccess access, int x, int y, int z)
    {
        return isBlockNormalCube(access, x, y, z);
    }

    /** Whether the block is a full opaque cube; outside loaded chunks the given default. */
    public boolean canConnectRedstoneTo(int x, int y, int z, boolean orDefault)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            Chunk chunk = this.chunkProvider.getChunkAt(x >> 4, z >> 4);

            if (chunk != null && !chunk.isEmpty())
            {
                Block block = this.getBlockState(x, y, z);
                return block.isSolidOpaque();
            }
            else
            {
                return orDefault;
            }
        }
        else
        {
            return orDefault;
        }
    }

    public boolean isSolidOnSide(int x, int y, int z, boolean orDefault)
    {
        return this.canConnectRedstoneTo(x, y, z, orDefault);
    }

    /** Works out from time and weather how far daylight is dimmed (0 to 11). */
    public void calculateInitialSkylight()
    {
        int dimming = this.calculateSkylightSubtracted(1.0F);

        if (dimming != this.skylightSubtracted)
        {
            this.skylightSubtracted = dimming;
        }
    }

    public int calculateSkylightSubtracted(float partialTicks)
    {
        float angle = this.getCelestialAngle(partialTicks);
        float dark = 1.0F - (MathHelper.cos(angle * (float)Math.PI * 2.0F) * 2.0F + 0.5F);

        if (dark < 0.0F)
        {
            dark = 0.0F;
        }

        if (dark > 1.0F)
        {
            dark = 1.0F;
        }

        dark = 1.0F - dark;
        dark = (float)((double)dark * (1.0D - (double)(this.getRainStrength(partialTicks) * 5.0F) / 16.0D));
        dark = (float)((double)dark * (1.0D - (double)(this.getThunderStrength(partialTicks) * 5.0F) / 16.0D));
        dark = 1.0F - dark;
        return (int)(dark * 11.0F);
    }

    public void setAllowedSpawnTypes(boolean hostile, boolean peaceful)
    {
        this.spawnHostileMobs = hostile;
        this.spawnPeacefulMobs = peaceful;
    }

    /** One tick of the world itself: weather, the daylight, the clock and the active chunks. */
    public void updateEntities()
    {
        this.tickWeather();
    }

    /** Starts with the weather the saved info holds. */
    private void calculateInitialWeather()
    {
        if (this.worldInfo.isPaused())
        {
            this.rainingStrength = 1.0F;

            if (this.worldInfo.isClipVisible())
            {
                this.thunderingStrength = 1.0F;
            }
        }
    }

    /** Counts down the rain and thunder timers, flips the weather and eases its strength. */
    public void tickWeather()
    {
        if (!this.provider.hasNoSky)
        {
            if (!this.isClientSide)
            {
                int thunderTime = this.worldInfo.getStatusText();

                if (thunderTime <= 0)
                {
                    if (this.worldInfo.isClipVisible())
                    {
                        this.worldInfo.setFrameIndex(this.rand.nextInt(12000) + 3600);
                    }
                    else
                    {
                        this.worldInfo.setFrameIndex(this.rand.nextInt(168000) + 12000);
                    }
                }
                else
                {
                    --thunderTime;
                    this.worldInfo.setFrameIndex(thunderTime);

                    if (thunderTime <= 0)
                    {
                        this.worldInfo.setVisible(!this.worldInfo.isClipVisible());
                    }
                }

                this.prevThunderingStrength = this.thunderingStrength;

                if (this.worldInfo.isClipVisible())
                {
                    this.thunderingStrength = (float)((double)this.thunderingStrength + 0.01D);
                }
                else
                {
                    this.thunderingStrength = (float)((double)this.thunderingStrength - 0.01D);
                }

                this.thunderingStrength = MathHelper.clampFloat(this.thunderingStrength, 0.0F, 1.0F);
                int rainTime = this.worldInfo.getClipStart();

                if (rainTime <= 0)
                {
                    if (this.worldInfo.isPaused())
                    {
                        this.worldInfo.setClipStart(this.rand.nextInt(12000) + 12000);
                    }
                    else
                    {
                        this.worldInfo.setClipStart(this.rand.nextInt(168000) + 12000);
                    }
                }
                else
                {
                    --rainTime;
                    this.worldInfo.setClipStart(rainTime);

                    if (rainTime <= 0)
                    {
                        this.worldInfo.setPaused(!this.worldInfo.isPaused());
                    }
                }

                this.prevRainingStrength = this.rainingStrength;

                if (this.worldInfo.isPaused())
                {
                    this.rainingStrength = (float)((double)this.rainingStrength + 0.01D);
                }
                else
                {
                    this.rainingStrength = (float)((double)this.rainingStrength - 0.01D);
                }

                this.rainingStrength = MathHelper.clampFloat(this.rainingStrength, 0.0F, 1.0F);
            }
        }
    }

    /** Collects the chunks around each player (at most 7 away) for random ticks. */
    protected void setActivePlayerChunksAndCheckLight()
    {
        this.activeChunkSet.clear();
        int radius;
        AbstractPlayer player;
        int playerChunkX;
        int playerChunkZ;

        for (int i = 0; i < this.entities.size(); ++i)
        {
            player = (AbstractPlayer)this.entities.get(i);
            playerChunkX = MathHelper.floorDouble(player.posX / 16.0D);
            playerChunkZ = MathHelper.floorDouble(player.posZ / 16.0D);
            radius = this.getMaxLightLevel();

            for (int dx = -radius; dx <= radius; ++dx)
            {
                for (int dz = -radius; dz <= radius; ++dz)
                {
                    this.activeChunkSet.add(new IntPair2(dx + playerChunkX, dz + playerChunkZ));
                }
            }
        }

        if (this.ambientTickCountdown > 0)
        {
            --this.ambientTickCountdown;
        }

        if (!this.entities.isEmpty())
        {
            int index = this.rand.nextInt(this.entities.size());
            player = (AbstractPlayer)this.entities.get(index);
            playerChunkX = MathHelper.floorDouble(player.posX) + this.rand.nextInt(11) - 5;
            playerChunkZ = MathHelper.floorDouble(player.posY) + this.rand.nextInt(11) - 5;
            int z = MathHelper.floorDouble(player.posZ) + this.rand.nextInt(11) - 5;
            this.markLightDirty(playerChunkX, playerChunkZ, z);
        }
    }

    /** A random height inside a chunk, from the linear congruential state. */
    protected int pickRandomTickY(int chunkX, int chunkZ)
    {
        this.updateLCG = this.updateLCG * 3 + 1013904223;
        return this.updateLCG >> 18 & 255;
    }

    /** Picks the active chunks; the server and client add the random ticks. */
    public void tickChunks()
    {
        this.setActivePlayerChunksAndCheckLight();
    }

    /** Whether water at the position would freeze, and (with byWater) only next to water. */
    public boolean canBlockFreeze(int x, int y, int z)
    {
        return this.canBlockFreeze(x, y, z, false);
    }

    public boolean canBlockFreeze(int x, int y, int z, boolean byWater)
    {
        Biome biome = this.getBiome(x, z);
        float temperature = biome.getNoiseTerm(x, y, z);

        if (temperature > 0.15F)
        {
            return false;
        }
        else
        {
            if (y >= 0 && y < 256 && this.getLightValue(LightType.BLOCK, x, y, z) < 10)
            {
                Block block = this.getBlockState(x, y, z);

                if ((block == Blocks.water || block == Blocks.flowingWater) && this.getBlockMetadata(x, y, z) == 0)
                {
                    if (!byWater)
                    {
                        return true;
                    }

                    boolean surrounded = true;

                    if (surrounded && this.getBlockState(x - 1, y, z).mapColor != Block2.water)
                    {
                        surrounded = false;
                    }

                    if (surrounded && this.getBlockState(x + 1, y, z).mapColor != Block2.water)
                    {
                        surrounded = false;
                    }

                    if (surrounded && this.getBlockState(x, y, z - 1).mapColor != Block2.water)
                    {
                        surrounded = false;
                    }

                    if (surrounded && this.getBlockState(x, y, z + 1).mapColor != Block2.water)
                    {
                        surrounded = false;
                    }

                    if (!surrounded)
                    {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /** Whether snow can settle on the position, and (with checkLight) only in low block light. */
    public boolean canSnowAt(int x, int y, int z, boolean checkLight)
    {
        Biome biome = this.getBiome(x, z);
        float temperature = biome.getNoiseTerm(x, y, z);

        if (temperature > 0.15F)
        {
            return false;
        }
        else if (!checkLight)
        {
            return true;
        }
        else
        {
            if (y >= 0 && y < 256 && this.getLightValue(LightType.BLOCK, x, y, z) < 10)
            {
                Block block = this.getBlockState(x, y, z);

                if (block.mapColor == Block2.air && Blocks.snowLayer.isSolidMapColor(this, x, y, z))
                {
                    return true;
                }
            }

            return false;
        }
    }

    public boolean isBlockLit(int x, int y, int z)
    {
        return this.canSnowAt(x, y, z, true);
    }

    /** Relights both kinds of light at the position; false where the area is not loaded. */
    public boolean markLightDirty(int x, int y, int z)
    {
        boolean changed = false;

        if (!this.provider.hasNoSky)
        {
            changed |= this.updateLightByType(LightType.SKY, x, y, z);
        }

        changed |= this.updateLightByType(LightType.BLOCK, x, y, z);
        return changed;
    }

    /** The light the block would get of the kind, from its own light and its neighbours'. */
    private int computeLightValue(int x, int y, int z, LightType type)
    {
        if (type == LightType.SKY && this.canSeeSky(x, y, z))
        {
            return 15;
        }
        else
        {
            Block block = this.getBlockState(x, y, z);
            int light = type == LightType.SKY ? 0 : block.getLightValueFor();
            int opacity = block.lightLevel;

            if (opacity >= 15 && block.getLightValueFor() > 0)
            {
                opacity = 1;
            }

            if (opacity < 1)
            {
                opacity = 1;
            }

            if (opacity >= 15)
            {
                return 0;
            }
            else if (light >= 14)
            {
                return light;
            }
            else
            {
                for (int side = 0; side < 6; ++side)
                {
                    int nx = x + FaceOffsets.xOffsets[side];
                    int ny = y + FaceOffsets.yOffsets[side];
                    int nz = z + FaceOffsets.zOffsets[side];
                    int neighbour = this.getLightValue(type, nx, ny, nz) - opacity;

                    if (neighbour > light)
                    {
                        light = neighbour;
                    }

                    if (light >= 14)
                    {
                        return light;
                    }
                }

                return light;
            }
        }
    }

    /**
     * Spreads a change of light of the kind out from the position: first darkens what the old
     * light lit, then relights from the edges, within 17 blocks.
     */
    public boolean updateLightByType(LightType type, int x, int y, int z)
    {
        if (!this.doChunksExist(x, y, z, 17))
        {
            return false;
        }
        else
        {
            int read = 0;
            int write = 0;
            int saved = this.getLightValue(type, x, y, z);
            int computed = this.computeLightValue(x, y, z, type);
            int packed;
            int px;
            int py;
            int pz;
            int level;
            int bx;
            int by;
            int bz;

            if (computed > saved)
            {
                this.lightUpdateBlockList[write++] = 133152;
            }
            else if (computed < saved)
            {
                this.lightUpdateBlockList[write++] = 133152 | saved << 18;

                while (read < write)
                {
                    packed = this.lightUpdateBlockList[read++];
                    px = (packed & 63) - 32 + x;
                    py = (packed >> 6 & 63) - 32 + y;
                    pz = (packed >> 12 & 63) - 32 + z;
                    level = packed >> 18 & 15;
                    int current = this.getLightValue(type, px, py, pz);

                    if (current == level)
                    {
                        this.setLightValue(type, px, py, pz, 0);

                        if (level > 0)
                        {
                            bx = MathHelper.abs(px - x);
                            by = MathHelper.abs(py - y);
                            bz = MathHelper.abs(pz - z);

                            if (bx + by + bz < 17)
                            {
                                for (int side = 0; side < 6; ++side)
                                {
                                    int nx = px + FaceOffsets.xOffsets[side];
                                    int ny = py + FaceOffsets.yOffsets[side];
                                    int nz = pz + FaceOffsets.zOffsets[side];
                                    int opacity = Math.max(1, this.getBlockState(nx, ny, nz).lightLevel);
                                    current = this.getLightValue(type, nx, ny, nz);

                                    if (current == level - opacity && write < this.lightUpdateBlockList.length)
                                    {
                                        this.lightUpdateBlockList[write++] = nx - x + 32 | ny - y + 32 << 6 | nz - z + 32 << 12 | level - opacity << 18;
                                    }
                                }
                            }
                        }
                    }
                }

                read = 0;
            }

            while (read < write)
            {
                packed = this.lightUpdateBlockList[read++];
                px = (packed & 63) - 32 + x;
                py = (packed >> 6 & 63) - 32 + y;
                pz = (packed >> 12 & 63) - 32 + z;
                level = this.getLightValue(type, px, py, pz);
                int wanted = this.computeLightValue(px, py, pz, type);

                if (wanted != level)
                {
                    this.setLightValue(type, px, py, pz, wanted);

                    if (wanted > level)
                    {
                        bx = Math.abs(px - x);
                        by = Math.abs(py - y);
                        bz = Math.abs(pz - z);
                        boolean room = write < this.lightUpdateBlockList.length - 6;

                        if (bx + by + bz < 17 && room)
                        {
                            if (this.getLightValue(type, px - 1, py, pz) < wanted)
                            {
                                this.lightUpdateBlockList[write++] = px - 1 - x + 32 + (py - y + 32 << 6) + (pz - z + 32 << 12);
                            }

                            if (this.getLightValue(type, px + 1, py, pz) < wanted)
                            {
                                this.lightUpdateBlockList[write++] = px + 1 - x + 32 + (py - y + 32 << 6) + (pz - z + 32 << 12);
                            }

                            if (this.getLightValue(type, px, py - 1, pz) < wanted)
                            {
                                this.lightUpdateBlockList[write++] = px - x + 32 + (py - 1 - y + 32 << 6) + (pz - z + 32 << 12);
                            }

                            if (this.getLightValue(type, px, py + 1, pz) < wanted)
                            {
                                this.lightUpdateBlockList[write++] = px - x + 32 + (py + 1 - y + 32 << 6) + (pz - z + 32 << 12);
                            }

                            if (this.getLightValue(type, px, py, pz - 1) < wanted)
                            {
                                this.lightUpdateBlockList[write++] = px - x + 32 + (py - y + 32 << 6) + (pz - 1 - z + 32 << 12);
                            }

                            if (this.getLightValue(type, px, py, pz + 1) < wanted)
                            {
                                this.lightUpdateBlockList[write++] = px - x + 32 + (py - y + 32 << 6) + (pz + 1 - z + 32 << 12);
                            }
                        }
                    }
                }
            }

            return true;
        }
    }

    /** Queues the update of a block loaded with its chunk; only the server keeps them. */
    public void addScheduledTick(int x, int y, int z, Block block, int delay, int priority)
    {
    }

    /** Block updates due in the chunk; only the server keeps them. */
    public List getPendingTicks(Chunk chunk, boolean remove)
    {
        return null;
    }

    /** The entities whose boxes meet the box, the given one left out. */
    public List getEntitiesWithinBox(Entity except, BoundingBox box)
    {
        return this.getEntitiesWithinBox(except, box, (EntityFilter)null);
    }

    public List getEntitiesWithinBox(Entity except, BoundingBox box, EntityFilter filter)
    {
        ArrayList list = new ArrayList();
        int minX = MathHelper.floorDouble((box.minX - 2.0D) / 16.0D);
        int maxX = MathHelper.floorDouble((box.maxX + 2.0D) / 16.0D);
        int minZ = MathHelper.floorDouble((box.minZ - 2.0D) / 16.0D);
        int maxZ = MathHelper.floorDouble((box.maxZ + 2.0D) / 16.0D);

        for (int cx = minX; cx <= maxX; ++cx)
        {
            for (int cz = minZ; cz <= maxZ; ++cz)
            {
                if (this.chunkExists(cx, cz))
                {
                    this.getChunk(cx, cz).getEntitiesInAABBExcluding(except, box, list, filter);
                }
            }
        }

        return list;
    }

    /** The entities of the class whose boxes meet the box and that the filter lets through. */
    public List getEntitiesOfClass(Class type, BoundingBox box)
    {
        return this.getEntitiesOfClass(type, box, (EntityFilter)null);
    }

    /** The entities of the class in the box that the filter takes (all when it is null). */
    public List getEntitiesOfClass(Class type, BoundingBox box, EntityFilter filter)
    {
        int minX = MathHelper.floorDouble((box.minX - 2.0D) / 16.0D);
        int maxX = MathHelper.floorDouble((box.maxX + 2.0D) / 16.0D);
        int minZ = MathHelper.floorDouble((box.minZ - 2.0D) / 16.0D);
        int maxZ = MathHelper.floorDouble((box.maxZ + 2.0D) / 16.0D);
        ArrayList list = new ArrayList();

        for (int cx = minX; cx <= maxX; ++cx)
        {
            for (int cz = minZ; cz <= maxZ; ++cz)
            {
                if (this.chunkExists(cx, cz))
                {
                    this.getChunk(cx, cz).getEntitiesOfClass(type, box, list, filter);
                }
            }
        }

        return list;
    }

    /** The entity of the class in the box that stands nearest to the given one. */
    public Entity findNearestEntity(Class type, BoundingBox box, Entity from)
    {
        List list = this.getEntitiesOfClass(type, box);
        Entity nearest = null;
        double best = Double.MAX_VALUE;

        for (int i = 0; i < list.size(); ++i)
        {
            Entity entity = (Entity)list.get(i);

            if (entity != from)
            {
                double distance = from.distanceToSquaredOf(entity.posX, entity.posY, entity.posZ);

                if (distance <= best)
                {
                    nearest = entity;
                    best = distance;
                }
            }
        }

        return nearest;
    }

    /**
     * Whether the block can be placed at the position by the entity, on the given side. No entity
     * that keeps blocks out may stand in its box, the placing one neither.
     */
    public boolean canPlaceBlockOnSide(Block block, int x, int y, int z, boolean skipBoxCheck, int side, Entity entity, ItemStack2 stack)
    {
        Block there = this.getBlockState(x, y, z);
        BoundingBox box = skipBoxCheck ? null : block.getShape(this, x, y, z);
        return box != null && !this.checkNoEntityCollision(box) ? false : (there.mapColor == Block2.circuits && block == Blocks.anvil ? true : isReplaceable(there.mapColor) && block.canPlaceBlockOn(this, x, y, z, side));
    }

    /** Whether a block of the material gives way to a block placed into it. */
    private static boolean isReplaceable(Block2 material)
    {
        return material == Block2.air || material.isTransparent() || material == Block2.fire || material == Block2.vine || material == Block2.snow;
    }

    public boolean canPlace(Block block, int x, int y, int z, boolean skipBoxCheck, int side, Entity entity, ItemStack2 stack)
    {
        return this.canPlaceBlockOnSide(block, x, y, z, skipBoxCheck, side, entity, stack);
    }

    /** The strong power the block at the position sends out on the given side. */
    @Override
    public int getPower(int x, int y, int z, int side)
    {
        return this.getBlockState(x, y, z).getDirectSignal(this, x, y, z, side);
    }

    /** The strongest strong power any neighbour sends into the block, up to 15. */
    public int getBlockPowerInput(int x, int y, int z)
    {
        byte max = 0;
        int power = Math.max(max, this.getPower(x, y - 1, z, 0));

        if (power >= 15)
        {
            return power;
        }
        else
        {
            power = Math.max(power, this.getPower(x, y + 1, z, 1));

            if (power >= 15)
            {
                return power;
            }
            else
            {
                power = Math.max(power, this.getPower(x, y, z - 1, 2));

                if (power >= 15)
                {
                    return power;
                }
                else
                {
                    power = Math.max(power, this.getPower(x, y, z + 1, 3));

                    if (power >= 15)
                    {
                        return power;
                    }
                    else
                    {
                        power = Math.max(power, this.getPower(x - 1, y, z, 4));

                        if (power >= 15)
                        {
                            return power;
                        }
                        else
                        {
                            power = Math.max(power, this.getPower(x + 1, y, z, 5));
                            return power >= 15 ? power : power;
                        }
                    }
                }
            }
        }
    }

    /** Whether the block at the position gives power out on the side, weak or strong. */
    public boolean getIndirectPowerOutput(int x, int y, int z, int side)
    {
        return this.getIndirectPowerLevelTo(x, y, z, side) > 0;
    }

    /** The power the block sends out on the side: strong through solid blocks, weak otherwise. */
    public int getIndirectPowerLevelTo(int x, int y, int z, int side)
    {
        Block block = this.getBlockState(x, y, z);
        return block.isSolidOpaque() ? this.getBlockPowerInput(x, y, z) : block.getFireSpread(this, x, y, z, side);
    }

    /** Whether any neighbour powers the block. */
    public boolean isBlockIndirectlyGettingPowered(int x, int y, int z)
    {
        return this.getIndirectPowerLevelTo(x, y - 1, z, 0) > 0 ? true : (this.getIndirectPowerLevelTo(x, y + 1, z, 1) > 0 ? true : (this.getIndirectPowerLevelTo(x, y, z - 1, 2) > 0 ? true : (this.getIndirectPowerLevelTo(x, y, z + 1, 3) > 0 ? true : (this.getIndirectPowerLevelTo(x - 1, y, z, 4) > 0 ? true : this.getIndirectPowerLevelTo(x + 1, y, z, 5) > 0))));
    }

    public boolean isPowered(int x, int y, int z)
    {
        return this.isBlockIndirectlyGettingPowered(x, y, z);
    }

    public boolean isBlockPowered(int x, int y, int z)
    {
        return this.isBlockIndirectlyGettingPowered(x, y, z);
    }

    /** The strongest power any neighbour gives the block, up to 15. */
    public int getStrongestIndirectPower(int x, int y, int z)
    {
        int strongest = 0;

        for (int side = 0; side < 6; ++side)
        {
            int power = this.getIndirectPowerLevelTo(x + FaceOffsets.xOffsets[side], y + FaceOffsets.yOffsets[side], z + FaceOffsets.zOffsets[side], side);

            if (power >= 15)
            {
                return 15;
            }

            if (power > strongest)
            {
                strongest = power;
            }
        }

        return strongest;
    }

    public AbstractPlayer findEntityNear(Entity entity, double distance)
    {
        return this.getClosestPlayer(entity.posX, entity.posY, entity.posZ, distance);
    }

    /** The player with this UUID, or null when none is in the world. */
    public AbstractPlayer getEntityByUuid(java.util.UUID uuid)
    {
        for (int i = 0; i < this.entities.size(); ++i)
        {
            AbstractPlayer player = (AbstractPlayer)this.entities.get(i);

            if (uuid.equals(player.uuid))
            {
                return player;
            }
        }

        return null;
    }

    /** The nearest player within the distance (any distance where it is negative). */
    public AbstractPlayer getClosestPlayer(double x, double y, double z, double distance)
    {
        double best = -1.0D;
        AbstractPlayer nearest = null;

        for (int i = 0; i < this.entities.size(); ++i)
        {
            AbstractPlayer player = (AbstractPlayer)this.entities.get(i);
            double d = player.distanceToSquaredOf(x, y, z);

            if ((distance < 0.0D || d < distance * distance) && (best == -1.0D || d < best))
            {
                best = d;
                nearest = player;
            }
        }

        return nearest;
    }

    public AbstractPlayer getPlayerByName(String name)
    {
        for (int i = 0; i < this.entities.size(); ++i)
        {
            AbstractPlayer player = (AbstractPlayer)this.entities.get(i);

            if (name.equals(player.getEntityName()))
            {
                return player;
            }
        }

        return null;
    }

    /** Tells the save handler to check that this process still holds the world's lock. */
    public void prepare()
    {
        this.saveHandler.clearCache();
    }

    public long getSeed()
    {
        return this.worldInfo.getPivot();
    }

    public long getTotalWorldTime()
    {
        return this.worldInfo.getFrameDuration();
    }

    public long getWorldTime()
    {
        return this.worldInfo.getFlags();
    }

    /** Sets the total time the world has run. */
    public void setWorldTime2(long time)
    {
        this.worldInfo.setDuration(time);
    }

    /** Sets the time of day. */
    public void setWorldTime(long time)
    {
        this.worldInfo.setStartTime(time);
    }

    public BlockPos getSpawnPoint()
    {
        return new BlockPos(this.worldInfo.getBufferWidth(), this.worldInfo.getBufferHeight(), this.worldInfo.getBufferDepth());
    }

    public void setSpawnLocation(int x, int y, int z)
    {
        this.worldInfo.setBufferSize(x, y, z);
    }

    /** Sends the entity's status byte to the clients that see it. */
    public void setEntityState(Entity entity, byte state)
    {
    }

    public void sendEvent(Entity entity, byte state)
    {
        this.setEntityState(entity, state);
    }

    public ImageCache getSaveHandler()
    {
        return this.saveHandler;
    }

    /** Wakes the sleeping players when all of them sleep; the server keeps the flag. */
    public void updateAllPlayersSleepingFlag()
    {
    }

    public float getThunderStrength(float partialTicks)
    {
        return (this.prevThunderingStrength + (this.thunderingStrength - this.prevThunderingStrength) * partialTicks) * this.getRainStrength(partialTicks);
    }

    public float getRainStrength(float partialTicks)
    {
        return this.prevRainingStrength + (this.rainingStrength - this.prevRainingStrength) * partialTicks;
    }

    public void setRainStrength(float strength)
    {
        this.prevRainingStrength = strength;
        this.rainingStrength = strength;
    }

    public boolean isThundering()
    {
        return (double)this.getThunderStrength(1.0F) > 0.9D;
    }

    public boolean isRaining()
    {
        return (double)this.getRainStrength(1.0F) > 0.2D;
    }

    /** Whether rain falls on the position: open sky, above the rain height, a rainy biome. */
    public boolean isRainingAt(int x, int y, int z)
    {
        if (!this.isRaining())
        {
            return false;
        }
        else if (!this.canSeeSky(x, y, z))
        {
            return false;
        }
        else if (this.getPrecipitationHeight(x, z) > y)
        {
            return false;
        }
        else
        {
            Biome biome = this.getBiome(x, z);
            return biome.disallowSpawn ? false : (this.canSnowAt(x, y, z, false) ? false : biome.canRain());
        }
    }

    /** The villages made up of the doors villagers found; only a server level keeps them. */
    public PathNetwork villages;

    /** The village nearest the block within the range, or null (also where no villages are kept). */
    public TexturePacker findTarget(int x, int y, int z, int range)
    {
        return this.villages != null ? this.villages.findNearestWalker(x, y, z, range) : null;
    }

    /** The saved data of the class under the name, loaded from the save where not held. */
    public MapBase loadSavedData(Class type, String name)
    {
        return this.perWorldData.load(type, name);
    }

    /** Keeps the map data under the name, so that it gets saved. */
    public void loadMapState(String name, MapBase data)
    {
        this.perWorldData.register(name, data);
    }

    public int getUniqueDataId(String key)
    {
        return this.perWorldData.nextId(key);
    }

    /** The world's height; every dimension is 256 blocks tall. */
    public int getHeight()
    {
        return 256;
    }

    /** The height map's value at the column, 0 while its chunk is not loaded. */
    public int getHeight(int x, int z)
    {
        return this.getHeightValue(x, z);
    }

    /** A generator seeded by the position and the world's seed, the same for every call. */
    public Random getSeededRandom(int x, int y, int z)
    {
        long seed = (long)x * 341873128712L + (long)y * 132897987541L + this.worldInfo.getPivot() + (long)z;
        this.rand.setSeed(seed);
        return this.rand;
    }

    public Random getChunkRandom(int x, int y, int z)
    {
        return this.getSeededRandom(x, y, z);
    }

    /** Adds the world's details to the crash report. */
    public DebugTrace addWorldCrashInfo(CrashReport report)
    {
        DebugTrace category = report.makeCategoryDepth("World", 1);
        category.addEntry("Name", this.worldInfo == null ? "none" : this.worldInfo.getLabel());
        category.runAndRecord("Entities", () -> {
            return this.entities.size() + ": " + this.entities.toString();
        });
        category.runAndRecord("Chunks", () -> {
            return this.chunkProvider.getTitle();
        });
        return category;
    }

    /** Sends the sleeping players and saved data a last word; only the client has anything. */
    public void setupWorld()
    {
    }

    /** Schedules a relight of the column between the two heights. */
    public void scheduleLightUpdate(int x, int z, int y1, int y2)
    {
        this.relightRange(x, z, y1, y2);
    }

    /** Lets the block at the position run a numbered event with a parameter. */
    public void addBlockEvent(int x, int y, int z, Block block, int eventId, int param)
    {
        if (this.getBlockState(x, y, z) == block)
        {
            block.canPlaceBlock(this, x, y, z, eventId, param);
        }
    }

    public boolean setBlockAndNotify(int x, int y, int z, Block block, int meta, int flags)
    {
        return this.setBlock(x, y, z, block, meta, flags);
    }

    public boolean setBlockMetadataWithFlags(int x, int y, int z, int meta, int flags)
    {
        return this.setBlockWithFlags(x, y, z, meta, flags);
    }

    public void playSoundAt(double x, double y, double z, String name, float volume, float pitch)
    {
        this.playSound(x, y, z, name, volume, pitch);
    }

    public void playSoundEffect(double x, double y, double z, String name, float volume, float pitch)
    {
        this.playSound(x, y, z, name, volume, pitch);
    }

    public boolean isDay()
    {
        return this.isDaytime();
    }

    public boolean isPassableAt(int x, int y, int z)
    {
        return this.isAirBlock(x, y, z);
    }

    public boolean canGrowAt(int x, int y, int z)
    {
        return this.isAirBlock(x, y, z);
    }

    public boolean canPlaceAt(int x, int y, int z)
    {
        return this.isAirBlock(x, y, z);
    }

    public boolean canGenerateAt(int x, int y, int z)
    {
        return this.isAirBlock(x, y, z);
    }

    public boolean isValidAt(int x, int y, int z)
    {
        return this.isAirBlock(x, y, z);
    }

    public boolean isReplaceable(int x, int y, int z)
    {
        return this.isAirBlock(x, y, z);
    }

    public List getCollidingBoxes(Entity entity, BoundingBox box)
    {
        return this.getCollidingBoundingBoxes(entity, box);
    }

    public List getCollidingEntities(Entity except, BoundingBox box, EntityFilter filter)
    {
        return this.getEntitiesWithinBox(except, box, filter);
    }

    public RegionEntry rayTrace(Vec3 start, Vec3 end)
    {
        return this.rayTraceBlocks(start, end);
    }

    public RegionEntry rayTrace(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLastUncollidable)
    {
        return this.rayTraceBlocks(start, end, stopOnLiquid, ignoreNoBox, returnLastUncollidable);
    }

    public boolean spawn(Entity entity)
    {
        return this.addEntity(entity);
    }

    public AbstractPlayer findNearestPlayer(Entity entity, double distance)
    {
        return this.findEntityNear(entity, distance);
    }

    /** How hard the place is, 0 to 1.5: more the longer players stayed in its chunk. */
    public float getDifficultyScale(double x, double y, double z)
    {
        return this.getLocalDifficulty(MathHelper.floorDouble(x), MathHelper.floorDouble(y), MathHelper.floorDouble(z));
    }

    public float getLocalDifficulty(double x, double y, double z)
    {
        return this.getDifficultyScale(x, y, z);
    }

    private float getLocalDifficulty(int x, int y, int z)
    {
        float scale = 0.0F;
        int level = this.difficulty.ordinal();
        boolean hard = level == 3;

        if (this.blockExists(x, y, z))
        {
            float moon = this.getCurrentMoonPhaseFactor();
            scale += MathHelper.clampFloat((float)this.getChunkFromBlockCoords(x, z).inhabitedTime / 3600000.0F, 0.0F, 1.0F) * (hard ? 1.0F : 0.75F);
            scale += moon * 0.25F;
        }

        if (level < 2)
        {
            scale *= (float)level / 2.0F;
        }

        return MathHelper.clampFloat(scale, 0.0F, hard ? 1.5F : 1.0F);
    }

    /** The calendar set to now. */
    public Calendar getCalendar()
    {
        if (this.getTotalWorldTime() % 600L == 0L)
        {
            this.calendar.setTimeInMillis(System.currentTimeMillis());
        }

        return this.calendar;
    }

    public Calendar getCurrentDate()
    {
        return this.getCalendar();
    }

    /**
     * A path for the entity to the given block, searched out to range. The four flags are handed
     * to the PathFinder2 in the order it takes them.
     */
    public BoundingBoxSet findPath(Entity entity, int x, int y, int z, float range, boolean flag, boolean flag1, boolean flag2, boolean flag3)
    {
        return new PathFinder2(this, flag, flag1, flag2, flag3).findPathToBlock(entity, x, y, z, range);
    }

    public BoundingBoxSet findPathTo(Entity entity, Entity target, float range, boolean flag, boolean flag1, boolean flag2, boolean flag3)
    {
        return new PathFinder2(this, flag, flag1, flag2, flag3).findPath(entity, target, range);
    }

    public void broadcastStatus(Entity entity, byte state)
    {
        this.setEntityState(entity, state);
    }

    public void notifyEntityEvent(Entity entity, byte state)
    {
        this.setEntityState(entity, state);
    }

    public AbstractPlayer getNearestPlayerWithinRadius(Entity entity, double distance)
    {
        return this.findEntityNear(entity, distance);
    }

    public List getEntitiesWithin(Entity except, BoundingBox box)
    {
        return this.getEntitiesWithinBox(except, box);
    }

    public List getEntitiesInBoxExcluding(Entity except, BoundingBox box)
    {
        return this.getEntitiesWithinBox(except, box);
    }

    public List getEntitiesInBox(Entity except, BoundingBox box, EntityFilter filter)
    {
        return this.getEntitiesWithinBox(except, box, filter);
    }

    public List getEntitiesInBox(Class type, BoundingBox box, EntityFilter filter)
    {
        return this.getEntitiesOfClass(type, box, filter);
    }

    public List getEntitiesWithin(Class type, BoundingBox box, EntityFilter filter)
    {
        return this.getEntitiesOfClass(type, box, filter);
    }

    public List getEntitiesOfType(Class type, BoundingBox box, EntityFilter filter)
    {
        return this.getEntitiesOfClass(type, box, filter);
    }

    public boolean isAreaFree(BoundingBox box, Entity except)
    {
        return this.checkNoEntityCollision(box, except);
    }

    public boolean isFree(BoundingBox box, Entity except)
    {
        return this.checkNoEntityCollision(box, except);
    }

    public boolean containsBlock(BoundingBox box, Entity except)
    {
        return this.checkNoEntityCollision(box, except);
    }

    public boolean canConnectTo(int x, int y, int z, Block block)
    {
        return this.isBlockedAtSide(x, y, z, block);
    }

    public int getIndirectPower(int x, int y, int z, int side)
    {
        return this.getIndirectPowerLevelTo(x, y, z, side);
    }

    public float getBlockBrightness(int x, int y, int z)
    {
        return this.getLightBrightness(x, y, z);
    }

    public int lookupStringId(String key)
    {
        return this.getUniqueDataId(key);
    }

    /** Whether the player may change the block; the server keeps the spawn protected. */
    public boolean canInteract(AbstractPlayer player, int x, int y, int z)
    {
        return true;
    }

    public boolean canPlayerEdit(AbstractPlayer player, int x, int y, int z)
    {
        return this.canInteract(player, x, y, z);
    }

    /**
     * Pushes the entity along the flow of the liquid of the material in the box; true where the
     * box is in that liquid at all.
     */
    public boolean applyFluidPush(BoundingBox box, Block2 material, Entity entity)
    {
        int minX = MathHelper.floorDouble(box.minX);
        int maxX = MathHelper.floorDouble(box.maxX + 1.0D);
        int minY = MathHelper.floorDouble(box.minY);
        int maxY = MathHelper.floorDouble(box.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(box.minZ);
        int maxZ = MathHelper.floorDouble(box.maxZ + 1.0D);

        if (!this.checkChunksExist(minX, minY, minZ, maxX, maxY, maxZ))
        {
            return false;
        }
        else
        {
            boolean inside = false;
            Vec3 push = Vec3.of(0.0D, 0.0D, 0.0D);

            for (int x = minX; x < maxX; ++x)
            {
                for (int y = minY; y < maxY; ++y)
                {
                    for (int z = minZ; z < maxZ; ++z)
                    {
                        Block block = this.getBlockState(x, y, z);

                        if (block.mapColor == material)
                        {
                            int level = this.getBlockMetadata(x, y, z);

                            // A level of 8 and up is falling liquid, as full as a source.
                            if (level >= 8)
                            {
                                level = 0;
                            }

                            double surface = (double)((float)(y + 1) - (float)(level + 1) / 9.0F);

                            if ((double)maxY >= surface)
                            {
                                inside = true;
                                block.onEntityCollidedAt(this, x, y, z, entity, push);
                            }
                        }
                    }
                }
            }

            if (push.length() > 0.0D && entity.isPushedByWater())
            {
                push = push.normalize();
                double strength = 0.014D;
                entity.motionX += push.x * strength;
                entity.motionY += push.y * strength;
                entity.motionZ += push.z * strength;
            }

            return inside;
        }
    }

    public List getEntitiesWithinAABB(Class type, BoundingBox box, EntityFilter filter)
    {
        return this.getEntitiesOfClass(type, box, filter);
    }

    public void setSpawnPosition(int x, int y, int z)
    {
        this.setSpawnLocation(x, y, z);
    }

    public int getTopSolidBlock(int x, int z)
    {
        return this.getTopSolidOrLiquidBlock(x, z);
    }
}
