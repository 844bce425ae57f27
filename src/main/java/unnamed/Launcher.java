package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

/**
 * The overlay's main object. The game client makes the one instance and calls init() once its
 * window and GL context are up; from then on getInstance() hands it to every overlay feature:
 * the event bus, the module registry, the settings, the fonts, the configuration profiles, the
 * cosmetics registry, and the connection to the overlay's backend.
 */
public final class Launcher {
    private static Launcher instance;

    // Texture of the selected resource pack's icon, registered by ResourceManager.
    public static ResourceLocation packIcon;

    // The overlay's font file; the fonts below are made from it at their own sizes.
    public static ResourceLocation defaultFont = new ResourceLocation(CommandMessages.stringTable[326]);

    public final Logger logger = LogManager.getLogger();

    // Features subscribe here to the events the game posts (render, tick, packets...).
    public final EventBus eventBus = new EventBus();
    public final EventBus serviceRegistry = this.eventBus;

    public final ClientSettings settings;
    public final ClientSettings clientSettings;
    /** The settings under the name the perspective drag (SliderDragController) reads its two keys by. */
    public final ClientSettings controls;
    // The online status shown to friends; set from the status dots in the desktop screen.
    public TimeLevel healthBarSetting = TimeLevel.ONLINE;

    // Every module (HUD widgets, toggles...) as a field of its own.
    public final ModuleManager modules;
    public final ModuleManager moduleManager;

    // Recent and favourite colours of the colour picker.
    public final ColorCache colorCache = new ColorCache();

    // Cosmetics (capes, wings...) that the backend announced for each player.
    public final SessionRegistry sessionRegistry = new SessionRegistry();
    public final SessionRegistry registry = this.sessionRegistry;
    public final SessionRegistry red = this.sessionRegistry;

    // Emotes and other animations that players run.
    public final SessionTracker sessionTracker;
    public final SessionTracker tracker;

    // The overlay's fonts: the text size, a smaller one and two larger ones for titles.
    public final FontRenderer4 fontRenderer = new FontRenderer4(defaultFont, 16.0F);
    public final FontRenderer4 smallFont = new FontRenderer4(defaultFont, 12.0F);
    public final FontRenderer4 headerFont = new FontRenderer4(defaultFont, 24.0F);
    public final FontRenderer4 titleFontRenderer = new FontRenderer4(defaultFont, 32.0F);
    public final FontRenderer4 textRenderer = this.fontRenderer;
    public final FontRenderer4 buttonFontRenderer = this.fontRenderer;
    public final FontRenderer4 shadowFontRenderer = this.fontRenderer;
    public final FontRenderer4 labelRenderer = this.smallFont;
    public final FontRenderer4 labelFont = this.smallFont;
    public final FontRenderer4 statusFont = this.smallFont;
    public final FontRenderer4 drawer = this.smallFont;
    public final FontRenderer4 titleFont = this.headerFont;
    public final FontRenderer4 itemRenderer = this.fontRenderer;
    public final FontRenderer4 textFont = this.fontRenderer;
    public final FontRenderer4 tooltipFont = this.smallFont;

    // Configuration profiles: the known ones (FileListScreen fills the list from the profile
    // folder) and the one in use. profileName names the account's folder.
    public final List<JsonUtils> screenTitle = new ArrayList<>();
    public JsonUtils selectedEntry;
    public String profileName;
    public final ProfileStore profiles = new ProfileStore();

    // The channel to the overlay's backend.
    public SocketClient socketClient;

    // The friends and the messages exchanged with them through the backend.
    public final FriendsManager chatManager = new FriendsManager();

    /** The extra name-tag lines per player, drawn by the entity name tags. */
    public final NameTagSync chatSync = new NameTagSync();
    public final NameTagSync chatSyncHandler = this.chatSync;

    // The cosmetics the backend announced.
    public final ServiceRegistry2 cosmetics = new ServiceRegistry2();

    // The rich-presence status on the desktop chat app, while the setting for it is on.
    public StatusClient statusClient;

    // Shown in the menus' version line and in the debug footer.
    public final String version;
    public final String build;
    public final String platform = System.getProperty("os.name");

    // Callers reach the save, sound and handler services below through these names.
    public final Launcher taskRunner = this;
    public final Launcher overlayLoader = this;
    public final Launcher handlerRegistry = this;
    // The overlay's interface, as its settings reach it (ClientSettings.overlayAlternate resets
    // the overlay panel).
    public final Launcher ui = this;
    public final ContentPanel overlay = new ContentPanel();
    // The overlay menu's state kept while the menu is rebuilt (ClientSettings.reopenMenu hands
    // its selection to the new menu).
    public final ContentPanel profile = new ContentPanel();
    public LauncherData launcherData;

    // Objects registered for the game's events before a server connection is made.
    public final List<Object> handlers = new ArrayList<>();

    // The pause menu (GameOverScreen) reads these: keyPairReady, when set, makes its disconnect
    // button open the statistics screen at once instead of the confirm/delay/hold steps (nothing
    // in the tree sets it); entries are the overlay's resources, and one whose model is Model.keys
    // makes the menu flash its warning line (none is ever added here).
    public final Launcher connectionProxy = this;
    public boolean keyPairReady;
    public final List<ResourceHolder> entries = new ArrayList<>();
    // The pinned HUD element, as the HUD editor reads it (HudPin).
    public final HudPin statusBar = new HudPin();
    // The setting the HUD editor's text prompt edits; the prompt puts its kept value back on leaving.
    public StyleNode armorSetting;

    // The session the session screen (GameScreen) lists.
    public final GameSession session = new GameSession();

    public boolean hotbarSetting;
    public boolean consoleEnabled;
    // The streams listed by the desktop's player and the one chosen.
    public GameBootstrap serverConnection;
    public GameBootstrap bootstrap;

    public Launcher() {
        instance = this;
        Package pkg = Launcher.class.getPackage();
        this.version = pkg != null && pkg.getImplementationVersion() != null ? pkg.getImplementationVersion() : StringTable2.strings[29];
        this.build = this.version;
        this.settings = new ClientSettings();
        this.clientSettings = this.settings;
        this.controls = this.settings;
        this.modules = new ModuleManager();
        this.moduleManager = this.modules;
        this.sessionTracker = new SessionTracker();
        this.tracker = this.sessionTracker;
    }

    /**
     * The settings panel's second global button (shown only while ClientSettings.isCompact is on)
     * plays its click and calls this; the overlay has nothing more for it to do.
     */
    public static void playSound() {
    }

    public static Launcher getInstance() {
        return instance;
    }

    /**
     * Called once by the game client, as new Launcher().init(client), after its display and its
     * own parts are made: opens the connection to the overlay's backend. The backend's address is
     * the setting overlay.backend, which points at this machine unless set otherwise.
     */
    public void init(GameClient client) {
        // Profiles are kept per account, in a folder named after the player.
        this.profileName = client.gameConfig.name;
        // The default profile is listed first and is the one in use at start: its saved settings
        // and HUD layout are read back into the settings and modules.
        this.selectedEntry = new JsonUtils(StringTable2.strings[760], true);
        this.screenTitle.add(this.selectedEntry);
        this.profiles.record(this.selectedEntry.asString());
        // The rich-presence status starts with the client while its setting is on, naming the
        // player as the status settings say.
        if (this.settings.statusEnabled.getBoolean()) {
            this.startStatusClient();
            this.setStatus(this.settings.showUsernameInStatus.getBoolean() ? client.session.name : null);
        }
        try {
            this.socketClient = new SocketClient(new URI(System.getProperty("overlay.backend", "ws://localhost:8025/")));
            // The backend knows the player by the name and id the connection opens with.
            this.socketClient.addHeader("playerName", client.chatFormatter.username);
            this.socketClient.addHeader("playerId", client.chatFormatter.playerId);
            this.socketClient.connect();
        } catch (Exception e) {
            this.logger.error(e);
        }
        // The streams the desktop's player lists, fetched before the desktop is made.
        this.serverConnection = this.bootstrap = new GameBootstrap();
        this.bootstrap.watchdog.start();
        // The desktop screen (Shift+Tab) is made once and reopened over whatever screen is up.
        DesktopScreen.setInstance(new DesktopScreen());
        // Its notifications come up one per game tick and are drawn over the HUD each frame.
        this.eventBus.subscribe(EntityHolder2.class, event -> DesktopScreen.getInstance().tickNotifications());
        this.eventBus.subscribe(ValueHolder.class, this::renderNotifications);
        // The change log (EntryListPanel) is the backend's, read from the setting overlay.changelog,
        // which points at this machine unless set otherwise.
        try (Reader in = new InputStreamReader(new URL(System.getProperty("overlay.changelog", "http://localhost:8026/changelog.json")).openStream(), StandardCharsets.UTF_8)) {
            EntryListPanel.aggressive = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            this.logger.error(StringConstants2.stringTable[267]);
        }
        // The talking players' overlay subscribes itself to the HUD and tick events.
        new NotificationOverlay();
        // Selects the packs (the plugins' among them) once the client has started.
        new ShutdownRegistrar();
    }

    // Draws the desktop screen's notifications in its own scaled coordinates; until the screen is
    // first opened it takes its scale and size from the HUD, as opening it would.
    private void renderNotifications(ValueHolder event) {
        DesktopScreen desktop = DesktopScreen.getInstance();
        if (desktop.scaleHolder == null) {
            GameClient client = GameClient.getInstance();
            desktop.scaleHolder = new ZoomScaler(client, client.displayWidth, client.displayHeight);
            desktop.scaledWidth = event.value.width / desktop.getScaleFactor();
            desktop.scaledHeight = event.value.height / desktop.getScaleFactor();
        }
        float scale = desktop.getScaleFactor();
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, 1.0F);
        desktop.renderNotifications();
        GL11.glPopMatrix();
    }

    // Saves the settings and the HUD layout into the profile in use.
    public void refreshPack() {
        if (this.selectedEntry != null) {
            this.profiles.save(this.selectedEntry.asString());
        }
    }

    // Plays the named sound of the overlay (a screenshot taken...) at normal pitch.
    public void play(String sound) {
        GameClient.getInstance().soundHandler.playSound(Particle3.createScaled(new ResourceLocation(sound), 1.0F));
    }

    public void registerHandlers(Object handler) {
        this.handlers.add(handler);
    }

    /** Adds the registry to the launcher's handlers (LayerVisitor, before it saves). */
    public static void register(Launcher launcher, PacketRegistry registry) {
        launcher.registerHandlers(registry);
    }

    /** The overlay's settings of one value (on/off, numbers, texts), each under its name. */
    public static NbtCompound getSaveTag(Launcher launcher) {
        NbtCompound tag = new NbtCompound();
        for (StyleNode node : launcher.settings.settings) {
            Object content = node.content;
            if (content instanceof Boolean) {
                tag.put(node.text, ((Boolean) content).booleanValue());
            } else if (content instanceof Number) {
                tag.setDouble(node.text, ((Number) content).doubleValue());
            } else if (content instanceof String) {
                tag.put(node.text, (String) content);
            }
        }
        return tag;
    }

    /** Writes the data into the profile folder, in a file of that name. */
    public void save(String name, byte[] data) {
        try (OutputStream out = new FileOutputStream(new File(ProfileStore.getFolder(), name + ".dat"))) {
            out.write(data);
        } catch (IOException e) {
            this.logger.error(e);
        }
    }

    public ModuleManager getModules() {
        return this.modules;
    }

    public ClientSettings getSettings() {
        return this.settings;
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }

    // Connects the rich-presence status; the name is shown once the settings set it.
    public void startStatusClient() {
        this.statusClient = new StatusClient();
        this.statusClient.connect();
        this.statusClient.setStatus(null);
    }

    // Shows the name (null for none) in the rich-presence status, while it is connected.
    public void setStatus(String name) {
        if (this.statusClient != null) {
            this.statusClient.setStatus(name);
        }
    }

    /**
     * The skin whose face the friends list, the messages and the notifications draw for a player.
     * The session is an offline one, which loads no player's own skin, so every player wears the
     * default skin.
     */
    public ResourceLocation getHeadTexture(String name) {
        return AbstractSkinPlayer.defaultSkin;
    }

    // The GUI scale the game draws at; overlay screens divide by it to draw in real pixels.
    public static float getScale() {
        GameClient client = GameClient.getInstance();
        return (float)new ZoomScaler(client, client.width, client.height).zoomLevel;
    }

    public static float getGuiScale() {
        return getScale();
    }

    public static float getScaleFactor() {
        return getScale();
    }
}
