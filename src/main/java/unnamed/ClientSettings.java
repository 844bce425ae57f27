package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Builds every client setting as a StyleNode in the constructor and keeps typed references to the
 * ones other code reads. It also holds the task lists and the extra key bindings. Every node is
 * handed the shared settings list, and several are kept in no field, so the construction order
 * below is the order in which settings receives them.
 */
public final class ClientSettings {
    private StyleNode pendingStyle;
    public StyleNode renderPosX;
    public StyleNode motionZ;
    public StyleNode chatEnabled;
    public StyleNode toggles;
    public StyleNode optionA;
    public StyleNode optionB;
    public StyleNode pitchLimiter;
    public StyleNode rotatorState;
    public StyleNode isClientSide;
    public StyleNode chunkUpdateThrottle;
    public StyleNode chunkUpdateThrottleEnabled;
    public StyleNode glowWidth;
    public StyleNode miscExperimental;
    private StyleNode spareOption;
    public StyleNode miscSync;
    public StyleNode restrictedOption;
    public StyleNode markerLabelBackground;
    public StyleNode miscCache;
    public boolean active;
    public StyleNode outlineMode;
    public StyleNode statusDetails;
    private SettingStore settingStore;
    public StyleNode reopenMenu;
    private StyleNode legacyOption;
    public StyleNode markerBeam;
    public StyleNode renderSmooth;
    public StyleNode outlineWidth;
    public StyleNode externalOption;
    public StyleNode alertSound;
    private StyleNode hiddenOption;
    public StyleNode motionSmoothing;
    public StyleNode scaleLock;
    public StyleNode audioEnabled;
    public StyleNode miscVerbose;
    public StyleNode hudWidgetLabels;
    public StyleNode timerEnabled;
    public StyleNode interfaceMode;
    public StyleNode miscSafeMode;
    public StyleNode statusEnabled;
    public StyleNode timerDelay;
    public StyleNode overlayEnabled;
    private StyleNode internalOption;
    public StyleNode renderParticles;
    private StyleNode disabledOption;
    public StyleNode renderExperimental;
    public List<String[]> stringEntries;
    /** The same list as stringEntries, under the name the server list reads. */
    public List<String[]> entries;
    public StyleNode hudWidgets;
    private StyleNode placeholderOption;
    public StyleNode interfaceScale;
    public StyleNode audioEffectsEnabled;
    public static boolean locked = false;
    /** Shows the overlay's version in a corner of fullscreen screens; off unless set. */
    public static boolean debugMode = false;
    public KeyBinding leftAltKey;
    private KeyBinding reservedKey;
    public StyleNode infoFooter;
    public StyleNode glowEnabled;
    public StyleNode infoIcons;
    private SettingsView settingsView;
    private StyleNode archivedOption;
    public static StyleNode interfaceCompact;
    /** The overlay's theme colour (the HUD settings panel's accent colour, as last applied). */
    public final ThemeColor theme = new ThemeColor();
    /** The same theme, as the HUD settings panel re-applies it (the settings last constructed). */
    public static ThemeColor enabled;
    public StyleNode hudEnabled;
    public StyleNode overlayCompact;
    public StyleNode motionMode;
    public List<ColoredTile> pendingTasks;
    public KeyBinding secondUnboundKey;
    public StyleNode chatFilter;
    public StyleNode overlayAnimations;
    private StyleNode draftOption;
    public StyleNode markerPulseSpeed;
    private StyleNode retiredOption;
    public Map<String[], String[]> valueMap;
    /** The same map, under the name ChatScreen reads. */
    public Map<String[], String[]> commandMap;
    public List<ColoredTile> tasks;
    public StyleNode secondaryScaleMode;
    public StyleNode longTimerEnabled;
    public StyleNode renderFastChunks;
    private StyleNode obsoleteOption;
    public StyleNode overlayBlur;
    public StyleNode shortTimerEnabled;
    public StyleNode menuBackground;
    public StyleNode extraValue;
    public StyleNode markerBeamWidth;
    public StyleNode overlayAlternate;
    public StyleNode primaryScaleMode;
    private StyleNode unlistedOption;
    public StyleNode interfaceScaling;
    public StyleNode alertsEnabled;
    public StyleNode interfaceDebug;
    private StyleNode dormantOption;
    private StyleNode inactiveOption;
    public StyleNode alertPopup;
    public StyleNode renderBackend;
    public StyleNode skyStyle;
    public StyleNode markersEnabled;
    public StyleNode infoHeader;
    private StyleNode deferredOption;
    public StyleNode interfaceStyle;
    public StyleNode motionScaleEnabled;
    public StyleNode overlayBackground;
    public StyleNode renderFog;
    private SettingsSnapshot snapshot;
    private StyleNode detachedOption;
    public StyleNode hudWidgetBackground;
    public StyleNode motionScale;
    public StyleNode overlayOpacity;
    public KeyBinding firstUnboundKey;
    /** The two unbound client keys under the names SliderDragController reads them by (its modes 1 and 2). */
    public KeyBinding toggle, model;
    public StyleNode outlineEnabled;
    public StyleNode longTimerInterval;
    public StyleNode infoPanelEnabled;
    private StyleNode orphanOption;
    public StyleNode timerInterval;
    public StyleNode miscAutoSave;
    public StyleNode interfaceLogging;
    public StyleNode glowMode;
    public KeyBinding rightShiftKey;
    public StyleNode miscUpdates;
    public StyleNode overlayBorder;
    public StyleNode chatTimestamps;
    public StyleNode renderQuality;
    public StyleNode tier;
    public StyleNode titleStyle;
    public StyleNode debugStyle;
    // The switch whose turning off also disables ModuleManager.linkedModule (ToggleButton); the tree
    // does not say which setting it is, so none is set and no toggle matches it.
    public StyleNode enabledSetting;
    // Whether Ctrl+P on the session screen (GameScreen) also stops its handler; off, and shown in no menu.
    public StyleNode shortcutSetting = new StyleNode(new ArrayList<StyleNode>(), StringTable2.stringTable[29]).setKeyAndValue(null, false);
    public StyleNode hudWidgetIcons;
    public StyleNode volume;
    public StyleNode overlayShadow;
    public StyleNode showUsernameInStatus;
    private StyleNode standbyOption;
    public StyleNode miscPreload;
    public StyleNode shortTimerInterval;
    public List<StyleNode> settings = new ArrayList<>();
    /** The interface scale, as the settings panel copies it into every module's scale (interfaceScale). */
    public StyleNode scaleFactor;
    /** The global setting the settings panel leaves without a row; none yet. */
    public StyleNode hiddenValue;
    /** Whether the settings panel offers its second (red) global button; off. */
    public boolean isCompact;
    /** The pack lists' background tint: the lists' usual dark grey. */
    public final MetricsNode tag = new MetricsNode(true, 2105376);
    /** Whether the pack lists show each pack's icon: on. */
    public final MetricsNode metrics = new MetricsNode(true, 16777215);
    /** Whether the pack lists show each pack's description lines: on. */
    public final MetricsNode style = new MetricsNode(true, 16777215);
    public StyleNode markerPulse;
    private StyleNode backupOption;
    public StyleNode hudEditMode;
    public StyleNode miscFormat;
    public StyleNode markerLabels;
    public StyleNode interfaceTooltips;
    public StyleNode extraEnabled;
    public StyleNode hudWidgetShadow;
    public StyleNode miscStoredValue;
    public StyleNode secondaryScale;
    public StyleNode disconnectConfirm;
    public StyleNode confirmMode;
    public StyleNode confirmDelay;
    public StyleNode confirmDelaySeconds;
    public StyleNode disconnectDelay;
    public StyleNode delayMode;
    public StyleNode disconnectDelaySeconds;
    public StyleNode disconnectHold;
    public StyleNode holdMode;
    public StyleNode disconnectHoldSeconds;
    public StyleNode respawnProtection;
    public StyleNode respawnDelay;
    public StyleNode respawnDelaySeconds;
    public StyleNode respawnHold;
    public StyleNode respawnHoldSeconds;
    public StyleNode menuStyle;
    public StyleNode hotbarSetting;
    public StyleNode namedPath;
    public StyleNode copyToClipboard;
    public StyleNode addFileNode;
    public StyleNode addNameNode;
    public StyleNode addTextNode;
    public StyleNode showPreview;
    /** The same node as miscFormat, under the name the world list sorts by. */
    public StyleNode sortOrder;
    /** The same node as volume, under the name the stream list's slider reads. */
    public StyleNode scale;
    public StyleNode backgroundSetting;
    public StyleNode showHidden;
    public StyleNode searchEnabled;
    public StyleNode labelsEnabled;
    public StyleNode snapEnabled;
    public StyleNode snapRange;
    public StyleNode debugInfo;
    public StyleNode styleNode;
    /** The same node as primaryScaleMode, under the name the HUD reads its size by. */
    public StyleNode hudSize;
    public StyleNode node;
    public StyleNode condition;
    public StyleNode optionNode;
    /** The same node as renderPosX (the 0.25 to 2 size), under the name the hotbar is scaled by. */
    public StyleNode scaleSetting;
    /** The same node as interfaceDebug, under the name the HUD's debug text reads. */
    public StyleNode customDebug;
    /** The sprint dust module; the module list holds it too. */
    public final SprintParticleSetting sprintParticles = new SprintParticleSetting();
    /** The block filter module (the module list's WhitelistGenerator), set once the modules are made. */
    public WhitelistGenerator blockFilter;
    /** The same nodes as infoIcons and infoHeader, under the names the pack list rows read. */
    public StyleNode statusStyle;
    public StyleNode childStyle;

    /**
     * A pause-screen guard's context choice. The screen compares the chosen entry through value, so
     * every change is copied there as well.
     */
    private static StyleNode contextMode(StyleNode node) {
        node.stringValues = new String[]{ModeStrings.strings[337], ConstantKeys.keys[423], ValueStrings.strings[783]};
        node.onChange = value -> node.value = value;
        return node.setValue(ConstantKeys.keys[423], true);
    }

    /**
     * Runs only while the settings screen is current. When showUsernameInStatus is off, the status is
     * set with null in place of the name. Exceptions are printed and not rethrown, so a listener
     * that calls this is not interrupted by a failure here.
     */
    private void refreshStatusText() {

        try {

            if (GameClient.getInstance().currentScreen instanceof EditorScreen) {

                String name = showUsernameInStatus.getBoolean() ? GameClient.getInstance().session.name : null;
                Launcher.getInstance().setStatus(name);
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Linear scan over tasks only; pendingTasks is not searched. Returns true at the first tile
     * with this id, and false for an empty list.
     */
    /** The option's shown text (name and value) for a slider (SliderWidget); the width is not used. */
    public static String formatValue(OptionType option, int width) {
        return GameClient.getInstance().settings.getDisplayString(option);
    }

    public final boolean containsTask(int id) {

        Iterator iterator = tasks.iterator();

        ColoredTile tile;
        while (iterator.hasNext()) {

            tile = (ColoredTile) iterator.next();

            if (tile.id != id)
                continue;
            return true;
        }

        return false;
    }

    /**
     * Removes every tile with this id, not just the first. Nothing changes when no tile matches.
     */
    public final void removeTask(int id) {

        tasks.removeIf(tile -> {
            if (tile.id == id)
                return true;
            return false;
        });
    }

    public final SettingTier getTier() {

        // The stored value is used directly as an index into the enum constants. The 0 to 2 range
        // given to tier in the constructor must stay within the number of SettingTier constants.
        // Reordering those constants changes which tier each stored value means. With the default
        // of 1, this returns the second constant.
        return SettingTier.values()[((Integer) tier.value).intValue()];
    }

    /**
     * The collections are created before any node because the end of the constructor writes into
     * valueMap. active starts out true.
     */
    public ClientSettings() {
        stringEntries = new ArrayList<>();
        entries = stringEntries;
        valueMap = new HashMap<>();
        enabled = this.theme;
        commandMap = valueMap;
        active = true;
        tasks = new ArrayList<>();
        pendingTasks = new ArrayList<>();

        // Only shown to the listed accounts
        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[415], true).condition = () ->
                VisualSettingsGroup.allowedIds.contains(GameClient.getInstance().session.getProfile().getId());
        // The lambda runs each time visibility is asked for, so it follows whichever profile is
        // logged in at that moment, not the one present at construction. The group node above
        // carries its own copy of the same check.
        restrictedOption = new StyleNode(settings, SettingStrings.strings[416], SettingStrings.strings[417]).setValue(false, true);
        restrictedOption.condition = () ->
                VisualSettingsGroup.allowedIds.contains(GameClient.getInstance().session.getProfile().getId());

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[418], true);
        audioEnabled = new StyleNode(settings, SettingStrings.strings[419], SettingStrings.strings[420]).setValue(false, true);
        audioEffectsEnabled = new StyleNode(settings, SettingStrings.strings[421], SettingStrings.strings[422]).setValue(false, true);
        StyleNode node = new StyleNode(settings, SettingStrings.strings[423], SettingStrings.strings[424]);
        node.onChange = value -> {
            if (SoundHandler2.isPlaying()) {
                // The value goes through toString so that both Integer and Float values parse. For
                // example, the default 85 becomes "85" and then 85.0F. The isPlaying check drops
                // a change made while nothing plays instead of failing.
                SoundHandler2.getAudioOutput().setGain(Float.parseFloat(value.toString()));
            }
        };
        // The range is 0 to 100 with a default of 85. The unit and hint are attached before
        // setIcons returns the node into the volume field.
        node = node.setValue(85, true).setRange(Integer.valueOf(0), Integer.valueOf(100));
        node.caption = UiStrings.strings[124];
        node.tag = SettingStrings.strings[425];
        volume = node.setLabelAndName(SettingStrings.strings[426], SettingStrings.strings[427]).setScale(7.5F, 7.5F)
                .setPosition(0.0F, -2.0F);
        scale = volume;

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[428], true);
        overlayEnabled = new StyleNode(settings, SettingStrings.strings[429], SettingStrings.strings[430]).setValue(true, true);
        node = new StyleNode(settings, SettingStrings.strings[431], SettingStrings.strings[432])
                .setRange(Float.valueOf(0.0F), Float.valueOf(100.0F)).setValue(70.0F, true);
        node.caption = UiStrings.strings[124];
        node.tag = LabelStrings.strings[740];
        overlayOpacity = node.setLabelAndName(SettingStrings.strings[433], SettingStrings.strings[434]).setOffset(-2.0F, -2.0F)
                .setChild(overlayEnabled);
        overlayShadow = new StyleNode(settings, SettingStrings.strings[435], SettingStrings.strings[436]).setValue(true, true)
                .setChild(overlayEnabled);
        overlayAnimations = new StyleNode(settings, SettingStrings.strings[437], SettingStrings.strings[438]).setValue(true, true);
        overlayCompact = new StyleNode(settings, SettingStrings.strings[439]).setValue(false, true);
        overlayAlternate = new StyleNode(settings, SettingStrings.strings[440], SettingStrings.strings[441]).setValue(false, true);
        // Any change to overlayAlternate resets the overlay, whatever the new value is.
        overlayAlternate.onChange = value -> Launcher.getInstance().ui.overlay.reset();
        overlayBlur = new StyleNode(settings, SettingStrings.strings[442]).setValue(false, true);
        // Screens blur the world behind them through this node (GuiScreenHandler).
        debugStyle = overlayBlur;
        overlayBorder = new StyleNode(settings, SettingStrings.strings[443]).setValue(false, true);
        overlayBackground = new StyleNode(settings, SettingStrings.strings[444]).setValue(false, true);

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[445], true);
        timerEnabled = new StyleNode(settings, SettingStrings.strings[446], SettingStrings.strings[447]).setValue(false, true);
        shortTimerEnabled = new StyleNode(settings, SettingStrings.strings[448], SettingStrings.strings[449]).setValue(true, true);
        longTimerEnabled = new StyleNode(settings, SettingStrings.strings[450], SettingStrings.strings[451]).setValue(true, true);
        node = new StyleNode(settings, SettingStrings.strings[452])
                .setRange(Integer.valueOf(5), Integer.valueOf(1000)).setValue(390, true);
        node.caption = SettingStrings.strings[453];
        timerInterval = node.setLabelAndName(SettingStrings.strings[433], SettingStrings.strings[434]).setOffset(-2.0F, -2.0F)
                .setChild(timerEnabled);
        // The short and long intervals are capped at 390, the default of timerInterval. Each
        // interval hangs under its own enable switch.
        node = new StyleNode(settings, SettingStrings.strings[454])
                .setRange(Integer.valueOf(1), Integer.valueOf(390)).setValue(60, true);
        node.caption = SettingStrings.strings[453];
        shortTimerInterval = node.setLabelAndName(SettingStrings.strings[433], SettingStrings.strings[434]).setOffset(-2.0F, -2.0F)
                .setChild(shortTimerEnabled);
        node = new StyleNode(settings, SettingStrings.strings[455])
                .setRange(Integer.valueOf(1), Integer.valueOf(390)).setValue(120, true);
        node.caption = SettingStrings.strings[453];
        longTimerInterval = node.setLabelAndName(SettingStrings.strings[433], SettingStrings.strings[434]).setOffset(-2.0F, -2.0F)
                .setChild(longTimerEnabled);
        node = new StyleNode(settings, SettingStrings.strings[456])
                .setRange(Integer.valueOf(30), Integer.valueOf(500)).setValue(90, true);
        node.caption = SettingStrings.strings[453];
        // Unlike the three intervals above, timerDelay is given no parent. Its range is 30 to 500
        // with a default of 90.
        timerDelay = node.setLabelAndName(SettingStrings.strings[433], SettingStrings.strings[434]).setOffset(-2.0F, -2.0F);

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[457], true);
        alertsEnabled = new StyleNode(settings, SettingStrings.strings[458], SettingStrings.strings[459]).setValue(true, true);
        alertSound = new StyleNode(settings, SettingStrings.strings[460], SettingStrings.strings[461]).setValue(true, true)
                .setChild(alertsEnabled);
        alertPopup = new StyleNode(settings, SettingStrings.strings[462], SettingStrings.strings[463]).setValue(true, true)
                .setChild(alertsEnabled);

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[464], true);
        reopenMenu = new StyleNode(settings, SettingStrings.strings[465]).setValue(false, true);
        // Rebuilds the menu screen so the change takes effect
        reopenMenu.onChange = value -> {
            // Unless the client is initialized and the menu screen is current, the listener
            // returns without rebuilding anything.
            if (GameClient.getInstance().initialized
                    && GameClient.getInstance().currentScreen instanceof MenuScreen) {
                GameClient.getInstance().refresh();
                GameClient.getInstance().refresh();
                LauncherData launcherData = Launcher.getInstance().launcherData;
                MenuScreen screen = new MenuScreen();
                GameClient.getInstance().displayScreen(screen);
                // The panel, refresh flag and selection are set after displayScreen, on the new
                // screen. The selection is copied from the profile so the rebuilt content keeps
                // the previous choice. The cast below requires the layout's content to be a
                // ContentPanel.
                screen.activePanel = screen.mainPanel;
                ((ContentPanel) MenuScreen.layout.content).needsRefresh = true;
                MenuScreen.layout.content.selection = Launcher.getInstance().profile.selection;
            }
        };
        menuBackground = new StyleNode(settings, SettingStrings.strings[466]).setValue(false, true);

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[467], true);
        node = new StyleNode(settings, SettingStrings.strings[468]).setValue(OptionStrings.strings[533], true);
        node.stringValues = new String[]{OptionStrings.strings[533], TextStrings.strings[212]};
        node.parentValue = SettingCategory.GENERAL;
        node.onChange = value -> {
            // Reopens the menu on extraPanel rather than mainPanel, as reopenMenu does. Outside
            // the menu screen a change only stores the value.
            if (GameClient.getInstance().currentScreen instanceof MenuScreen) {
                MenuScreen screen = new MenuScreen();
                GameClient.getInstance().displayScreen(screen);
                screen.activePanel = screen.extraPanel;
            }
        };
        interfaceMode = node;
        // interfaceCompact is static but assigned per instance, so static readers see the node of
        // the most recently constructed ClientSettings.
        interfaceCompact = new StyleNode(settings, SettingStrings.strings[469], SettingStrings.strings[470]).setValue(false, true);
        node = new StyleNode(settings, SettingStrings.strings[471]).setValue(ModeStrings.strings[711], true);
        node.stringValues = new String[]{ModeStrings.strings[711], ModeStrings.strings[712], SettingStrings.strings[472]};
        interfaceStyle = node;
        node = new StyleNode(settings, SettingStrings.strings[473]).setValue(true, true);
        node.parentValue = SettingCategory.ADVANCED;
        interfaceTooltips = node;
        interfaceScaling = new StyleNode(settings, SettingStrings.strings[474]).setValue(true, true);
        node = new StyleNode(settings, SettingStrings.strings[475]).setValue(2.0F, true)
                .setRange(Float.valueOf(1.0F), Float.valueOf(10.0F));
        node.caption = ValueStrings.strings[49];
        node.parentValue = SettingCategory.ADVANCED;
        interfaceScale = node.setChild(interfaceScaling);
        scaleFactor = interfaceScale;
        node = new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[476], true);
        node.parentValue = SettingCategory.ADVANCED;
        node = new StyleNode(settings, SettingStrings.strings[477]).setValue(true, true);
        node.parentValue = SettingCategory.ADVANCED;
        interfaceDebug = node;
        customDebug = node;
        node = new StyleNode(settings, SettingStrings.strings[478]).setValue(false, true);
        node.parentValue = SettingCategory.ADVANCED;
        interfaceLogging = node;

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[479], true);
        node = new StyleNode(settings, TextStrings.strings[213]).setValue(true, true);
        // Evaluated on each query, so the node follows the profile's feature flag as it changes.
        node.condition = () -> Launcher.getInstance().modules.features.enabled;
        renderExperimental = node;
        renderSmooth = new StyleNode(settings, SettingStrings.strings[480], SettingStrings.strings[481]).setValue(false, true);
        renderParticles = new StyleNode(settings, SettingStrings.strings[482]).setValue(true, true);
        renderFog = new StyleNode(settings, SettingStrings.strings[483], SettingStrings.strings[484]).setValue(false, true);
        node = new StyleNode(settings, SettingStrings.strings[485], SettingStrings.strings[486]);
        // Every toggle reloads the world renderer, whether it is switched on or off.
        node.onChange = value -> GameClient.getInstance().worldRenderer.reload();
        renderFastChunks = node.setValue(false, true);
        node = new StyleNode(settings, SettingStrings.strings[487]).setValue(ValueStrings.strings[380], true);
        node.stringValues = new String[]{UiStrings.strings[418], ValueStrings.strings[380], LabelStrings.strings[278]};
        renderQuality = node;
        // The menu screens draw their backdrop in the style this node holds.
        titleStyle = node;
        node = new StyleNode(settings, SettingStrings.strings[488]).setValue(SettingStrings.strings[489], true);
        node.stringValues = new String[]{UiStrings.strings[517], SettingStrings.strings[489], ValueStrings.strings[1005]};
        // The method reference is evaluated on each query, not once at construction.
        node.condition = Compatibility::isSupported;
        renderBackend = node;
        // The world renderer draws its lower sky by this node's style (CameraController2).
        skyStyle = node;
        // The 0 to 2 range keeps the stored value a valid index for getTier.
        tier = new StyleNode(settings, SettingStrings.strings[490], SettingStrings.strings[491]).setValue(1, true)
                .setRange(Integer.valueOf(0), Integer.valueOf(2));

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[492], true);
        outlineEnabled = new StyleNode(settings, SettingStrings.strings[493], SettingStrings.strings[494]).setValue(false, true);
        node = new StyleNode(settings, SettingStrings.strings[495], SettingStrings.strings[496]).setValue(OptionStrings.strings[423], true);
        node.stringValues = new String[]{NameStrings.strings[337], OptionStrings.strings[423], ValueStrings.strings[783]};
        outlineMode = node.setChild(outlineEnabled);
        node = new StyleNode(settings, SettingStrings.strings[497], SettingStrings.strings[498]).setValue(5.0F, true)
                .setRange(Float.valueOf(1.0F), Float.valueOf(10.0F));
        node.caption = UiStrings.strings[900];
        outlineWidth = node.setChild(outlineEnabled);
        glowEnabled = new StyleNode(settings, SettingStrings.strings[499], SettingStrings.strings[500]).setValue(false, true);
        node = new StyleNode(settings, SettingStrings.strings[501], SettingStrings.strings[496]).setValue(OptionStrings.strings[423], true);
        node.stringValues = new String[]{NameStrings.strings[337], OptionStrings.strings[423], ValueStrings.strings[783]};
        glowMode = node.setChild(glowEnabled);
        node = new StyleNode(settings, SettingStrings.strings[502], SettingStrings.strings[503]).setValue(1.0F, true)
                .setRange(Float.valueOf(0.25F), Float.valueOf(10.0F));
        node.caption = UiStrings.strings[900];
        glowWidth = node.setChild(glowEnabled);
        this.motionZ = new StyleNode(settings, SettingStrings.strings[504], SettingStrings.strings[505]).setValue(false, true);
        motionSmoothing = new StyleNode(settings, SettingStrings.strings[506], SettingStrings.strings[507]).setValue(true, true)
                .setChild(this.motionZ);
        node = new StyleNode(settings, SettingStrings.strings[508], SettingStrings.strings[496]).setValue(OptionStrings.strings[423], true);
        node.stringValues = new String[]{NameStrings.strings[337], OptionStrings.strings[423], ValueStrings.strings[783]};
        motionMode = node.setChild(this.motionZ);
        motionScaleEnabled = new StyleNode(settings, SettingStrings.strings[509], SettingStrings.strings[510]).setValue(true, true)
                .setChild(this.motionZ);
        node = new StyleNode(settings, SettingStrings.strings[511], SettingStrings.strings[512]).setValue(2.0F, true)
                .setRange(Float.valueOf(0.25F), Float.valueOf(10.0F));
        node.caption = UiStrings.strings[900];
        // motionScale depends on motionScaleEnabled, which in turn depends on motionZ, so it sits
        // two levels deep.
        motionScale = node.setChild(motionScaleEnabled);

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[513], true);
        markersEnabled = new StyleNode(settings, SettingStrings.strings[514], SettingStrings.strings[515]).setValue(false, true);
        markerLabels = new StyleNode(settings, SettingStrings.strings[516], SettingStrings.strings[517]).setValue(true, true)
                .setChild(markersEnabled);
        // markerLabelBackground nests under markerLabels, which nests under markersEnabled.
        // markerBeamWidth and markerPulseSpeed nest the same way under their own switches.
        markerLabelBackground = new StyleNode(settings, SettingStrings.strings[518], SettingStrings.strings[519]).setValue(true, true)
                .setChild(markerLabels);
        markerBeam = new StyleNode(settings, SettingStrings.strings[520], SettingStrings.strings[521]).setValue(true, true)
                .setChild(markersEnabled);
        node = new StyleNode(settings, SettingStrings.strings[522], SettingStrings.strings[498]).setValue(5.0F, true)
                .setRange(Float.valueOf(1.0F), Float.valueOf(10.0F));
        node.caption = UiStrings.strings[900];
        markerBeamWidth = node.setChild(markerBeam);
        markerPulse = new StyleNode(settings, SettingStrings.strings[523], SettingStrings.strings[500]).setValue(true, true)
                .setChild(markersEnabled);
        node = new StyleNode(settings, SettingStrings.strings[524], SettingStrings.strings[525]).setValue(2.0F, true)
                .setRange(Float.valueOf(1.0F), Float.valueOf(10.0F));
        node.caption = UiStrings.strings[900];
        markerPulseSpeed = node.setChild(markerPulse);

        node = new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[526], true);
        node.parentValue = SettingCategory.ADVANCED;
        node = new StyleNode(settings, SettingStrings.strings[527]).setValue(false, true);
        node.parentValue = SettingCategory.ADVANCED;
        miscVerbose = node;
        node = new StyleNode(settings, SettingStrings.strings[528], SettingStrings.strings[529]).setValue(false, true);
        node.parentValue = SettingCategory.ADVANCED;
        miscSafeMode = node;
        node = new StyleNode(settings, SettingStrings.strings[530], SettingStrings.strings[531]).setValue(true, true);
        node.parentValue = SettingCategory.GENERAL;
        miscSync = node;
        node = new StyleNode(settings, SettingStrings.strings[532]).setValue(true, true);
        node.parentValue = SettingCategory.GENERAL;
        miscAutoSave = node;
        node = new StyleNode(settings, SettingStrings.strings[533]).setValue(true, true);
        node.parentValue = SettingCategory.GENERAL;
        miscUpdates = node;
        node = new StyleNode(settings, SettingStrings.strings[534]).setValue(true, true);
        node.parentValue = SettingCategory.GENERAL;
        miscCache = node;
        node = new StyleNode(settings, SettingStrings.strings[535]).setValue(true, true);
        node.parentValue = SettingCategory.GENERAL;
        miscPreload = node;
        node = new StyleNode(settings, SettingStrings.strings[536], SettingStrings.strings[537]).setValue(ValueStrings.strings[1015], true);
        node.stringValues = new String[]{ValueStrings.strings[1015], ValueStrings.strings[1016]};
        node.parentValue = SettingCategory.ADVANCED;
        miscFormat = node;
        sortOrder = node;
        node = new StyleNode(settings, SettingStrings.strings[538], SettingStrings.strings[539]).setValue(false, true);
        node.parentValue = SettingCategory.ADVANCED;
        miscExperimental = node;
        // The range spans every int, so the bounds never reject a stored int. The default is the
        // lowest int value.
        node = new StyleNode(settings, SettingStrings.strings[540], SettingStrings.strings[541]).setValue(Integer.MIN_VALUE, true)
                .setRange(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE));
        node.parentValue = SettingCategory.ADVANCED;
        miscStoredValue = node;

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[542], true);
        this.chatEnabled = new StyleNode(settings, SettingStrings.strings[543]).setValue(true, true);
        chatTimestamps = new StyleNode(settings, SettingStrings.strings[544]).setValue(true, true).setChild(this.chatEnabled);
        chatFilter = new StyleNode(settings, SettingStrings.strings[545]).setValue(true, true).setChild(this.chatEnabled);
        // Declared for the readers that name them: the re-press of held keys after a screen closes
        // (KeyBindingHandler: the switch, then the two keys it may leave out) and the switch that
        // keeps the overlay's own chat lines back (HandlerRegistry). All start off.
        toggles = new StyleNode(settings, SettingStrings.strings[620]).setValue(false, true);
        optionA = new StyleNode(settings, SettingStrings.strings[621]).setValue(false, true).setChild(toggles);
        optionB = new StyleNode(settings, SettingStrings.strings[622]).setValue(false, true).setChild(toggles);
        pitchLimiter = new StyleNode(settings, SettingStrings.strings[623]).setValue(false, true);
        // The switch that mutes the overlay's streamed sounds (StreamingSoundPlayer); starts off.
        isClientSide = new StyleNode(settings, SettingStrings.strings[624]).setValue(false, true);
        // The switch that keeps skulls undrawn (SkullRenderer); starts off.
        rotatorState = new StyleNode(settings, SettingStrings.strings[625]).setValue(false, true);
        // The chunk-update throttle CameraController2.renderWorld reads: its switch, and the share
        // (0-100) of frames that skip chunk updates; off and 0, so chunks update on every frame.
        chunkUpdateThrottleEnabled = new StyleNode(settings, SettingStrings.strings[626]).setValue(false, true);
        node = new StyleNode(settings, SettingStrings.strings[627]).setRange(Float.valueOf(0.0F), Float.valueOf(100.0F))
                .setValue(0.0F, true);
        chunkUpdateThrottle = node.setChild(chunkUpdateThrottleEnabled);

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[546], true);
        node = new StyleNode(settings, SettingStrings.strings[547]).setValue(TextStrings.strings[238], true);
        // The default is the first of the five options. The secondary scale mode below uses the
        // same five choices in its own array.
        node.stringValues = new String[]{TextStrings.strings[238], OptionStrings.strings[532], OptionStrings.strings[533],
                OptionStrings.strings[534], OptionStrings.strings[535]};
        primaryScaleMode = node;
        hudSize = node;
        // With the range 0.25 to 2 and a default of 1, the scale can at most halve once and double
        // once from the default.
        node = new StyleNode(settings, SettingStrings.strings[548]).setValue(1.0F, true)
                .setRange(Float.valueOf(0.25F), Float.valueOf(2.0F));
        node.caption = UiStrings.strings[538];
        renderPosX = node.setLabelAndName(LabelStrings.strings[1022], LabelStrings.strings[1022]).setScale(6.0F, 8.0F)
                .setPosition(0.0F, -2.0F).setOffset(2.0F, -1.5F);
        scaleSetting = renderPosX;
        node = new StyleNode(settings, SettingStrings.strings[549]).setValue(TextStrings.strings[238], true);
        node.stringValues = new String[]{TextStrings.strings[238], OptionStrings.strings[532], OptionStrings.strings[533],
                OptionStrings.strings[534], OptionStrings.strings[535]};
        secondaryScaleMode = node;
        node = new StyleNode(settings, SettingStrings.strings[550]).setValue(1.0F, true)
                .setRange(Float.valueOf(0.25F), Float.valueOf(2.0F));
        node.caption = UiStrings.strings[538];
        secondaryScale = node.setLabelAndName(LabelStrings.strings[1022], LabelStrings.strings[1022]).setScale(6.0F, 8.0F)
                .setPosition(0.0F, -2.0F).setOffset(2.0F, -1.5F);
        this.scaleLock = new StyleNode(settings, SettingStrings.strings[551]).setValue(false, true);

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[552], true);
        node = new StyleNode(settings, SettingStrings.strings[553]).setValue(true, true);
        node.parentValue = SettingCategory.ADVANCED;
        hudEnabled = node;
        hudEditMode = new StyleNode(settings, SettingStrings.strings[554]).setValue(false, true);
        node = new StyleNode(settings, SettingStrings.strings[555]).setValue(true, true);
        node.parentValue = SettingCategory.ADVANCED;
        hudWidgets = node;
        node = new StyleNode(settings, SettingStrings.strings[556]).setValue(false, true);
        node.parentValue = SettingCategory.ADVANCED;
        hudWidgetBackground = node.setChild(hudWidgets);
        hudWidgetShadow = new StyleNode(settings, SettingStrings.strings[557]).setValue(true, true).setChild(hudWidgets);
        hudWidgetIcons = new StyleNode(settings, SettingStrings.strings[558]).setValue(true, true).setChild(hudWidgets);
        hudWidgetLabels = new StyleNode(settings, SettingStrings.strings[559]).setValue(true, true).setChild(hudWidgets);

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[560], true);
        infoPanelEnabled = new StyleNode(settings, SettingStrings.strings[561]).setValue(true, true);
        infoIcons = new StyleNode(settings, SettingStrings.strings[562]).setValue(true, true);
        infoHeader = new StyleNode(settings, SettingStrings.strings[563]).setValue(true, true);
        statusStyle = infoIcons;
        childStyle = infoHeader;
        infoFooter = new StyleNode(settings, SettingStrings.strings[564]).setValue(true, true);

        // The status settings are only shown on a matching operating system
        String osName = System.getProperty(ValueStrings.strings[428]).toLowerCase();
        node = new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[565], true);
        // osName was lowercased, so the string it is matched against must also be lowercase for
        // contains to succeed. Each status node repeats this check because each carries its own
        // visibility.
        node.condition = () -> osName.contains(ValueStrings.strings[594]);
        node = new StyleNode(settings, SettingStrings.strings[566]).setValue(true, true);
        node.condition = () -> osName.contains(ValueStrings.strings[594]);
        node.onChange = value -> {
            // The listener checks the system and the screen again itself. A change made outside
            // the settings screen, or on a non-matching system, starts or closes nothing.
            if (osName.contains(ValueStrings.strings[594])
                    && GameClient.getInstance().currentScreen instanceof EditorScreen) {
                try {
                    // A true value starts the status client and false closes it. A non-Boolean
                    // value throws ClassCastException, which the catch below prints along with any
                    // other exception, so nothing propagates to the caller.
                    if ((Boolean) value) {
                        Launcher.getInstance().startStatusClient();
                        return;
                    }
                    Launcher.getInstance().statusClient.close();
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            }
        };
        statusEnabled = node;
        node = new StyleNode(settings, SettingStrings.strings[567]).setValue(true, true);
        node.condition = () -> osName.contains(ValueStrings.strings[594]);
        // Both status nodes push the status text again on any change. refreshStatusText reads
        // showUsernameInStatus at call time, so the new value is already visible to it only if it
        // is stored before the listener runs.
        node.onChange = value -> refreshStatusText();
        statusDetails = node.setChild(statusEnabled);
        node = new StyleNode(settings, SettingStrings.strings[568]).setValue(true, true);
        node.condition = () -> osName.contains(ValueStrings.strings[594]);
        node.onChange = value -> refreshStatusText();
        showUsernameInStatus = node.setChild(statusEnabled);

        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[569], true);
        extraEnabled = new StyleNode(settings, SettingStrings.strings[570]).setValue(true, true);
        // As with miscStoredValue, the range covers every int, with -1 as the default.
        extraValue = new StyleNode(settings, SettingStrings.strings[571], SettingStrings.strings[572]).setValue(-1, true)
                .setRange(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE));

        // The pause screen's guards against leaving or respawning by a slip: a confirmation, a
        // delay before the buttons work and a hold on them. The mode nodes choose in which
        // context (world ready or not) a guard applies.
        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[579], true);
        disconnectConfirm = new StyleNode(settings, SettingStrings.strings[580], SettingStrings.strings[581]).setValue(false, true);
        node = contextMode(new StyleNode(settings, SettingStrings.strings[582], SettingStrings.strings[496]));
        confirmMode = node.setChild(disconnectConfirm);
        confirmDelay = new StyleNode(settings, SettingStrings.strings[583]).setValue(false, true).setChild(disconnectConfirm);
        node = new StyleNode(settings, SettingStrings.strings[584]).setValue(3.0F, true)
                .setRange(Float.valueOf(1.0F), Float.valueOf(10.0F));
        node.caption = SettingStrings.strings[453];
        confirmDelaySeconds = node.setChild(confirmDelay);
        disconnectDelay = new StyleNode(settings, SettingStrings.strings[585]).setValue(false, true);
        node = contextMode(new StyleNode(settings, SettingStrings.strings[586], SettingStrings.strings[496]));
        delayMode = node.setChild(disconnectDelay);
        node = new StyleNode(settings, SettingStrings.strings[587]).setValue(3.0F, true)
                .setRange(Float.valueOf(1.0F), Float.valueOf(10.0F));
        node.caption = SettingStrings.strings[453];
        disconnectDelaySeconds = node.setChild(disconnectDelay);
        disconnectHold = new StyleNode(settings, SettingStrings.strings[588]).setValue(false, true);
        node = contextMode(new StyleNode(settings, SettingStrings.strings[589], SettingStrings.strings[496]));
        holdMode = node.setChild(disconnectHold);
        node = new StyleNode(settings, SettingStrings.strings[590]).setValue(2.0F, true)
                .setRange(Float.valueOf(1.0F), Float.valueOf(10.0F));
        node.caption = SettingStrings.strings[453];
        disconnectHoldSeconds = node.setChild(disconnectHold);
        respawnProtection = new StyleNode(settings, SettingStrings.strings[591]).setValue(false, true);
        respawnDelay = new StyleNode(settings, SettingStrings.strings[592]).setValue(false, true).setChild(respawnProtection);
        node = new StyleNode(settings, SettingStrings.strings[593]).setValue(3.0F, true)
                .setRange(Float.valueOf(1.0F), Float.valueOf(10.0F));
        node.caption = SettingStrings.strings[453];
        respawnDelaySeconds = node.setChild(respawnDelay);
        respawnHold = new StyleNode(settings, SettingStrings.strings[594]).setValue(false, true).setChild(respawnProtection);
        node = new StyleNode(settings, SettingStrings.strings[595]).setValue(2.0F, true)
                .setRange(Float.valueOf(1.0F), Float.valueOf(10.0F));
        node.caption = SettingStrings.strings[453];
        respawnHoldSeconds = node.setChild(respawnHold);
        // The pause screen draws the logo for the first value and the spinning icon for the second.
        node = new StyleNode(settings, SettingStrings.strings[596]).setValue(SettingStrings.strings[597], true);
        node.stringValues = new String[]{SettingStrings.strings[597], SettingStrings.strings[598]};
        menuStyle = node;

        // What taking a screenshot does besides saving it: the sound, the chat message and its
        // parts, and the copy to the clipboard.
        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[599], true);
        hotbarSetting = new StyleNode(settings, SettingStrings.strings[600]).setValue(true, true);
        showPreview = new StyleNode(settings, SettingStrings.strings[601]).setValue(true, true);
        addFileNode = new StyleNode(settings, SettingStrings.strings[602]).setValue(true, true).setChild(showPreview);
        addNameNode = new StyleNode(settings, SettingStrings.strings[603]).setValue(true, true).setChild(showPreview);
        addTextNode = new StyleNode(settings, SettingStrings.strings[604]).setValue(true, true).setChild(showPreview);
        namedPath = new StyleNode(settings, SettingStrings.strings[605]).setValue(false, true).setChild(showPreview);
        copyToClipboard = new StyleNode(settings, SettingStrings.strings[606]).setValue(false, true);

        // The world list's layout: the world drawn behind it, the wide layout and the search field.
        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[607], true);
        backgroundSetting = new StyleNode(settings, SettingStrings.strings[608]).setValue(true, true);
        showHidden = new StyleNode(settings, SettingStrings.strings[609]).setValue(false, true);
        searchEnabled = new StyleNode(settings, SettingStrings.strings[610]).setValue(true, true);

        // The layout editor's aids: element labels, snapping to the screen centre and its range,
        // and the debug outlines.
        new StyleNode(settings, UiStrings.strings[408]).setValue(SettingStrings.strings[611], true);
        labelsEnabled = new StyleNode(settings, SettingStrings.strings[612]).setValue(true, true);
        snapEnabled = new StyleNode(settings, SettingStrings.strings[613]).setValue(true, true);
        node = new StyleNode(settings, SettingStrings.strings[614]).setValue(4.0F, true)
                .setRange(Float.valueOf(1.0F), Float.valueOf(20.0F));
        node.caption = UiStrings.strings[900];
        snapRange = node.setChild(snapEnabled);
        debugInfo = new StyleNode(settings, SettingStrings.strings[615]).setValue(false, true);

        // The stream list's status line switch.
        styleNode = new StyleNode(settings, SettingStrings.strings[616]).setValue(true, true);

        // The inventory screen: the effect list while its module is off, and centring the screen
        // beside it; the skin layers drawn on players.
        this.node = new StyleNode(settings, SettingStrings.strings[617]).setValue(false, true);
        this.condition = new StyleNode(settings, SettingStrings.strings[618]).setValue(true, true).setChild(this.node);
        optionNode = new StyleNode(settings, SettingStrings.strings[619]).setValue(true, true);

        // Arrays use identity for equals and hashCode, so this entry is found only with this same
        // key array instance. An array with equal contents from another parse call will not match
        // it.
        valueMap.put(SettingPath.parse(LabelStrings.strings[9]),
                new String[]{SettingStrings.strings[573], String.valueOf(ClientInfo.defaultValue)});

        // Appends the client's key bindings to the game's key binding list
        GameOptions options = GameClient.getInstance().options;
        rightShiftKey = new KeyBinding(SettingStrings.strings[574], 54, SettingStrings.strings[575], true);
        leftAltKey = new KeyBinding(SettingStrings.strings[576], 56, SettingStrings.strings[575], true);
        firstUnboundKey = new KeyBinding(SettingStrings.strings[577], 0, SettingStrings.strings[575], true);
        secondUnboundKey = new KeyBinding(SettingStrings.strings[578], 0, SettingStrings.strings[575], true);
        toggle = firstUnboundKey;
        model = secondUnboundKey;
        // addAll returns a new array with the existing binds first and these four after them, in
        // this order. Each ClientSettings constructed appends another four, so a second instance
        // leaves duplicates in the game's list.
        options.keyBindings = (KeyBinding[]) ArrayUtils.addAll(options.keyBindings,
                new KeyBinding[]{rightShiftKey, leftAltKey, firstUnboundKey, secondUnboundKey});
    }

    /**
     * The overlay's own main menu screen, which its settings rebuild: on the main panel when the
     * menu settings change, on the extra panel when the interface mode does; the status text names
     * the player while it is open. (MenuScreen elsewhere in the package is the HUD module base.)
     * layout is the menu last built, whose content keeps the selection across rebuilds.
     */
    public static final class MenuScreen extends GuiScreenHandler {
        public static MenuScreen layout;
        public final ContentPanel mainPanel = new ContentPanel();
        public final ContentPanel extraPanel = new ContentPanel();
        public ContentPanel activePanel = this.mainPanel;
        public final ContentPanel content = this.mainPanel;

        public MenuScreen() {
            layout = this;
        }
    }
}
