/*
 * Runs an in-process server on behalf of a game client. The constructor copies the client's owner
 * name, demo flag and directory into the base worker. The startup method builds the level array
 * and registers listeners on the levels. shareToLan binds a TCP port and starts a broadcaster
 * thread. tick stops server ticking while the client is paused with a player session, saving
 * players and worlds once on entering that state; otherwise it runs the base tick and copies the
 * client's render distance into the view distance. Both stop methods interrupt and then null the
 * broadcaster, so whichever runs second skips it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.net.InetAddress;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LanServer
  extends ClientCacheWorker
{
  /**
   * The record passed at construction; it goes to every non-demo ServerLevel and SliderMenuItem,
   * and its mode is copied onto each looped level's info unless paused.
   */
  private EntityRecord options; private static Logger LOGGER = LogManager.getLogger();
  
  /**
   * Set true only after the port bind in shareToLan succeeds; nothing here resets it.
   */
  public boolean lanOpened;
  
  private GameClient client;
  private LanServerBroadcaster listenerThread;
  /**
   * Last tick's pause state, kept so the save in tick runs only on the false-to-true change.
   */
  private boolean relayActive;
  
  public LanServer(GameClient clientIn, String versionIn, String nameIn, EntityRecord eventsIn) {
    super(new File(clientIn.gameDir, StringTable2.strings[73]), clientIn.connectionProxy);
    this.serverOwner = clientIn.gameConfig.getName();
    this.versionId = versionIn;
    this.displayName = nameIn;
    this.paused = clientIn.demoMode;
    this.cacheRefreshIndex = eventsIn.dirty;
    this.timer = 256;
    this.profileCache = new DataMapping(this);
    this.client = clientIn;
    this.options = eventsIn;
    // Dispatched last, so the hook receives an object whose fields are all set.
    ReflectUtil.dispatch(ReflectUtil.serverCreatedHook, this);
  }
  
  @Override
  public final void attach(Snooper playerSnooper) {
    super.attach(playerSnooper);
    // Adds the client snooper's uuid on top of what the base class attaches.
    playerSnooper.addDynamic(StringTable2.strings[190], this.client.snooper.uuid);
  }
  
  @Override
  public final File getCacheDirectory() {
    return this.client.gameDir;
  }
  
  @Override
  public final CrashReport decorateCrashReport(CrashReport crash) {
    crash = super.decorateCrashReport(crash);
    crash.category.addDetail(StringTable2.strings[176], () -> StringTable5.stringTable[412]);
    CrashReport report = crash;
    crash.category.addDetail(StringTable2.strings[175], () -> {
          if (!StringTable5.stringTable[407].equals(StringTable5.stringTable[407]))
            return StringTable5.stringTable[408] + StringTable5.stringTable[407] + StringTable2.strings[356]; 
          if (!StringTable5.stringTable[407].equals(StringTable5.stringTable[407]))
            return StringTable5.stringTable[409] + StringTable5.stringTable[407] + StringTable2.strings[356]; 
          // depends on whether the client classes are signed
          return (GameClient.class.getSigners() == null) ? StringTable5.stringTable[410] : StringTable5.stringTable[411];
        });
    return (CrashReport)report;
  }
  
  /**
   * Performs server startup and returns whether it succeeded. It fixes the gameplay flags, makes a
   * key pair and builds the levels before loading chunks, so a false result from the snapshot hook
   * stops it before any level exists.
   */
  @Override
  public final boolean isRunning() {
    LOGGER.info(StringTable5.stringTable[402]);
    this.onlineMode = true;
    this.spawnAnimals = true;
    this.spawnNpcs = true;
    this.pvpEnabled = true;
    this.allowFlight = true;
    LOGGER.info(StringTable5.stringTable[403]);
    this.keyPair = CryptoUtils.generateKeyPair();
    if (ReflectUtil.snapshotTaker.exists())
      if (!ReflectUtil.invokeBoolean(ReflectUtil.getField(ReflectUtil.checkedField), ReflectUtil.snapshotTaker, this))
        return false;  
    prepareWorld(this.versionId);
    ImageCache saveHandler = this.saveFormat.createSource(this.versionId, true);
    if (ReflectUtil.dimensionManager.isPresent()) {
      // In paused (demo) mode the primary level is a ColorPalette built without the options
      // record.
      ServerLevel worldserver1 = this.paused ? new ColorPalette(this, saveHandler, this.displayName, 0, this.profiler) : new ServerLevel(this, saveHandler, this.displayName, 0, this.options, this.profiler);
      // The worlds of this branch are ticked as the workers, the primary first.
      List worlds = new ArrayList();
      worlds.add(worldserver1);
      // Id 0 reuses the primary level and any other id gets a SliderMenuItem tied to it. A
      // listener is added on every pass, so if 0 is absent the primary gets none, and a repeated 0
      // gives it two.
      for (Integer integer : (Integer[])ReflectUtil.getField(ReflectUtil.timerValues)) {
        ServerLevel worldserver2 = (integer.intValue() == 0) ? worldserver1 : new SliderMenuItem(this, saveHandler, this.displayName, integer.intValue(), this.options, worldserver1, this.profiler);
        worldserver2.addEventListener(new WorldEventHandler(this, worldserver2));
        if (worldserver2 != worldserver1)
          worlds.add(worldserver2); 
        if (!isPaused())
          worldserver2.worldInfo.mode = this.options.mode; 
        if (ReflectUtil.loadEventGuard.isPresent())
          ReflectUtil.dispatch(ReflectUtil.someTarget, worldserver2); 
      } 
      this.workers = (ServerLevel[])worlds.toArray(new ServerLevel[worlds.size()]);
      // One row of 100 tick timings per level, sized after the level array is final.
      this.tickDurations = new long[this.workers.length][100];
      // Only the primary level is handed over for player data in this branch.
      this.profileCache.setPlayerDataStorage(new ServerLevel[] { worldserver1 });
    } else {
      // Fixed layout of three levels: index 0 gets id 0, index 1 gets -1 and index 2 gets 1.
      this.workers = new ServerLevel[3];
      this.tickDurations = new long[this.workers.length][100];
      for (int i = 0; i < this.workers.length; i++) {
        int j = 0;
        if (i == 1)
          j = -1; 
        if (i == 2)
          j = 1; 
        if (i == 0) {
          if (this.paused) {
            this.workers[i] = new ColorPalette(this, saveHandler, this.displayName, j, this.profiler);
          } else {
            this.workers[i] = new ServerLevel(this, saveHandler, this.displayName, j, this.options, this.profiler);
          } 
        } else {
          this.workers[i] = new SliderMenuItem(this, saveHandler, this.displayName, j, this.options, this.workers[0], this.profiler);
        }  this.workers[i].addEventListener(new WorldEventHandler(this, this.workers[i]));
        // Runs on each pass; the last pass hands over the complete three-level array.
        this.profileCache.setPlayerDataStorage(this.workers);
      } 
    } 
    setDifficulty(getConfig());
    loadInitialChunks();
    // Owner name, a separator and the primary level's label; shareToLan passes this to the
    // broadcaster.
    this.hostName = this.serverOwner + StringTable3.strings[418] + this.workers[0].worldInfo.getLabel();

    if (ReflectUtil.serverStartedHook.exists()) {
      Object handler = ReflectUtil.getField(ReflectUtil.checkedField);
      Method method = ReflectUtil.serverStartedHook.getTargetMethod();
      // the hook's result only decides startup when it returns a boolean
      if (((method == null) ? null : method.getReturnType()) == boolean.class)
        return ReflectUtil.invokeBoolean(handler, ReflectUtil.serverStartedHook, this);
      // A hook without a boolean result is called for its effect, and startup then reports
      // success.
      ReflectUtil.invokeVoid(handler, ReflectUtil.serverStartedHook, this);
    }
    return true;
  }
  
  @Override
  public final boolean isReady() {
    return GameClient.getInstance().settings.snooperEnabled;
  }
  
  @Override
  public final void accessToken(CrashReport saveMerge) {
    this.client.crashed = true;
    this.client.crashReport = saveMerge;
  }
  
  @Override
  public final String shareToLan(FacingDirection gameMode, boolean allowCheats) {
    try {
      int i = -1;
      try {
        // A failed lookup is ignored, leaving -1 so the fallback below applies.
        i = HttpUtil.findFreePort();
      } catch (IOException iOException) {}

      // fall back to the default port when none could be found
      if (i <= 0)
        i = 25564; 
      // A null address binds all local interfaces. If this throws, the method returns null before
      // lanOpened is set or the broadcaster starts.
      this.socket.bindTcp((InetAddress)null, i);
      LOGGER.info(StringTable5.stringTable[406] + i);
      this.lanOpened = true;
      // The same port text is broadcast and returned; for port 25565 both are "25565" followed by
      // the same suffix string.
      this.listenerThread = new LanServerBroadcaster(this.hostName, i + StringTable2.strings[29]);
      this.listenerThread.start();
      this.profileCache.gameTypeOverride = gameMode;
      this.profileCache.commandsAllowedForAll = allowCheats;
      return i + StringTable2.strings[29];
    } catch (IOException ioexception) {
      return null;
    } 
  }
  
  public final Difficulty getConfig() {
    return this.client.settings.difficulty;
  }
  
  @Override
  public final void setGameType(FacingDirection type) {
    // Changes only the override applied through the profile cache, not the existing levels' modes.
    this.profileCache.gameTypeOverride = type;
  }
  
  @Override
  public final void stopAll() {
    super.stopAll();
    if (this.listenerThread != null) {
      
      this.listenerThread.interrupt();
      this.listenerThread = null;
    } 
  }
  
  @Override
  public final void stopRunning() {
    super.stopRunning();
    if (this.listenerThread != null) {
      
      this.listenerThread.interrupt();
      this.listenerThread = null;
    } 
  }
  
  @Override
  public final void tick() {
    boolean wasActive = this.relayActive;
    // Active only while the client both has a player session and is paused.
    this.relayActive = (GameClient.getInstance().getPlayerSession() != null && GameClient.getInstance().paused);
    if (!wasActive && this.relayActive) {
      // On the tick where the pause begins, player data is saved before the worlds.
      LOGGER.info(StringTable5.stringTable[404]);
      this.profileCache.saveAllPlayerData();
      saveAllWorlds(false);
    } 
    if (!this.relayActive) {
      super.tick();
      // Keeps the server's view distance in step with the client's render distance and logs each
      // change.
      if (this.client.settings.renderDistance != this.profileCache.viewDistance) {
        // For example, a client distance of 12 against a server distance of 10 logs both values
        // and sets 12; on the next tick they match, so nothing is logged.
        LOGGER.info(StringTable5.stringTable[405], Integer.valueOf(this.client.settings.renderDistance), Integer.valueOf(this.profileCache.viewDistance));
        this.profileCache.setViewDistance(this.client.settings.renderDistance);
      } 
    } 
  }
}
