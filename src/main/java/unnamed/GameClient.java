package unnamed;

import java.io.File;
import java.net.Proxy;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Collections;
import java.util.UUID;

import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * The game client: owns the window, the game loop, the open screen, the options and the world and
 * player being played. One instance is made by Main and published through getInstance.
 */
public class GameClient implements Listener3, GameContext {
    private static Logger logger = LogManager.getLogger();
    private static GameClient instance;

    /** Ticks run at a fixed 20 per second; frames run as often as the loop turns. */
    private static final long TICK_MILLIS = 50L;

    public static boolean isDevelopment;
    public static int instanceCount;
    public static int fps;

    // The window
    public int width;
    public int height;
    public int displayWidth;
    public int displayHeight;
    public int layoutHint;
    public int layoutParam;
    public boolean fullscreen;
    public volatile boolean running;
    public boolean initialized;
    public boolean crashed;
    public CrashReport crashReport;
    public RenderTarget framebuffer;
    public RenderTarget gameRules;

    // Launch data
    public final File gameDir;
    public final File assetsDir;
    public final File resourcePackDir;
    public final Proxy connectionProxy;
    public AuthSession session;
    public AuthSession chatFormatter;
    public AuthSession gameConfig;
    public AuthSession sessionService;
    public AuthSession login;
    public AuthSession worldSettings;
    public final String version;
    public boolean demoMode;
    /** The same as demoMode: the title screen offers the demo world. */
    public boolean hardcoreMode;
    public boolean useInstanceSuffix;

    // Options, text, sound, HUD
    public GameOptions settings;
    public GameOptions options;
    public GameOptions gameSettings;
    public GameOptions red;
    /** Set when leaving a world should lead back to the main menu rather than a server list. */
    public boolean returnToMenu;
    public FontRenderer fontRenderer;
    public FontRenderer regularFont;
    public FontRenderer largeFont;
    public FontRenderer textRenderer;
    public FontRenderer finalizeButton;
    public AnimationHandler handler;
    /** Called by ParticleRenderer as it makes its layers (see PoseVisitor.capture). */
    public final PoseVisitor poseVisitor = new PoseVisitor();
    public AnimationHandler texturePack;
    public AnimationHandler shader;
    public AnimationHandler textureManager;
    public LevelRenderer buffer;
    public AnimationHandler textures;
    /** Player skins, fetched through the session service and kept under the assets folder. */
    public TextureCache textureCache;
    private MinecraftSessionService minecraftSessionService;
    public SoundHandler soundHandler;
    public SoundHandler blockPos;
    public SoundHandler EventBus;
    public InGameHud inGameHud;
    public InGameHud hud;
    public InGameHud overlay;
    public Profiler profiler = new Profiler();
    public Profiler chartModel = this.profiler;
    public CameraController2 entityRenderer;
    public CameraController2 chunkQueue;
    public CameraController2 cameraController;
    public CameraController2 gameRenderer;
    public ResourceManager chunkLoader;
    /** Loads the language in use from the packs; UpdateInfo translates through it. */
    public ServiceRegistry languageManager;
    // The language manager, under the names the title and options screens read.
    public ServiceRegistry saveHandler;
    public ServiceRegistry signButton;
    public FolderState dataEntries;
    public FolderState folderState;
    public FolderState routeData;
    public SoundEngine assets;
    private ResourceLoader defaultPack;
    /** The game's own resources, the first of the packs (the same pack as defaultPack). */
    public ResourceLocator2 splashScreen;
    public LoadingScreen loadingScreen;
    public MouseHelper mouseHelper;
    public boolean mouseGrabbed;
    public boolean hudHidden;
    public String overlayMessage = "";
    // The overlay (its main class); its settings screens save through it.
    public Launcher configManager;

    // The open screen, under the names its callers read
    public GuiScreenHandler currentScreen;
    public GuiScreenHandler activeScreen;
    public GuiScreenHandler guiScreen;
    public GuiScreenHandler cursorTracker;

    // The world and player being played
    public ServerWorld world;
    public ServerWorld currentWorld;
    public ServerWorld world2;
    public ServerWorld theWorld;
    public ServerWorld healthBarSetting;
    public ServerWorld registeredIds;
    public AbstractPlayer player;
    /** The state FontRenderer restores while building its colour table. */
    public final ClientStateSnapshot stateSnapshot = new ClientStateSnapshot();
    public AbstractPlayer renderer;
    public AbstractPlayer worker;
    public LivingEntity currentOp;
    public LivingEntity renderViewEntity;
    public LivingEntity viewEntity;
    public LivingEntity renderingEntity;
    public RegionEntry hitResult;
    /** The living or ridden entity under the crosshair, as the camera controller last picked it. */
    public Entity auxiliaryTarget;
    public LevelRenderer levelRenderer;
    public LevelRenderer worldRenderer;
    public LevelRenderer taskWorker;
    public ParticleRenderer particleManager;
    public ParticleRenderer chunkMap;
    public PacketHandler2 netHandler;
    /** The connection to the server played on, the integrated one or another; null when none. */
    public ConnectionHandler networkManager;
    /** The player's actions the server carries out (game mode, creative inventory); null when no world. */
    public PlayerController eventRef;
    /** The same player controller, as the creative inventory's listener reaches it. */
    public PlayerController inventoryHandler;
    public PlayerController playerTracker;
    public PlayerController crosshairHud;
    /** The same controller, under the name the saturation HUD asks it by. */
    public PlayerController effectListSetting;
    public ConfigEntry serverData;
    public ConfigEntry previousScreen;
    public ConfigEntry pendingScreen;
    public LanServer localServer;
    public LanServer frameHandler;
    public LanServer awaitingResult;
    /** Whether the integrated server is in use (set with localServer). */
    public boolean worldLoaded;
    public boolean closing;
    /** Usage data of the client; its id is sent along by the integrated server. Never started. */
    public Snooper snooper;
    public Snooper usageStats;
    public boolean paused;
    public boolean autoSave;

    /**
     * Tasks handed over from other threads, run on the game thread at the start of a tick. This and
     * defaultResourcePacks must stay the first two List fields: the overlay finds the packs as the
     * second List field declared here.
     */
    private final List scheduledTasks = Collections.synchronizedList(new ArrayList());
    /** Packs that always apply, before any downloaded one; the default pack comes first. */
    private final List defaultResourcePacks = new ArrayList();
    private long lastTickTime;
    /** The block being broken (clickMouse) and how far, 1 being broken. */
    private boolean digging;
    private int digX;
    private int digY;
    private int digZ;
    private float digProgress;
    private long frameCounterStart;
    private int frameCounter;
    private int windowedWidth;
    private int windowedHeight;

    public GameClient(int width, int height, boolean fullscreen, File gameDir, File assetsDir, File resourcePackDir,
            Proxy proxy, AuthSession session, String version, boolean demoMode) {
        instance = this;
        ++instanceCount;
        this.setDisplaySize(width, height);
        this.fullscreen = fullscreen;
        this.windowedWidth = width;
        this.windowedHeight = height;
        this.gameDir = gameDir;
        this.assetsDir = assetsDir;
        this.resourcePackDir = resourcePackDir;
        this.connectionProxy = proxy == null ? Proxy.NO_PROXY : proxy;
        this.session = this.chatFormatter = this.gameConfig = this.sessionService = this.login = this.worldSettings = session;
        this.version = version;
        this.demoMode = this.hardcoreMode = demoMode;
        Bootstrap3.bootstrap();
    }

    public static GameClient getInstance() {
        return instance;
    }

    /** The music for the client's state, which RandomDelayUpdater plays: the title music until a player is in a world. */
    public MusicType getHitType() {
        return this.player == null ? MusicType.MENU : MusicType.GAME;
    }

    public static GameClient instance() {
        return instance;
    }

    public static GameClient get() {
        return instance;
    }

    /** Milliseconds from LWJGL's timer. */
    public static long getSystemTimeMillis() {
        return Sys.getTime() * 1000L / Sys.getTimerResolution();
    }

    public static long getSystemTime() {
        return getSystemTimeMillis();
    }

    public static boolean isFancyGraphics() {
        return instance != null && instance.settings != null && instance.settings.fancyGraphics;
    }

    /**
     * Opens the window, builds the client's parts and starts the overlay, then runs the loop until
     * the window is closed or running is cleared. A crash is reported and ends the loop.
     */
    public void run() {
        this.running = true;

        try {
            this.startGame();
        } catch (Throwable t) {
            this.displayCrashReport(t instanceof ReportedException ? ((ReportedException) t).getCrashReport() : CrashReport.makeCrashReport(t, t.toString()));
            Display.destroy();
            return;
        }

        try {
            while (this.running) {
                if (this.crashed && this.crashReport != null) {
                    this.displayCrashReport(this.crashReport);
                    return;
                }

                this.runGameLoop();
            }
        } catch (Throwable t) {
            this.displayCrashReport(t instanceof ReportedException ? ((ReportedException) t).getCrashReport() : CrashReport.makeCrashReport(t, t.toString()));
        } finally {
            this.shutdown();
        }
    }

    private void startGame() throws LWJGLException {
        this.settings = this.options = this.gameSettings = this.red = new GameOptions();
        this.settings.display = this;
        this.settings.client = this;
        // The map's switches (Settings2, the screen OptionsMenu's) are kept in the same file, so they are
        // read and written with it from the first load on (the map's context hands in its own and reads it again).
        this.settings.extraOptions = new Settings2();
        // The saved options are read before anything that they set up is built.
        this.settings.loadOptions();
        this.createDisplay();
        // What the driver offers (texture units, blending, framebuffers) is read once the context exists.
        GLCompat.detectCapabilities();
        this.framebuffer = this.gameRules = new RenderTarget(this.displayWidth, this.displayHeight, true);
        // The same saves folder and save format (RegionConverter, which lists every world folder)
        // the integrated server is given (see LanServer, ClientCacheWorker).
        this.assets = new RegionConverter(new File(this.gameDir, StringTable2.strings[73]));
        // The packs' metadata sections (a pack's own, in its marker file, among them) are read by the
        // reader their adapters are registered with.
        TypedJsonReader metadataReader = SkinTextureLoader.getMetadataReader();
        this.chunkLoader = new ResourceManager(metadataReader);
        this.languageManager = this.saveHandler = this.signButton = new ServiceRegistry(metadataReader, this.settings.language);
        this.chunkLoader.sendEntry(this.languageManager);
        this.defaultPack = this.splashScreen = new ResourceLocator2(new HashMap());
        this.defaultResourcePacks.add(this.defaultPack);
        this.dataEntries = this.folderState = this.routeData = new FolderState(this.resourcePackDir,
                new File(this.gameDir, "server-packs"), this.defaultPack, metadataReader, this.settings);
        this.refresh();
        this.handler = this.texturePack = this.shader = this.textureManager = this.textures = new AnimationHandler(this.chunkLoader);
        this.minecraftSessionService = new YggdrasilAuthenticationService(this.connectionProxy,
                UUID.randomUUID().toString()).createMinecraftSessionService();
        this.textureCache = new TextureCache(this.handler, new File(this.assetsDir, "skins"), this.minecraftSessionService);
        this.fontRenderer = this.regularFont = this.largeFont = this.textRenderer = this.finalizeButton =
                new FontRenderer(this.settings, FontRendererBase.fontLocation, this.handler, false);
        this.chunkLoader.sendEntry(this.fontRenderer);
        this.soundHandler = this.blockPos = this.EventBus = new SoundHandler(this.chunkLoader, this.settings);
        this.chunkLoader.sendEntry(this.soundHandler);
        // The grass and foliage colour tables (Texture, ColorMap) are read from their images.
        this.chunkLoader.sendEntry(new StreamWriteTask());
        this.chunkLoader.sendEntry(new PacketSender());
        this.mouseHelper = new MouseHelper();
        this.entityRenderer = this.chunkQueue = this.cameraController = this.gameRenderer = new CameraController2(this, this.chunkLoader);
        this.levelRenderer = this.worldRenderer = this.taskWorker = this.buffer = new LevelRenderer(this);
        this.particleManager = this.chunkMap = new ParticleRenderer(this.world, this.handler);
        // The block (type 0) and item (type 1) atlases. The texture manager ticks what it holds,
        // so their animated sprites advance each tick; their sprites are read from a folder named
        // as the atlas itself, without its extension.
        this.handler.register(TextureMap.missingLocation, new TextureMap(0, atlasFolder(TextureMap.missingLocation)));
        this.handler.register(TextureMap.emptyLocation, new TextureMap(1, atlasFolder(TextureMap.emptyLocation)));

        // The snooper is never started; its address is read from a string table, and one that
        // does not form a URL leaves it unset rather than stopping the start.
        try {
            this.snooper = this.usageStats = new Snooper("client", this, getSystemTimeMillis());
        } catch (IllegalArgumentException e) {
            logger.warn("Usage data address is not a URL; the client snooper is not made");
        }

        this.inGameHud = this.hud = this.overlay = new InGameHud(this);
        this.loadingScreen = new LoadingScreen(this);
        GL11.glViewport(0, 0, this.displayWidth, this.displayHeight);
        // Depth test passes at equal depth (GL_LEQUAL), the state the renderers put back after
        // their own tests; GL's default GL_LESS hides every screen quad drawn over the world's
        // depth test at the depth of the one under it (buttons, panels, the hotbar).
        GL11.glDepthFunc(515);

        // The overlay starts once the client's own parts exist, since it reads them.
        this.configManager = new Launcher();
        this.configManager.init(this);

        this.setActiveScreen(new TitleScreen());
        this.initialized = true;
        this.configManager.eventBus.post(new EventType());
        this.lastTickTime = getSystemTimeMillis();
        this.frameCounterStart = this.lastTickTime;
    }

    private static String atlasFolder(ResourceLocation atlas) {
        int dot = atlas.path.lastIndexOf('.');
        return dot < 0 ? atlas.path : atlas.path.substring(0, dot);
    }

    private void createDisplay() throws LWJGLException {
        Display.setResizable(true);

        if (this.fullscreen) {
            Display.setFullscreen(true);
            DisplayMode mode = Display.getDisplayMode();
            this.setDisplaySize(Math.max(1, mode.getWidth()), Math.max(1, mode.getHeight()));
        } else {
            Display.setDisplayMode(new DisplayMode(this.displayWidth, this.displayHeight));
        }

        Display.create();
        Keyboard.create();
        Mouse.create();
    }

    /**
     * One turn of the loop: every tick that is due, then one frame handed to the renderer with the
     * fraction of the next tick already elapsed.
     */
    private void runGameLoop() {
        // Set from other threads when a downloaded pack is ready.
        if (this.autoSave) {
            this.autoSave = false;
            this.refresh();
        }

        if (Display.isCreated() && Display.isCloseRequested()) {
            this.shutdownMinecraftApplet();
        }

        long now = getSystemTimeMillis();
        int ticks = (int) ((now - this.lastTickTime) / TICK_MILLIS);

        // After a long stall the loop catches up at most ten ticks, as the world would otherwise
        // race to make up the lost time.
        if (ticks > 10) {
            this.lastTickTime = now - 10 * TICK_MILLIS;
            ticks = 10;
        }

        for (int i = 0; i < ticks; ++i) {
            this.runTick();
            this.lastTickTime += TICK_MILLIS;
        }

        // A modal screen pauses a game of the integrated server, unless it is open to the LAN.
        this.paused = this.localServer != null && this.currentScreen != null && this.currentScreen.isModal() && !this.localServer.lanOpened;
        float partialTicks = this.paused ? 0.0F : (float) (getSystemTimeMillis() - this.lastTickTime) / (float) TICK_MILLIS;

        GL11.glPushMatrix();
        GL11.glClear(16640);
        this.framebuffer.bindFramebuffer(true);
        GL11.glEnable(GL11.GL_TEXTURE_2D);

        if (!this.hudHidden || this.currentScreen != null) {
            this.entityRenderer.updateCameraAndRender(Math.max(0.0F, Math.min(1.0F, partialTicks)));
        }

        RenderTarget.unbindFramebuffer();
        GL11.glPopMatrix();
        this.framebuffer.drawFullscreenQuad(this.displayWidth, this.displayHeight);
        Display.update();
        this.checkWindowResize();

        if (this.settings.maxFramerate > 0 && !Display.isActive()) {
            Display.sync(this.settings.maxFramerate);
        }

        ++this.frameCounter;

        while (getSystemTimeMillis() >= this.frameCounterStart + 1000L) {
            fps = this.frameCounter;
            this.frameCounter = 0;
            this.frameCounterStart += 1000L;
        }
    }

    private void checkWindowResize() {
        if (!this.fullscreen && Display.wasResized()) {
            int w = Math.max(1, Display.getWidth());
            int h = Math.max(1, Display.getHeight());

            if (w != this.displayWidth || h != this.displayHeight) {
                this.setDisplaySize(w, h);
                this.updateDisplaySize();
            }
        }
    }

    /** The window's size in pixels, under every name its readers use. */
    private void setDisplaySize(int w, int h) {
        this.width = this.displayWidth = this.layoutHint = w;
        this.height = this.displayHeight = this.layoutParam = h;
    }

    /** Fits the framebuffer and the open screen to the current window size. */
    public void updateDisplaySize() {
        this.framebuffer.resize(this.displayWidth, this.displayHeight);

        if (this.currentScreen != null) {
            ZoomScaler scaler = new ZoomScaler(this, this.displayWidth, this.displayHeight);
            this.currentScreen.setWorldAndResolution(this, scaler.width, scaler.height);
        }
    }

    /**
     * Hands the resource manager its packs again: the default pack, then a downloaded server pack
     * if one is active. Every listener reloads from them.
     */
    public void refresh() {
        List packs = new ArrayList(this.defaultResourcePacks);

        // The packs chosen on the resource pack screen, in the order they apply.
        for (Object entry : this.dataEntries.cache) {
            packs.add(((FileResourceEntry) entry).resource);
        }

        if (this.dataEntries.activeLoader != null) {
            packs.add(this.dataEntries.activeLoader);
        }

        this.languageManager.loadEntries(packs);
        this.chunkLoader.sendList(packs);
    }

    /** The pack of the game's own resources, first of the packs. */
    public ResourceLoader getDefaultPack() {
        return this.defaultPack;
    }

    public void refreshResources() {
        this.refresh();
    }

    public void flushPendingSaves() {
        this.refresh();
    }

    /** Whether the GUI scale has to stay even (only the Unicode font needs it). */
    public boolean forcesEvenScale() {
        return false;
    }

    /** One game tick: queued tasks, the open screen or the keyboard, the world and the sounds. */
    private void runTick() {
        Launcher.getInstance().eventBus.post(new EntityHolder2());

        while (!this.scheduledTasks.isEmpty()) {
            ((Runnable) this.scheduledTasks.remove(0)).run();
        }

        if (this.currentScreen != null) {
            this.currentScreen.handleInput();

            if (this.currentScreen != null) {
                this.currentScreen.onTick();
            }
        } else {
            // Mouse buttons are bound as key codes button - 100 (see GameOptions.keyName).
            while (Mouse.next()) {
                int button = Mouse.getEventButton();

                if (button >= 0) {
                    KeyBinding.setEnabledById(button - 100, Mouse.getEventButtonState());

                    if (Mouse.getEventButtonState()) {
                        KeyBinding.addUse(button - 100);
                        // The overlay's click counters count the presses.
                        Launcher.getInstance().eventBus.post(new ClickEvent(button));
                    }
                }

                if (Mouse.getEventButtonState() && !this.mouseGrabbed && Display.isActive()) {
                    this.onFocusGained();
                }
            }

            while (Keyboard.next()) {
                KeyBinding.setEnabledById(Keyboard.getEventKey(), Keyboard.getEventKeyState());

                if (Keyboard.getEventKeyState()) {
                    KeyBinding.addUse(Keyboard.getEventKey());
                }

                this.handleKeyboard();
            }

            if (this.currentScreen == null && this.world != null && this.player != null) {
                this.clickMouse();
            }
        }

        // A dead player gets the death screen, whose respawn button asks the server to respawn it;
        // the screen stays open while the respawn is on its way and closes once the new player lives.
        if (this.currentScreen == null && this.player != null && this.player.getHealth() <= 0.0F) {
            this.setActiveScreen(new DeathScreen());
        } else if (this.currentScreen instanceof DeathScreen && this.player != null && this.player.getHealth() > 0.0F) {
            this.setActiveScreen((GuiScreenHandler) null);
        }

        // A sleeping player gets the bed screen (ChatScreen4), whose button leaves the bed; it
        // closes once the player is woken.
        if (this.currentScreen == null && this.player != null && this.player.isPlayerSleeping()) {
            this.setActiveScreen(new ChatScreen4());
        } else if (this.currentScreen instanceof ChatScreen4 && (this.player == null || !this.player.isPlayerSleeping())) {
            this.setActiveScreen((GuiScreenHandler) null);
        }

        this.tickConnection();
        this.textureManager.tick();

        if (this.world != null && !this.paused) {
            this.inGameHud.updateTick();
            this.cameraController.updateRenderer();
            this.world.tickEntities();
            this.world.updateEntities();
            this.world.tickChunks();
            this.particleManager.updateParticles();
        }

        this.soundHandler.update();
    }

    /**
     * The presses of the attack and use bindings, which the server carries out (PlayNetHandler):
     * attack swings the arm and hits the entity under the crosshair or starts breaking the block
     * there; held outside creative mode, the block's hardness for the player (as PlayerInteractor
     * counts it) adds up each tick and at 1 the client says it is broken. Use uses the entity,
     * activates or places on the block, or uses the held item in the air; let go of, it lets go of the
     * item in use.
     */
    private void clickMouse() {
        boolean attacked = false;

        while (this.settings.attackBinding.isActive()) {
            attacked = true;
            this.player.swingItem();

            if (this.hitResult != null && this.hitResult.kind == HitType.ENTITY) {
                this.player.playerList.sendPacket(new FacingPacket(this.hitResult.type, Facing.ATTACK));
                // The combo counter takes this entity's hurt, when it comes, as a hit landed.
                RecentIdTask.lastIndex = this.hitResult.type.entityId;
            }
        }

        RegionEntry hit = this.hitResult;

        // Held outside creative mode, breaking goes on to the next block under the crosshair.
        if (hit != null && hit.kind == HitType.BLOCK && (attacked || this.settings.attackBinding.value && !this.eventRef.gameType.isCreative())) {
            float hardness = this.world.getBlockState(hit.x, hit.y, hit.width).getExplosionResistance(this.player, this.world, hit.x, hit.y, hit.width);
            // Held on the block broken here the tick before, which the server has not yet taken away.
            boolean brokenBefore = !attacked && !this.digging && hit.x == this.digX && hit.y == this.digY && hit.width == this.digZ;

            if (!this.digging || hit.x != this.digX || hit.y != this.digY || hit.width != this.digZ) {
                this.player.playerList.sendPacket(new DiggingPacket(0, hit.x, hit.y, hit.width, hit.index));
                this.digX = hit.x;
                this.digY = hit.y;
                this.digZ = hit.width;
                this.digProgress = hardness;
                this.digging = !this.eventRef.gameType.isCreative() && hardness < 1.0F;
            } else {
                this.player.swingItem();
                this.digProgress += hardness;

                if (this.digProgress >= 1.0F) {
                    this.player.playerList.sendPacket(new DiggingPacket(2, hit.x, hit.y, hit.width, hit.index));
                    this.digging = false;
                }
            }

            // Broken (at the first click, or the digging done): played here, as the server plays the break (2001) to every other player only.
            if (!this.digging && !brokenBefore) {
                this.world.playAuxEffect(2001, hit.x, hit.y, hit.width, Block.getIdOf(this.world.getBlockState(hit.x, hit.y, hit.width)) + (this.world.getBlockMetadata(hit.x, hit.y, hit.width) << 12));
            }
        } else {
            this.digging = false;
        }

        while (this.settings.useBinding.isActive()) {
            ItemStack2 held = this.player.inventory.getHeldItem();
            boolean taken = false;

            if (hit != null && hit.kind == HitType.ENTITY) {
                this.player.playerList.sendPacket(new FacingPacket(hit.type, Facing.INTERACT));
                taken = this.player.interactWith(hit.type);
            } else if (hit != null && hit.kind == HitType.BLOCK) {
                float hitX = (float) (hit.source.x - hit.x), hitY = (float) (hit.source.y - hit.y), hitZ = (float) (hit.source.z - hit.width);
                this.player.swingItem();
                this.player.playerList.sendPacket(new BlockPlacePacket(hit.x, hit.y, hit.width, hit.index, held, hitX, hitY, hitZ));
                // As on the server (PlayerInteractor.useOnBlock), a held item passes the block by while sneaking.
                taken = (!this.player.isSneaking() || held == null)
                        && this.world.getBlockState(hit.x, hit.y, hit.width).onBlockActivated(this.world, hit.x, hit.y, hit.width, this.player, hit.index, hitX, hitY, hitZ);
            }

            // What the block or mob does not take, the held item is used for as in the air.
            if (!taken && held != null) {
                this.player.playerList.sendPacket(new BlockPlacePacket(-1, -1, -1, -1, held, 0.0F, 0.0F, 0.0F));
                // The client uses the item too, as the server does: the books open their screen so.
                held.useItemRightClick(this.world, this.player);
            }
        }

        // The use button let go of, the item in use is let go of too (a drawn bow shoots).
        if (this.player.isUsingItem() && !this.settings.useBinding.value) {
            this.player.playerList.sendPacket(new DiggingPacket(5, 0, 0, 0, 255));
            this.player.stopUsingItem();
        }
    }

    /**
     * The connection's received packets are handled on this thread. Once it is closed, its
     * handler is told why, once, and the connection is dropped.
     */
    private void tickConnection() {
        if (this.networkManager == null) {
            return;
        }

        if (this.networkManager.isChannelOpen()) {
            this.networkManager.processReceivedPackets();
        } else {
            ConnectionHandler closed = this.networkManager;
            this.networkManager = null;

            // A connection closed by the other side keeps no reason; the listener hears a default
            // one, as the server's own connections do (NettyServerManager.tick).
            if (closed.packetListener != null) {
                closed.packetListener.onItemChanged(closed.terminationReason != null ? closed.terminationReason : new NamedNode(NetworkStrings.values[275]));
            }
        }
    }

    /**
     * Keys the client itself answers: F11 switches fullscreen and F2 saves a screenshot of the last
     * frame (ScreenshotCapture) with or without a screen; in a world with no screen open Escape
     * opens the pause menu (GameOverScreen), the overlay's menu key (right shift) its HUD editor,
     * the chat key the chat line (ChatInputScreen), the inventory key the inventory, 1 to 9 pick
     * the hotbar slot, which the server is told, F1 hides the HUD, F3 shows the debug screen
     * (with shift its profiler chart, with alt the frame graph; F3 held and H the advanced
     * tooltips), F5 steps the view to third person, from the back then the front, and F8 smooths
     * the camera.
     */
    public void handleKeyboard() {
        if (!Keyboard.getEventKeyState()) {
            return;
        }

        int key = Keyboard.getEventKey();

        if (key == Keyboard.KEY_F11) {
            this.toggleFullscreen();
        } else if (key == Keyboard.KEY_F2) {
            ScreenshotCapture.saveScreenshot(this.gameDir, this.displayWidth, this.displayHeight, this.framebuffer);
        } else if (this.currentScreen == null && this.world != null && this.player != null) {
            if (key == Keyboard.KEY_ESCAPE) {
                this.setActiveScreen(new GameOverScreen());
            } else if (key == Launcher.getInstance().settings.rightShiftKey.id) {
                this.setActiveScreen(new EditorScreen());
            } else if (key == this.settings.showSearch.id) {
                // The chat key (the same key the creative inventory switches to its search tab by).
                this.setActiveScreen(new ChatInputScreen());
            } else if (key == this.settings.inventoryKey.id) {
                // The creative screen hands on to the player's own inventory screen outside creative mode.
                this.setActiveScreen(new GuiCreativeInventory(this.player));
            } else if (key >= Keyboard.KEY_1 && key <= Keyboard.KEY_9 && this.player.playerList != null) {
                this.player.inventory.currentSlot = key - Keyboard.KEY_1;
                this.player.playerList.sendPacket(new ShortTag(this.player.inventory.currentSlot));
            } else if (key == Keyboard.KEY_F1) {
                this.settings.hideGui = !this.settings.hideGui;
            } else if (key == Keyboard.KEY_F3) {
                // The debug screen's flag, as the HUD (showFps) and the renderer (showDebugInfo) read it.
                this.settings.showFps = this.settings.showDebugInfo = !this.settings.showFps;
                this.settings.showProfilerChart = GuiScreenHandler.isShiftDown();
                this.settings.showFrameGraph = Keyboard.isKeyDown(Keyboard.KEY_LMENU) || Keyboard.isKeyDown(Keyboard.KEY_RMENU);
            } else if (key == Keyboard.KEY_H && Keyboard.isKeyDown(Keyboard.KEY_F3)) {
                this.settings.advancedTooltips = !this.settings.advancedTooltips;
            } else if (key == Keyboard.KEY_F5) {
                // 0 first person, 1 behind the player, 2 in front of it (CameraController2).
                this.settings.thirdPersonView = (this.settings.thirdPersonView + 1) % 3;
            } else if (key == Keyboard.KEY_F8) {
                this.settings.smoothCamera = !this.settings.smoothCamera;
            }
        }
    }

    private void toggleFullscreen() {
        try {
            this.fullscreen = !this.fullscreen;

            if (this.fullscreen) {
                this.windowedWidth = this.displayWidth;
                this.windowedHeight = this.displayHeight;
                Display.setDisplayMode(Display.getDesktopDisplayMode());
                Display.setFullscreen(true);
            } else {
                Display.setFullscreen(false);
                Display.setDisplayMode(new DisplayMode(this.windowedWidth, this.windowedHeight));
            }

            this.setDisplaySize(Math.max(1, Display.getDisplayMode().getWidth()), Math.max(1, Display.getDisplayMode().getHeight()));
            this.updateDisplaySize();
            Display.update();
        } catch (LWJGLException e) {
            logger.error(e.toString());
        }
    }

    /** The version the client was launched as, for crash report details. */
    public static Object runTask(GameClient client) {
        return client.version;
    }

    public void scheduleTask(Runnable task) {
        this.scheduledTasks.add(task);
    }

    /** Opens the screen on the game thread; for callers on other threads. */
    public void submit(final GuiScreenHandler screen) {
        this.scheduleTask(new Runnable() {
            @Override
            public void run() {
                GameClient.this.setActiveScreen(screen);
            }
        });
    }

    /**
     * Closes the open screen and opens the given one, sized to the window. With no screen and no
     * world the main menu opens instead; with no screen in game the mouse is grabbed.
     */
    public void setActiveScreen(GuiScreenHandler screen) {
        if (this.currentScreen != null) {
            this.currentScreen.onClose();
        }

        if (screen == null && this.world == null) {
            screen = new TitleScreen();
        }

        this.currentScreen = this.activeScreen = this.guiScreen = this.cursorTracker = screen;

        if (screen != null) {
            KeyBinding.releaseAll();
            this.releaseMouse();
            ZoomScaler scaler = new ZoomScaler(this, this.displayWidth, this.displayHeight);
            screen.setWorldAndResolution(this, scaler.width, scaler.height);
            this.hudHidden = false;
        } else {
            this.onFocusGained();
        }
    }

    /** displayScreen under the name TextRenderer2 shows its menu by. */
    public void display(GuiScreenHandler screen) {
        this.setActiveScreen(screen);
    }

    public void displayScreen(GuiScreenHandler screen) {
        this.setActiveScreen(screen);
    }

    public void setScreen(GuiScreenHandler screen) {
        this.setActiveScreen(screen);
    }

    public void displayGuiScreen(GuiScreenHandler screen) {
        this.setActiveScreen(screen);
    }

    public void showScreen(GuiScreenHandler screen) {
        this.setActiveScreen(screen);
    }

    /** Grabs the mouse for play once the window has focus and no screen is open. */
    public void onFocusGained() {
        if (Display.isActive() && !this.mouseGrabbed) {
            this.mouseGrabbed = true;
            Mouse.setGrabbed(true);
            this.setActiveScreen((GuiScreenHandler) null);
        }
    }

    public void releaseMouse() {
        if (this.mouseGrabbed) {
            this.mouseGrabbed = false;
            Mouse.setGrabbed(false);
        }
    }

    /** Makes the given world the one played; null leaves the world and stops a local server. */
    public void loadWorld(ServerWorld newWorld) {
        // Leaving: the connection is closed first, then a local server is stopped.
        if (newWorld == null && this.networkManager != null) {
            this.networkManager.closeChannel(new NamedNode(LangKeys.stringTable[1014]));
            this.networkManager = null;
        }

        if (newWorld == null && this.localServer != null) {
            this.localServer.stopRunning();

            // The server saves its worlds as it stops; the chunk writer's thread is a daemon, so
            // its queued writes are waited for before going on (or exiting).
            while (!this.localServer.isServerStopped()) {
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    break;
                }
            }

            if (this.localServer.workers != null && this.localServer.workers.length > 0 && this.localServer.workers[0] != null) {
                this.localServer.workers[0].saveHandler.flush();
            }

            this.setLocalServer((LanServer) null);
        }

        this.world = this.currentWorld = this.world2 = this.theWorld = this.healthBarSetting = this.registeredIds = newWorld;
        // The world renderer follows the new world at once, so the sky and the entities are drawn from it.
        this.levelRenderer.setWorld(newWorld);
        this.particleManager.setWorld(newWorld);

        // The map's waypoints are those of the world joined: read from its file, then those of
        // its dimension marked and indexed in it, so new ones are added to that index.
        if (newWorld != null && BaseFactory.instance != null) {
            BaseFactory.instance.getLayoutCache().onTick();
            BaseFactory.instance.getLayoutCache().setSlot(newWorld.provider.dimensionId);
        }

        if (newWorld == null) {
            this.player = this.renderer = this.worker = null;
            this.currentOp = this.renderViewEntity = this.viewEntity = this.renderingEntity = null;
            this.netHandler = null;
        }
    }

    public void setState(ConfigEntry data) {
        this.serverData = this.previousScreen = this.pendingScreen = data;
    }

    /**
     * Starts the integrated server on the save folder and leaves any world played before. The
     * world settings come from the save when none are given.
     */
    public void connect(String folderName, String worldName, EntityRecord worldSettings) {
        this.loadWorld((ServerWorld) null);
        System.gc();

        if (worldSettings == null) {
            ImageListener info = this.assets.getSource(folderName);

            if (info != null) {
                worldSettings = new EntityRecord(info);
            }
        }

        this.setLocalServer(new LanServer(this, folderName, worldName, worldSettings));
        this.localServer.startServerThread();
        this.joinLocalServer();
    }

    /**
     * Joins the integrated server over an in-process channel, as a client joins any server: the
     * handshake names the login state, then the player's profile is sent.
     */
    private void joinLocalServer() {
        SocketAddress address = this.localServer.socket.bindLocal();
        ConnectionHandler connection = ConnectionHandler.connectLocal(address);
        connection.setHandler(new SessionAuthenticator(connection, this, (GuiScreenHandler) null));
        connection.sendPacket(new ClassReferenceTag(5, address.toString(), 0, ConnectionState2.LOGIN));
        connection.sendPacket(new SettingsPacket(this.session.getLabel()));
        this.networkManager = connection;
        this.eventRef = this.crosshairHud = this.playerTracker = this.effectListSetting = new PlayerController(this, connection);
        this.inventoryHandler = this.eventRef;
    }

    public void startWorld(String folderName, String worldName, EntityRecord worldSettings) {
        this.connect(folderName, worldName, worldSettings);
    }

    /** The integrated server, under the names its readers use; null when none runs. */
    private void setLocalServer(LanServer server) {
        this.localServer = this.frameHandler = this.awaitingResult = server;
        this.worldLoaded = this.closing = server != null;
    }

    public LanServer getServer() {
        return this.localServer;
    }

    public AuthSession getSession() {
        return this.session;
    }

    /** The sign-in service's session side: profile textures and server joins. */
    public MinecraftSessionService getSessionService() {
        return this.minecraftSessionService;
    }

    public PacketHandler2 getPlayerSession() {
        return this.netHandler;
    }

    public PacketHandler2 getNetHandler() {
        return this.netHandler;
    }

    public PacketHandler2 getServiceRegistry() {
        return this.netHandler;
    }

    public GameOptions getGameOptions() {
        return this.settings;
    }

    /** The client's sign-in session, as crash reports read it. */
    public static AuthSession getSaveHandler(GameClient client) {
        return client.session;
    }

    public AnimationHandler getTextureManager() {
        return this.handler;
    }

    public AnimationHandler getTexturePack() {
        return this.handler;
    }

    /** Whether the integrated server is up. */
    public boolean isLocalServerRunning() {
        return this.localServer != null && this.localServer.isServerRunning();
    }

    public boolean isReady() {
        return this.world != null && this.player != null;
    }

    /** Whether the integrated server is in use: the pause menu tells single- from multiplayer by it. */
    public boolean isWorldReady() {
        return this.worldLoaded;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /** The client's part of the usage data: the frame rate, then its version once. */
    @Override
    public void attach(Snooper target) {
        target.addDynamic("fps", Integer.valueOf(fps));
    }

    @Override
    public void detach(Snooper target) {
        target.addStatic("version", this.version);
    }

    public void shutdownMinecraftApplet() {
        this.running = false;
    }

    /** Writes the whole report to the log and ends the loop. */
    public void displayCrashReport(CrashReport report) {
        // The world played in adds its section (ServerWorld.addWorldCrashInfo) while still loaded.
        if (this.world != null) {
            this.world.addWorldCrashInfo(report);
        }
        logger.fatal(report.getCompleteReport());
        this.running = false;
    }

    private void shutdown() {
        try {
            // The overlay's settings and HUD layout go into the profile in use before the world is left.
            if (this.configManager != null) {
                this.configManager.refreshPack();
            }
            this.loadWorld((ServerWorld) null);
            this.soundHandler.soundEngine.shutdown();
        } finally {
            Display.destroy();
        }
    }
}
