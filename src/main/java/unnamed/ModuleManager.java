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
    // The module whose settings the editor opened with its pages and tertiary buttons.
    public EditableModule selectedEntry;

    public final Keystrokes keystrokes;
    public final HudSettingsModule hudSettings;
    public final NameProtect nameProtect;
    public final ClickCounterHud chat;
    public final EffectsHud tabList;
    public final HudHotbarElement statusBar;
    public final HudSettingsModule hudModule;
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

    public ModuleManager() {
        this.keystrokes = this.register(new Keystrokes());
        this.hudSettings = this.register(new HudSettingsModule());
        this.register(new ChatChannel());
        this.chat = this.register(new ClickCounterHud());
        this.register(new ColorPulseEffect());
        this.register(new CompassHud());
        this.blockOverlayModule = this.register(new ConnectionOverlay());
        this.register(new DateStatusItem());
        this.tabList = this.register(new EffectsHud());
        this.statusBar = this.register(new HudHotbarElement());
        this.hudPanel = this.register(new HudSettingsPanel());
        this.register(new ModuleListHud());
        this.nameProtect = this.register(new NameProtect());
        this.notificationOverlay = this.register(new NotificationOverlay2());
        this.callbacks = this.notificationOverlay;
        this.register(new StatusEffectHud());
        this.register(new ToastOverlay());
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
        this.register(new MenuScreen3());
        this.options = this.register(new OptionsDialog());
        this.settings = this.register(new SettingsPanel2());
        this.register(new SettingsGroup());
        this.register(new SettingsMenu());
        this.register(new ToggleWidget2());
    }

    private <T extends Widget2> T register(T module) {
        this.modules.add(module);
        return module;
    }
}
