/*
 * Sizes and draws a movable HUD box around the in-game HUD's line renderer, and shows a
 * placeholder preview in the editor when no recent lines exist. The constructor builds the
 * widget's settings and registers three listeners. drawClicks counts lines younger than 200 ticks
 * in the visible window, stores the count in recentClicks, draws the renderer and sizes the box.
 * onConfigHolder reads that count and draws a fixed preview only when it is zero on an
 * EditorScreen, while pruneOldClicks trims clickTimes. Both box sizes use stackedSetting for width
 * and getSlotCount for height, scaled by potionTimerSetting read as a percentage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.lwjgl.opengl.GL11;

/**
 * Widget whose settings live in StyleNode fields created in the constructor; the sizing code reads
 * their content by casting to Integer, Float or Boolean, so each must keep the value type it was
 * created with.
 */
public final class ClickCounterHud extends Widget2 {
    public StyleNode titleSetting, potionTimerSetting, hudVisibleSetting, healthBarSetting, cpsSetting, offsetSetting,
            armorSetting, stackedSetting, hotbarSetting, flagSetting;
    /**
     * Two string pairs; onConfigHolder joins each pair with fixed separators into one preview
     * line, so the preview gets one line per pair.
     */
    private String[][] labelPairs = {{CommandMessages.stringTable[935], CommandMessages.stringTable[936]}, {CommandMessages.stringTable[937], CommandMessages.stringTable[938]}};
    public StyleNode backgroundSetting;
    /**
     * Count of visible lines younger than 200 ticks, written by drawClicks and read by
     * onConfigHolder. It starts at 0, so the editor preview can show before the first drawClicks
     * call.
     */
    private int recentClicks;
    public StyleNode fallbackSetting;
    /**
     * Millisecond timestamps; pruneOldClicks removes entries older than 250 ms, and no code here
     * adds to the list.
     */
    public List<Long> clickTimes;
    /**
     * Pattern used by stripColorCodes; every match in a string is replaced.
     */
    private Pattern colorCodePattern = Pattern.compile(FallbackStrings.stringTable[277]);
    public StyleNode renderedEffectList;
    /**
     * Maps option names to ChatFormat colours. It is filled in the constructor, read by
     * getActiveMode, and its keys also become the options of backgroundSetting.
     */
    private Map<String, ChatFormat> settingsByName = new HashMap<>();
    public StyleNode autoSaveSetting;
    public StyleNode enabledSetting;
    public StyleNode fontSizeSetting;
    public StyleNode ownerSetting;
    public StyleNode hideSetting;
    public StyleNode tooltipSetting;
    public StyleNode spacingSetting;
    public StyleNode dummySetting;
    /** Whether the HUD writes its notice line under the open chat; off unless set. */
    public boolean showNotice;

    @Override
    public final void unregisterListeners() {
        super.unregisterListeners();
        // Calls flush on the HUD's item renderer after listeners are removed, just as
        // registerListeners and setEnabled do after their own changes.
        GameClient.getInstance().inGameHud.itemRenderer.flush();
    }

    public final void onConfigHolder(ScreenOverlayEvent eventConfigHolder) {
        // A disabled widget draws no preview and leaves its size untouched.
        if (!this.isEnabled()) {
            return;
        }
        // placeholder preview while editing and no recent lines are shown
        if (this.recentClicks == 0 && this.game.currentScreen instanceof EditorScreen) {
            GL11.glPushMatrix();
            this.setAlignment(eventConfigHolder.value);
            ItemRenderer clicksOverlay = new ItemRenderer(this.game);
            StringBuilder stringBuilder = new StringBuilder(CommandMessages.stringTable[961]);
            // Pads the first line until its scaled width reaches stackedSetting minus 6. For
            // example, at scale 100 and width 320 it grows to 314 pixels, and at scale 50 it grows
            // to 628 raw pixels. The check that the scale is above 0 stops an endless loop,
            // because a zero scale keeps the product at 0.
            while ((Float) this.potionTimerSetting.content > 0.0f && this.game.fontRenderer.stringWidth(stringBuilder.toString()) * (Float) this.potionTimerSetting.content / 100.0f < this.stackedSetting.getInt() - 6) {
                stringBuilder.append(LocalizedStrings.stringTable[584]);
            }
            clicksOverlay.addLine(new NamedNode(stringBuilder.toString()));
            clicksOverlay.addLine(new NamedNode(LocalizedStrings.stringTable[29]));
            clicksOverlay.addLine(new NamedNode(CommandMessages.stringTable[962]));
            clicksOverlay.addLine(new NamedNode(LocalizedStrings.stringTable[29]));
            String[][] stringArray = this.labelPairs;
            int n = stringArray.length;
            int n2 = 0;
            // Adds one preview line per label pair, so with two pairs the preview totals 8 lines.
            while (n2 < n) {
                String[] stringArray2 = stringArray[n2];
                clicksOverlay.addLine(new NamedNode(CommandMessages.stringTable[963] + stringArray2[0] + CommandMessages.stringTable[964] + stringArray2[1]));
                ++n2;
            }
            clicksOverlay.addLine(new NamedNode(LocalizedStrings.stringTable[29]));
            clicksOverlay.addLine(new NamedNode(stringBuilder.toString()));
            // Uses titleSetting false here, unlike drawClicks, which passes the setting's value.
            clicksOverlay.drawEntries(this.game.inGameHud.healthUpdateCounter, false);
            // Eight lines at 9 pixels give 72. With a limit of 180 and scale 100 the height is 72,
            // and the width is stackedSetting plus 4 with no scale applied.
            this.setSize(((Integer) this.stackedSetting.content).intValue() + 4.0f, Math.min(this.getSlotCount(), clicksOverlay.lines.size() * 9) * ((Float) this.potionTimerSetting.content).floatValue() / 100.0f);
            GL11.glPopMatrix();
        }
    }

    /**
     * The box height limit comes from fontSizeSetting on a chat screen and from
     * hotbarSetting on any other screen. Both are limited to 20 to 180.
     */
    private int getSlotCount() {
        // A ChatInputScreen uses the limit from fontSizeSetting; any other screen, including the
        // editor, uses the one from hotbarSetting.
        if (this.game.currentScreen instanceof ChatInputScreen) {
            return (Integer) this.fontSizeSetting.content;
        }
        return (Integer) this.hotbarSetting.content;
    }

    public ClickCounterHud() {
        super(CommandMessages.stringTable[934]);
        this.clickTimes = new ArrayList<Long>();
        this.recentClicks = 0;
        // Defaults to the bottom-left anchor, 26 pixels up, and starts disabled.
        this.setAlignment(Node3.BOTTOM_LEFT);
        this.setPosition(0.0f, -26.0f);
        this.enabled = false;
        // A float from 0.05 to 100, default 100, with its label and slider placement set by the
        // chained calls.
        StyleNode styleNode = new StyleNode(this, CommandMessages.stringTable[939]).setValue(Float.valueOf(100.0f), true).setKeyAndValue(Float.valueOf(0.05f), Float.valueOf(100.0f));
        styleNode.caption = LocalizedStrings.stringTable[124];
        this.offsetSetting = styleNode.setLabelAndName(LocalizedStrings.stringTable[527], LocalizedStrings.stringTable[528]).setScale(7.5f, 7.5f).setPosition(-0.25f, -2.75f).setOffset(-0.75f, -0.75f);
        styleNode = new StyleNode(this, CommandMessages.stringTable[940]).setValue(false, true);
        styleNode.parentValue = SettingCategory.NONE;
        this.flagSetting = styleNode;
        styleNode = new StyleNode(this, CommandMessages.stringTable[941]).setValue(true, true);
        styleNode.parentValue = SettingCategory.NONE;
        this.autoSaveSetting = styleNode;
        // Not kept in a field; created with this widget as owner, like the other unassigned nodes
        // below.
        new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(LiteralStrings.stringTable[66], true);
        // Three string options, defaulting to the first; the conditions of tooltipSetting and
        // healthBarSetting compare its content with the third option.
        styleNode = new StyleNode(this, LiteralStrings.stringTable[67], CommandMessages.stringTable[942]).setValue(LiteralStrings.stringTable[1005], true);
        styleNode.stringValues = new String[]{LiteralStrings.stringTable[1005], MessageTable.stringTable[636], LocalizedStrings.stringTable[517]};
        this.cpsSetting = styleNode;
        this.fallbackSetting = new StyleNode(this, CommandMessages.stringTable[943], CommandMessages.stringTable[944]).setValue(true, true);
        styleNode = new StyleNode(this, CommandMessages.stringTable[945]).setValue(MessageTable.stringTable[637], true);
        styleNode.stringValues = new String[]{MessageTable.stringTable[637], ApiStrings.strings[212]};
        // Shown unless cpsSetting holds the third option.
        styleNode.condition = () -> {
            if (!this.cpsSetting.content.equals(LocalizedStrings.stringTable[517])) return true;
            return false;
        };
        this.tooltipSetting = styleNode;
        // Widths from 40 to 320, defaulting to the game's chat width converted by
        // ItemRenderer.calculateWidth. The setting is shown only while enabled, and each change
        // flushes the HUD renderer so the new size takes effect.
        styleNode = new StyleNode(this, ElementStrings.stringTable[980]).setValue(ItemRenderer.calculateWidth(this.game.settings.chatWidth), true).setKeyAndValue(Integer.valueOf(40), Integer.valueOf(320));
        styleNode.caption = LiteralStrings.stringTable[49];
        styleNode.condition = this::isEnabled;
        styleNode.onChange = value -> GameClient.getInstance().inGameHud.itemRenderer.flush();
        this.stackedSetting = styleNode;
        // The limits on this node and the next default from the game's focused and unfocused
        // heights, converted by ItemRenderer.calculateHeight.
        styleNode = new StyleNode(this, CommandMessages.stringTable[946]).setValue(ItemRenderer.calculateHeight(this.game.settings.focusedHeight), true).setKeyAndValue(Integer.valueOf(20), Integer.valueOf(180));
        styleNode.caption = LiteralStrings.stringTable[49];
        styleNode.condition = this::isEnabled;
        styleNode.onChange = value -> GameClient.getInstance().inGameHud.itemRenderer.flush();
        this.fontSizeSetting = styleNode;
        styleNode = new StyleNode(this, CommandMessages.stringTable[947]).setValue(ItemRenderer.calculateHeight(this.game.settings.unfocusedHeight), true).setKeyAndValue(Integer.valueOf(20), Integer.valueOf(180));
        styleNode.caption = LiteralStrings.stringTable[49];
        styleNode.condition = this::isEnabled;
        styleNode.onChange = value -> GameClient.getInstance().inGameHud.itemRenderer.flush();
        this.hotbarSetting = styleNode;
        // An integer over the full int range, defaulting to Integer.MIN_VALUE, and hidden only
        // when cpsSetting holds the third option and fallbackSetting is false.
        styleNode = new StyleNode(this, LiteralStrings.stringTable[81]).setValue(Integer.MIN_VALUE, true).setKeyAndValue(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE));
        styleNode.condition = () -> {
            if (this.cpsSetting.content.equals(LocalizedStrings.stringTable[517]) && !(Boolean) this.fallbackSetting.content) return false;
            return true;
        };
        this.healthBarSetting = styleNode;
        new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(LiteralStrings.stringTable[61], true);
        this.renderedEffectList = new StyleNode(this, LiteralStrings.stringTable[62]).setValue(true, true);
        styleNode = new StyleNode(this, LiteralStrings.stringTable[875]).setValue(false, true);
        styleNode.parentValue = SettingCategory.NONE;
        this.hideSetting = styleNode;
        // Defaults to -1 over the full int range, with hideSetting attached as its child.
        styleNode = new StyleNode(this, LiteralStrings.stringTable[79]).setValue(-1, true).setKeyAndValue(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE));
        styleNode.parentValue = SettingCategory.NONE;
        this.ownerSetting = styleNode.setChild(this.hideSetting);
        // A float from 0 to 100, default 100; each change flushes the HUD renderer.
        styleNode = new StyleNode(this, CommandMessages.stringTable[948]).setValue(Float.valueOf(100.0f), true).setKeyAndValue(Float.valueOf(0.0f), Float.valueOf(100.0f));
        styleNode.caption = LocalizedStrings.stringTable[124];
        styleNode = styleNode.setLabelAndName(LocalizedStrings.stringTable[527], LocalizedStrings.stringTable[528]).setScale(7.5f, 7.5f).setPosition(-0.25f, -2.75f).setOffset(-0.75f, -0.75f);
        styleNode.onChange = value -> GameClient.getInstance().inGameHud.itemRenderer.flush();
        this.dummySetting = styleNode;
        // A percentage from 0 to 100 that scales both box sizes. Its default is the game's opacity
        // times 100, so an opacity of 0.5 starts it at 50.
        styleNode = new StyleNode(this, CommandMessages.stringTable[949]).setValue(Float.valueOf(this.game.settings.opacity * 100.0f), true).setKeyAndValue(Float.valueOf(0.0f), Float.valueOf(100.0f));
        styleNode.caption = LocalizedStrings.stringTable[124];
        styleNode.condition = this::isEnabled;
        styleNode = styleNode.setLabelAndName(FallbackStrings.stringTable[1022], FallbackStrings.stringTable[1022]).setScale(6.0f, 8.0f).setPosition(0.0f, -2.0f).setOffset(2.0f, -1.5f);
        styleNode.onChange = value -> GameClient.getInstance().inGameHud.itemRenderer.flush();
        this.potionTimerSetting = styleNode;
        styleNode = new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(CommandMessages.stringTable[950], true);
        styleNode.parentValue = SettingCategory.NONE;
        styleNode = new StyleNode(this, CommandMessages.stringTable[951]).setValue(false, true);
        styleNode.parentValue = SettingCategory.NONE;
        this.titleSetting = styleNode;
        // A float from 0.25 to 10, default 8, with titleSetting as its child; titleSetting's
        // boolean is passed to drawEntries in drawClicks.
        styleNode = new StyleNode(this, CommandMessages.stringTable[952]).setValue(Float.valueOf(8.0f), true).setKeyAndValue(Float.valueOf(0.25f), Float.valueOf(10.0f));
        styleNode.parentValue = SettingCategory.NONE;
        this.spacingSetting = styleNode.setChild(this.titleSetting);
        new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(CommandMessages.stringTable[953], true);
        this.hudVisibleSetting = new StyleNode(this, CommandMessages.stringTable[954]).setValue(false, true);
        this.settingsByName.put(CommandMessages.stringTable[965], ChatFormat.BLACK);
        this.settingsByName.put(CommandMessages.stringTable[966], ChatFormat.DARK_BLUE);
        this.settingsByName.put(CommandMessages.stringTable[967], ChatFormat.DARK_GREEN);
        this.settingsByName.put(CommandMessages.stringTable[968], ChatFormat.DARK_AQUA);
        this.settingsByName.put(CommandMessages.stringTable[969], ChatFormat.DARK_RED);
        this.settingsByName.put(CommandMessages.stringTable[970], ChatFormat.DARK_PURPLE);
        this.settingsByName.put(CommandMessages.stringTable[971], ChatFormat.GOLD);
        this.settingsByName.put(CommandMessages.stringTable[972], ChatFormat.GRAY);
        this.settingsByName.put(CommandMessages.stringTable[973], ChatFormat.DARK_GRAY);
        this.settingsByName.put(CommandMessages.stringTable[974], ChatFormat.BLUE);
        this.settingsByName.put(CommandMessages.stringTable[975], ChatFormat.GREEN);
        this.settingsByName.put(CommandMessages.stringTable[976], ChatFormat.AQUA);
        this.settingsByName.put(CommandMessages.stringTable[977], ChatFormat.RED);
        this.settingsByName.put(CommandMessages.stringTable[978], ChatFormat.LIGHT_PURPLE);
        this.settingsByName.put(CommandMessages.stringTable[979], ChatFormat.YELLOW);
        this.settingsByName.put(CommandMessages.stringTable[980], ChatFormat.WHITE);
        // The option list comes from the HashMap key set, so its order is the map's iteration
        // order rather than the put order. One extra option, also the default, is appended last.
        ArrayList<String> arrayList = new ArrayList<String>(this.settingsByName.keySet());
        arrayList.add(FallbackStrings.stringTable[278]);
        styleNode = new StyleNode(this, CommandMessages.stringTable[955]).setValue(FallbackStrings.stringTable[278], true);
        styleNode.stringValues = arrayList.toArray(new String[0]);
        this.backgroundSetting = styleNode.setChild(this.hudVisibleSetting);
        // Both this node and backgroundSetting take hudVisibleSetting as their child.
        this.enabledSetting = new StyleNode(this, CommandMessages.stringTable[956]).setValue(false, true).setChild(this.hudVisibleSetting);
        styleNode = new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(CommandMessages.stringTable[957], true);
        styleNode.parentValue = SettingCategory.NONE;
        // This header and armorSetting are shown only while the widget is disabled.
        styleNode.condition = () -> {
            if (!this.isEnabled()) return true;
            return false;
        };
        // A float from -14 to 32, default 0.
        styleNode = new StyleNode(this, CommandMessages.stringTable[958]).setValue(Float.valueOf(0.0f), true).setKeyAndValue(Float.valueOf(-14.0f), Float.valueOf(32.0f));
        styleNode.caption = LiteralStrings.stringTable[49];
        styleNode.parentValue = SettingCategory.NONE;
        styleNode.condition = () -> {
            if (!this.isEnabled()) return true;
            return false;
        };
        this.armorSetting = styleNode;
        this.pages = CommandMessages.stringTable[959];
        this.setClasses(new String[]{CommandMessages.stringTable[960]});
        // The event classes choose which handler runs: overlay events drive the preview,
        // ValueHolder events drive drawing, and EntityHolder2 events drive pruning.
        this.addListener(ScreenOverlayEvent.class, this::onConfigHolder);
        this.addListener(ValueHolder.class, this::drawClicks);
        this.addListener(EntityHolder2.class, this::pruneOldClicks);
    }

    public final ChatFormat getActiveMode() {
        // Looks up the colour named by backgroundSetting; a value with no key in the map gives
        // null.
        return this.settingsByName.get((String) this.backgroundSetting.content);
    }

    public final String stripColorCodes(String string) {
        // A null input returns null rather than throwing.
        if (string == null) {
            return null;
        }
        return this.colorCodePattern.matcher(string).replaceAll(ApiStrings.strings[249]);
    }

    @Override
    public final void registerListeners() {
        super.registerListeners();
        GameClient.getInstance().inGameHud.itemRenderer.flush();
    }

    @Override
    public final void setEnabled(boolean bl) {
        super.setEnabled(bl);
        GameClient.getInstance().inGameHud.itemRenderer.flush();
    }

    public final void pruneOldClicks(EntityHolder2 event) {
        // drop entries older than 250 ms
        this.clickTimes.removeIf(time -> time < System.currentTimeMillis() - 250L);
    }

    public final void drawClicks(ValueHolder event) {
        if (!this.isEnabled()) {
            return;
        }
        // The number of 9-pixel rows that fit, by integer division; a size of 90 gives 10 rows and
        // 95 still gives 10.
        int n = this.game.inGameHud.itemRenderer.getSize() / 9;
        int n2 = 0;
        int n3 = 0;
        // count visible lines younger than 200 ticks
        while (n3 + this.game.inGameHud.itemRenderer.scrollOffset < this.game.inGameHud.itemRenderer.lines.size() && n3 < n) {
            StateMarker itemEntry = this.game.inGameHud.itemRenderer.lines.get(n3 + this.game.inGameHud.itemRenderer.scrollOffset);
            // Null entries are skipped and do not count toward the recent total.
            if (itemEntry != null && this.game.inGameHud.healthUpdateCounter - itemEntry.timestamp < 200) {
                ++n2;
            }
            ++n3;
        }
        this.recentClicks = n2;
        // The count is stored before this return, so the editor preview sees zero and draws in
        // place of the real lines.
        if (this.recentClicks == 0 && this.game.currentScreen instanceof EditorScreen) return;
        GL11.glPushMatrix();
        this.setAlignment(event.value);
        // Each line is 9 pixels tall. A chat screen sizes the box to every line, and any
        // other screen sizes it to the recent ones only. For example, 4 recent lines give 36.
        int n4 = this.game.currentScreen instanceof ChatInputScreen ? this.game.inGameHud.itemRenderer.lines.size() * 9 : -(-this.recentClicks * 9);
        this.game.inGameHud.itemRenderer.drawEntries(this.game.inGameHud.healthUpdateCounter, this.titleSetting.getBoolean());
        // Width is stackedSetting plus 4 scaled by the percentage, so 320 at 50 gives 322. Height
        // is the smaller of the limit and the line height, scaled: a limit of 180, 36 pixels and
        // scale 50 give 18.
        this.setSize(((Integer) this.stackedSetting.content).intValue() + 4.0f * ((Float) this.potionTimerSetting.content).floatValue() / 100.0f, Math.min(this.getSlotCount(), n4) * ((Float) this.potionTimerSetting.content).floatValue() / 100.0f);
        GL11.glPopMatrix();
    }
}
