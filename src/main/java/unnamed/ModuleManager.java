package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes every overlay module once and keeps them in registration order, the order the module
 * list screen shows them in. The modules that other features reach directly also stand in a
 * field of their own.
 */
public final class ModuleManager {
    public final List<Widget2> modules = new ArrayList<>();
    public final List<Widget2> entries = this.modules;

    // The modules shown in compact mode; the module list screen tells the mode by this list.
    public final List<Widget2> compactModeList = new ArrayList<>();
    public final List<Widget2> serverEntries = this.compactModeList;

    // The bind row of each setting, filled as the module list screen builds its rows.
    public final Map<StyleNode, ButtonBase> valueRows = new HashMap<>();

    // Where the module list screen was scrolled to, so that it reopens there.
    public int scrollOffset;
    // The module ClientSettings.enabledSetting turns off with it (ToggleButton); unset, as that setting is.
    public Widget2 linkedModule;
    // The module the overlay's module list (ChildListWidget) gives no slot; which one the tree does
    // not say (gui-B's EntryListScreen skips its coreModule the same way), so none is left out.
    public Widget2 exclude;
    // Whether the overlay's lists scroll in animated steps (ScrollableList2); a switch shown in no
    // menu, off: the wheel moves the list at once.
    public final StyleNode lookController = new StyleNode(new ArrayList<StyleNode>(), StringTable2.stringTable[29]).setValue(false, true);
    // Entries kept for the configuration profile in use; switching profiles drops them (ListEntryButton).
    public final List<Object> pendingLog = new ArrayList<>();
    // The module whose settings the editor opened with its pages and tertiary buttons.
    public EditableModule selectedEntry;

    public final Keystrokes keystrokes;
    public final HudSettingsModule hudSettings;
    public final NameProtect nameProtect;
    // The same module, under the name the name tags read it by.
    public final NameProtect cancelButton;
    public final ClickCounterHud chat;
    public final EffectsHud tabList;
    public final HudHotbarElement statusBar;
    public final HudSettingsModule hudModule;
    /** The toast module, under the name the toasts read its decimal places setting by. */
    public final ToastOverlay ServiceRegistry2;
    public final NotificationOverlay2 notificationOverlay;
    /** The notification overlay, under the name chat's callers use. */
    public final NotificationOverlay2 callbacks;
    // The screen tint, pumpkin and vignette settings the HUD draws by.
    public final HudSettingsPanel hudPanel;
    // Draws the outline of the block the player looks at in place of the game's own.
    public final ConnectionOverlay blockOverlayModule;
    public final HudSettingsModule hudSettingsModule;
    public final OptionsDialog options;
    public final SettingsPanel2 settings;
    /** The pack module: which pack's name it shows is the pack whose icon ResourceManager takes. */
    public final CycleOption taskWorker;
    /** The crosshair the HUD draws in place of the game's own while it is on. */
    public final CrosshairHud crosshair;
    /** The toast shown as the experience bar nears the next level. */
    public final LevelAlert levelAlert;
    /** The free look the camera controller turns instead of the player while it is active. */
    public final FreelookModule freelook = new FreelookModule();
    /** The profile's experimental features switch (ClientSettings.renderExperimental). */
    public final FeatureFlag features = new FeatureFlag();
    /** The effects module's inventory switch (ItemListOverlay). */
    public final EffectListSwitch chunkMap = new EffectListSwitch();
    /** The screen tint module (its colour is edited through ColorPicker). */
    public final ColorPulseEffect colorPulse;
    /** Whether burning entities show their flames (EntityRenderDispatcher). */
    public final EntityRenderModule entityRender;
    /** The hitboxes the entity renderer draws. */
    public final HitboxModule layer;
    /** The two modules that keep the frame's matrices for drawing over world positions. */
    public final WorldOverlayModule projectionModule;
    public final WorldOverlayModule worldOverlayModule;
    /** The particles module (whether broken blocks throw particles), as the particle renderer names it. */
    public final SettingsModule aggressive;
    /** The item and effect HUD, whose rows (LabelWidget2) follow its alignment. */
    public final StatusEffectHud statusEffects;
    /** The chat macro module, whose entries the key binding rows bind. */
    public final ChatChannel soundPlayer;
    /** The sprint and sneak toggle module. */
    public final MenuScreen3 movementModule;
    /** The time and weather module, under the names its action and the world renderer read. */
    public final TimedScheduleModule game;
    public final TimedScheduleModule posY;
    public final TimedScheduleModule schedule;
    /** The module that shows only the listed blocks, the rest see-through. */
    public final WhitelistGenerator hudVisibleSetting;
    // The hit colour module, whose colour and switches the living renderer's hurt tint reads.
    public final SettingsGroup hitColor;
    /** The HUD element the editor never drags (the pinned one); none unless one is set. */
    public Widget2 root;
    /** The module whose key bind the settings panel shows (KeybindEntry); none unless one is set. */
    public KeybindEntry keybindModule;
    /** The core module the settings panel treats apart (CoreEntry); none unless one is set. */
    public CoreEntry coreModule;
    /** The name of the module the settings panel shows, refreshed by the panel every frame. */
    public String optionsText;
    /** The pack screen's list options (PackListOptions). */
    public final PackListOptions resourceEntry = new PackListOptions(Launcher.getInstance().settings);
    /** The value the edited setting had when the HUD editor opened its text prompt (TextInputScreen2). */
    public Object armorSetting;

    public ModuleManager() {
        this.keystrokes = this.register(new Keystrokes());
        this.hudSettings = this.register(new HudSettingsModule());
        this.soundPlayer = this.register(new ChatChannel());
        this.chat = this.register(new ClickCounterHud());
        this.colorPulse = this.register(new ColorPulseEffect());
        this.register(new CompassHud());
        this.blockOverlayModule = this.register(new ConnectionOverlay());
        this.register(new DateStatusItem());
        this.tabList = this.register(new EffectsHud());
        this.statusBar = this.register(new HudHotbarElement());
        this.hudPanel = this.register(new HudSettingsPanel());
        this.register(new ModuleListHud());
        this.nameProtect = this.register(new NameProtect());
        this.cancelButton = this.nameProtect;
        this.notificationOverlay = this.register(new NotificationOverlay2());
        this.callbacks = this.notificationOverlay;
        this.statusEffects = this.register(new StatusEffectHud());
        this.ServiceRegistry2 = this.register(new ToastOverlay());
        this.hudModule = this.hudSettingsModule = this.hudSettings;
        this.register(new OverlayWidget());
        this.register(new CpsCounterOverlay());
        this.register(new KeybindModule());
        this.register(new RecentIdTask());
        this.register(new ThirstHud());
        this.register(new CountLabel());
        this.register(new MemoryUsageSection());
        this.register(new TitleMenuOption());
        this.taskWorker = this.register(new CycleOption());
        this.register(new LoginStatusTask());
        this.movementModule = this.register(new MenuScreen3());
        this.options = this.register(new OptionsDialog());
        this.settings = this.register(new SettingsPanel2());
        this.hitColor = this.register(new SettingsGroup());
        this.register(new SettingsMenu());
        this.register(new ToggleWidget2());
        this.hudVisibleSetting = this.register(new WhitelistGenerator(WhitelistGenerator.class.getSimpleName()));
        Launcher.getInstance().settings.blockFilter = this.hudVisibleSetting;
        this.crosshair = this.register(new CrosshairHud());
        this.levelAlert = this.register(new LevelAlert());
        this.entityRender = this.register(new EntityRenderModule());
        this.layer = this.register(new HitboxModule());
        // No table slot names them, so each is named after itself in the tables' style.
        this.projectionModule = this.register(new WorldOverlayModule("ModuleManager.projectionModule"));
        this.worldOverlayModule = this.register(new WorldOverlayModule("ModuleManager.worldOverlayModule"));
        this.aggressive = this.register(new SettingsModule());
        this.game = this.posY = this.schedule = this.register(new TimedScheduleModule());
        this.register(Launcher.getInstance().settings.sprintParticles);
        this.camera = new PlayerCamera();
        this.turretRotator = this.perspectiveModule = this.perspective = this.register(new PerspectiveModule());
    }

    /** The perspective module (Drag to Look), under the names the camera, the renderers and the look-around camera read it by. */
    public final PerspectiveModule turretRotator;
    public final PerspectiveModule perspectiveModule;
    public final PerspectiveModule perspective;
    /** The look-around camera the perspective module turns. */
    public final PlayerCamera camera;

    private <T extends Widget2> T register(T module) {
        this.modules.add(module);
        return module;
    }
}
