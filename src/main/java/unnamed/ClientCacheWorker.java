package unnamed;

import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import java.io.File;
import java.net.Proxy;
import java.security.KeyPair;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server that runs a world: its worlds, players, network and commands, ticked twenty times a
 * second on its own thread. There is one at a time, reached through getInstance().
 */
public abstract class ClientCacheWorker implements Listener3, CommandSender
{
    private static Logger LOGGER = LogManager.getLogger();
    private static ClientCacheWorker instance;

    /** The folder the saves are kept in. */
    public File saveDir;
    public Proxy proxy;
    public SoundEngine saveFormat;
    public NettyServerManager socket;
    /** The command manager. */
    public ServerCommands worldInfo;
    public Profiler profiler = new Profiler();
    public Snooper usageStats;
    public ProfileData3 serverStatus = new ProfileData3();
    public ProfileCache2 cacheStorage;
    public GameProfileRepository profileRepository;
    public MinecraftSessionService sessionService;
    /** The player list. */
    public PlayerList2 profileCache;
    public ServerLevel[] workers;
    public long[][] tickDurations;

    /** The name of the player who owns a singleplayer game; null on a dedicated one. */
    public String serverOwner;
    /** The save folder name of the world. */
    public String versionId;
    /** The world's display name. */
    public String displayName;
    /** The message of the day. */
    public String hostName;
    public String resourcePackUrl = "";
    public KeyPair keyPair;
    public boolean paused;
    public boolean cacheRefreshIndex;
    /** The build limit. */
    public int timer;
    /** Minutes a player may idle before being kicked; 0 never kicks. */
    public int pollIndex;
    public int tickCount;
    public long statusRefreshTime;
    public boolean onlineMode;
    public boolean spawnAnimals;
    public boolean spawnNpcs;
    public boolean pvpEnabled;
    public boolean allowFlight;
    /** Set by the debug command: profiling starts at the next tick. */
    public boolean pendingReload;

    private volatile boolean serverRunning = true;
    private volatile boolean serverIsRunning;
    private volatile boolean serverStopped;
    private long timeOfLastWarning;
    private Thread serverThread;

    public ClientCacheWorker(File saveDir, Proxy proxy)
    {
        this.proxy = proxy;
        instance = this;
        this.saveDir = saveDir;
        this.socket = new NettyServerManager(this);
        this.cacheStorage = new ProfileCache2(this, new File(StringConstants2.stringTable[630]));
        this.worldInfo = new ServerCommands();
        this.saveFormat = new RegionConverter(saveDir);
        YggdrasilAuthenticationService authService = new YggdrasilAuthenticationService(proxy, UUID.randomUUID().toString());
        this.sessionService = authService.createMinecraftSessionService();
        this.profileRepository = authService.createProfileRepository();
        this.usageStats = new Snooper(LiteralStrings.literals[246], this, getSystemTime());
    }

    public static ClientCacheWorker getInstance()
    {
        return instance;
    }

    public static ClientCacheWorker getServer()
    {
        return instance;
    }

    public static long getSystemTime()
    {
        return System.currentTimeMillis();
    }

    public static Logger getLogger()
    {
        return LOGGER;
    }

    /** The game version, as the ping answer gives it. */
    public static String getBrand()
    {
        return GameClient.getInstance() == null ? "" : GameClient.getInstance().version;
    }

    /** Loads the worlds and readies the server; false when start-up failed. */
    public abstract boolean isRunning();

    /** The folder the server keeps its data in. */
    public abstract File getCacheDirectory();

    /** Whether usage data may be gathered. */
    public abstract boolean isReady();

    /** Opens the game to the local network on a free port, and returns the port, or null. */
    public abstract String shareToLan(FacingDirection gameMode, boolean allowCheats);

    public abstract void setGameType(FacingDirection type);

    /** Runs once the loop has ended, with the crash report when the server crashed. */
    public void accessToken(CrashReport report)
    {
    }

    public final void startServerThread()
    {
        this.serverThread = new NamedRunnableThread(this, StringConstants2.stringTable[605]);
        this.serverThread.start();
    }

    /** Whether the server has ticked at least once and not stopped. */
    public final boolean isServerRunning()
    {
        return this.serverIsRunning;
    }

    public final boolean isServerStopped()
    {
        return this.serverStopped;
    }

    /** Converts the world's save to the current format when it is an old one. */
    public final void prepareWorld(String name)
    {
        if (this.saveFormat.isPlaying(name))
        {
            LOGGER.info(StringConstants2.stringTable[573]);
            this.saveFormat.loadSource(name, new TextSink()
            {
                private long lastTime = getSystemTime();

                @Override
                public void writeLine(String line)
                {
                }

                @Override
                public void flush()
                {
                }

                @Override
                public void write(String s)
                {
                }

                @Override
                public void append(String s)
                {
                }

                @Override
                public void write(int percent)
                {
                    if (getSystemTime() - this.lastTime >= 1000L)
                    {
                        this.lastTime = getSystemTime();
                        LOGGER.info(StringConstants2.stringTable[962] + " " + percent + "%");
                    }
                }
            });
        }
    }

    /** Loads the chunks around the spawn of the main world before the first tick. */
    public final void loadInitialChunks()
    {
        int loaded = 0;
        ServerLevel world = this.workers[0];
        BlockPos spawn = world.getSpawnPoint();
        long last = getSystemTime();

        for (int x = -192; x <= 192 && this.serverRunning; x += 16)
        {
            for (int z = -192; z <= 192 && this.serverRunning; z += 16)
            {
                long now = getSystemTime();

                if (now - last > 1000L)
                {
                    LOGGER.info(StringConstants2.stringTable[577] + ": " + loaded * 100 / 625 + "%");
                    last = now;
                }

                ++loaded;
                world.chunkGrid.getElementAt(spawn.x + x >> 4, spawn.z + z >> 4);
            }
        }
    }

    public final void setDifficulty(Difficulty difficulty)
    {
        for (int i = 0; i < this.workers.length; ++i)
        {
            ServerLevel world = this.workers[i];

            if (world != null)
            {
                if (world.worldInfo.isHardcore())
                {
                    world.difficulty = Difficulty.HARD;
                    world.setAllowedSpawnTypes(true, true);
                }
                else
                {
                    world.difficulty = difficulty;
                    world.setAllowedSpawnTypes(difficulty != Difficulty.PEACEFUL, this.spawnAnimals);
                }
            }
        }
    }

    public final boolean isPaused()
    {
        return this.paused;
    }

    public final boolean isSinglePlayer()
    {
        return this.serverOwner != null;
    }

    public String getServerBrand()
    {
        return StringTable5.stringTable[407];
    }

    public final String getResourcePackUrl()
    {
        return this.resourcePackUrl;
    }

    /** The world of the given dimension: -1 the nether, 1 the end, the main world otherwise. */
    public final ServerLevel getWorld(int dimension)
    {
        return dimension == -1 ? this.workers[1] : (dimension == 1 ? this.workers[2] : this.workers[0]);
    }

    public final ServerLevel worldServerForDimension(int dimension)
    {
        return this.getWorld(dimension);
    }

    /** A file in the server's data folder. */
    public final File resolveFile(String name)
    {
        return new File(this.getCacheDirectory(), name);
    }

    public final void saveAllWorlds(boolean silent)
    {
        for (int i = 0; i < this.workers.length; ++i)
        {
            ServerLevel world = this.workers[i];

            if (world != null)
            {
                if (!silent)
                {
                    LOGGER.info(StringConstants2.stringTable[578] + world.worldInfo.getLabel() + StringConstants2.stringTable[579] + i);
                }

                try
                {
                    world.flushQueue(true, null);
                }
                catch (SetupException e)
                {
                    LOGGER.warn(e.getMessage());
                }
            }
        }
    }

    /** Saves and closes everything once the loop has ended. */
    public void stopAll()
    {
        LOGGER.info(StringConstants2.stringTable[580]);

        if (this.socket != null)
        {
            this.socket.closeAll();
        }

        if (this.profileCache != null)
        {
            LOGGER.info(StringConstants2.stringTable[581]);

            // the players still here leave the game with the server (the host quitting its world)
            for (int i = 0; i < this.profileCache.players.size(); ++i)
            {
                ((ServerPlayer) this.profileCache.players.get(i)).addStat(EntryRegistry.shadowEntry, 1);
            }

            this.profileCache.saveAllPlayerData();

            // each player is sent back with the server's closing message, as a kick is sent
            for (int i = 0; i < this.profileCache.players.size(); ++i)
            {
                ((ServerPlayer) this.profileCache.players.get(i)).netHandler.sendMessage(StringTable5.stringTable[57]);
            }
        }

        if (this.workers != null)
        {
            LOGGER.info(StringConstants2.stringTable[582]);
            this.saveAllWorlds(false);
        }
    }

    /** Asks the loop to end; the server saves and stops after the tick under way. */
    public void stopRunning()
    {
        this.serverRunning = false;
    }

    public final void run()
    {
        try
        {
            if (this.isRunning())
            {
                long last = getSystemTime();
                long lag = 0L;
                this.serverStatus.players = new NamedNode(this.hostName);
                // the version the server list compares with its own: this game's, protocol 5
                this.serverStatus.session = new IndexedName(getBrand(), 5);

                while (this.serverRunning)
                {
                    long now = getSystemTime();
                    long passed = now - last;

                    // A clock that jumped is not caught up on at once.
                    if (passed > 2000L && last - this.timeOfLastWarning >= 15000L)
                    {
                        LOGGER.warn(StringConstants2.stringTable[583], passed, passed / 50L);
                        passed = 2000L;
                        this.timeOfLastWarning = last;
                    }

                    if (passed < 0L)
                    {
                        LOGGER.warn(StringConstants2.stringTable[584]);
                        passed = 0L;
                    }

                    lag += passed;
                    last = now;

                    if (this.workers[0].areAllPlayersAsleep())
                    {
                        this.tick();
                        lag = 0L;
                    }
                    else
                    {
                        while (lag > 50L)
                        {
                            lag -= 50L;
                            this.tick();
                        }
                    }

                    Thread.sleep(Math.max(1L, 50L - lag));
                    this.serverIsRunning = true;
                }
            }
            else
            {
                this.accessToken(null);
            }
        }
        catch (Throwable throwable)
        {
            LOGGER.error(StringConstants2.stringTable[586], throwable);
            CrashReport report = this.decorateCrashReport(throwable instanceof ReportedException ? ((ReportedException) throwable).getCrashReport() : new CrashReport(StringConstants2.stringTable[587], throwable));
            LOGGER.error(report.getCompleteReport());
            this.accessToken(report);
        }
        finally
        {
            try
            {
                this.stopAll();
                this.serverStopped = true;
            }
            catch (Throwable throwable)
            {
                LOGGER.error(StringConstants2.stringTable[585], throwable);
            }
            finally
            {
                this.serverIsRunning = false;
            }
        }
    }

    /** One tick: the worlds, the network and the player list, with a save every 900 ticks. */
    public void tick()
    {
        long start = System.nanoTime();
        ++this.tickCount;

        if (this.pendingReload)
        {
            this.pendingReload = false;
            this.profiler.enabled = true;
            this.profiler.reset();
        }

        this.profiler.startSection(LocalizedStrings.strings[53]);
        this.updateWorlds();

        if (start - this.statusRefreshTime >= 5000000000L)
        {
            this.statusRefreshTime = start;
            this.serverStatus.profile = new ProfileGroup(this.profileCache.maxPlayers, this.profileCache.getPlayerCount());
        }

        if (this.tickCount % 900 == 0)
        {
            this.profiler.startSection(StringConstants2.stringTable[594]);
            this.profileCache.saveAllPlayerData();
            this.saveAllWorlds(true);
            this.profiler.endSection();
        }

        this.profiler.endSection();
    }

    /** Ticks every world and its entities, then the connections. */
    public void updateWorlds()
    {
        this.profiler.startSection(StringConstants2.stringTable[597]);

        for (int i = 0; i < this.workers.length; ++i)
        {
            long start = System.nanoTime();
            ServerLevel world = this.workers[i];
            this.profiler.startSection(world.worldInfo.getLabel());

            if (this.tickCount % 20 == 0)
            {
                this.profiler.startSection(StringConstants2.stringTable[599]);
                this.profileCache.sendPacketToDimension(new LongPairPacket(world.worldInfo.getTotalTime(), world.worldInfo.getWorldTime(), world.worldInfo.getRules().getBoolean(StringTable5.stringTable[56])), world.provider.dimensionId);
                this.profiler.endSection();
            }

            int slot = 600;

            try
            {
                world.updateEntities();
                slot = 601;
                world.tickEntities();
            }
            catch (Throwable t)
            {
                CrashReport report = CrashReport.makeCrashReport(t, StringConstants2.stringTable[slot]);
                world.addWorldCrashInfo(report);
                throw new ReportedException(report);
            }

            world.entityTracker.updateTrackedEntities();
            this.profiler.endSection();
            this.tickDurations[i][this.tickCount % 100] = System.nanoTime() - start;
        }

        this.profiler.endStartSection(StringConstants2.stringTable[603]);
        this.socket.tick();
        this.profiler.endSection();
    }

    public CrashReport decorateCrashReport(CrashReport report)
    {
        if (this.profileCache != null)
        {
            report.category.addDetail(StringConstants2.stringTable[606], () -> this.profileCache.getPlayerCount() + " / " + this.profileCache.maxPlayers);
        }

        return report;
    }

    public void attach(Snooper snooper)
    {
        snooper.addDynamic(StringConstants2.stringTable[609], Integer.valueOf(this.profileCache.getPlayerCount()));
        snooper.addDynamic(StringConstants2.stringTable[610], Integer.valueOf(this.profileCache.maxPlayers));
        snooper.addDynamic(StringConstants2.stringTable[612], Boolean.valueOf(this.onlineMode));
        snooper.addDynamic(StringConstants2.stringTable[624], Integer.valueOf(this.workers == null ? 0 : this.workers.length));
    }

    @Override
    public String getName()
    {
        return "Server";
    }

    @Override
    public ArgumentNode getDescriptionTag()
    {
        return new NamedNode(this.getName());
    }

    /** What is said to the server goes to its log. */
    @Override
    public void sendMessage(ArgumentNode message)
    {
        LOGGER.info(message.getText());
    }

    @Override
    public boolean hasPermission(int level, String command)
    {
        return true;
    }

    @Override
    public BlockPos getPosition()
    {
        return new BlockPos(0, 0, 0);
    }

    @Override
    public World getWorld()
    {
        return this.workers[0];
    }

    @Override
    public void detach(Snooper snooper)
    {
        snooper.addStatic(StringConstants2.stringTable[625], Boolean.valueOf(this.isSinglePlayer()));
        snooper.addStatic(StringConstants2.stringTable[626], this.getServerBrand());
    }

    @Override
    public boolean isEnabled()
    {
        return this.isReady();
    }
}
