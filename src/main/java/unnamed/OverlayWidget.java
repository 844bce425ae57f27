/*
 * Draws a HUD widget that shows either the player's floored coordinates and an eight-sector
 * heading, or a user-written multi-line template whose placeholders are filled from live game
 * state. The constructor builds the settings and registers three listeners: render on ValueHolder
 * events, recordEvent on ClickEvent and pruneTimestamps on EntityHolder2 events. Render picks a
 * layout from textSetting, draws inside a pushed GL matrix and resizes the widget to what it drew.
 * The click-count placeholder reads timestamps, which recordEvent fills and pruneTimestamps trims,
 * both only while the template contains that placeholder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import org.lwjgl.opengl.GL11;

public final class OverlayWidget extends Widget2 {
    /**
     * Gates the coordinate text. In the stacked layout it also adds 18 to the height passed to
     * setSize.
     */
    private StyleNode potionTimerSetting;
    private StyleNode hudVisibleSetting;
    /**
     * Supplies the colour of the heading text.
     */
    private StyleNode healthBarSetting;
    // times of left clicks, pruned to the last second on each tick
    private List<Long> timestamps = new ArrayList<Long>();
    /**
     * Supplies the colour of the coordinate text in both built-in layouts.
     */
    private StyleNode StateBase;
    /**
     * Gates the heading text and picks the suffix appended to the one-line coordinates.
     */
    private StyleNode armorSetting;
    /**
     * Chooses the built-in layout. Its default value selects one line; any other value stacks the
     * axes on separate rows.
     */
    private StyleNode stackedSetting;
    /**
     * When on, the Y axis is left out of the coordinates and the stacked rows shrink from three to
     * two.
     */
    private StyleNode hotbarSetting;
    /**
     * Holds the template text. While it equals its constructor default, the built-in layout is
     * drawn instead.
     */
    public StyleNode textSetting;

    public final void render(ValueHolder holder) {
        if (!(this.isEnabled())) {
            return;
        }
        // When hidden is set, the widget draws only while the current screen is an EditorScreen.
        if (this.hidden && !(this.game.currentScreen instanceof EditorScreen)) {
            return;
        }
        GL11.glPushMatrix();
        GL11.glEnable(3042);
        ValueHolder holderCopy = holder;
        // Alignment is applied before drawing so the positions below are relative to it.
        this.setAlignment(holder.value);
        int xPos = MathHelper.floorToInt(this.game.player.posX);
        int yPos = (int)this.game.player.boundingBox.minY;
        // Despite its name this holds the floored Z coordinate, passed wherever the built-in
        // layout prints Z.
        int lineHeight = MathHelper.floorToInt(this.game.player.posZ);
        InGameHud hud;
        StyleNode hudVisible;
        // While the debug screen shows, drawing is skipped unless hudVisibleSetting is on. The
        // disable and pop here keep the matrix stack balanced.
        if((hud = this.game.inGameHud) != null && this.game.settings.showFps && !(Boolean) (hudVisible = this.hudVisibleSetting).content) {
            GL11.glDisable(3042);
            GL11.glPopMatrix();
            return;
        }
        StyleNode textNode;
        // The comparison value is the same string the constructor stores as textSetting's default,
        // so an untouched setting takes this branch.
        if ((textNode = this.textSetting).content.equals(LocalizedStrings.STRINGS[29])) {
            // lineY tracks the x advance across the row and ends up as the widget width. lineWidth
            // is a vertical offset from which the heading's y is derived.
            int lineY = 0;
            float lineWidth = 4.0f;
            StyleNode potionNode;
            if ((Boolean) (potionNode = this.potionTimerSetting).content) {
                StyleNode stackedNode;
                if ((stackedNode = this.stackedSetting).content.equals(ApiStrings.STRINGS[84])) {
                    StyleNode hotbarNode;
                    StyleNode armorNode;
                    String coordinates = ((Boolean) (hotbarNode = this.hotbarSetting).content ? String.format(ApiStrings.STRINGS[93], xPos, lineHeight) : String.format(ApiStrings.STRINGS[94], new Object[]{xPos, yPos, lineHeight})) + ((Boolean) (armorNode = this.armorSetting).content ? LocalizedStrings.STRINGS[123] : LocalizedStrings.STRINGS[29]);
                    // The returned value becomes the x position for the heading, so the heading
                    // follows the coordinate text on the same row.
                    lineY = this.game.fontRenderer.drawString(coordinates, 0.0f, 0.0f, StateBase.getColor());
                } else {
                    // In the stacked layout the heading sits at a fixed x of 50, to the right of
                    // the axis rows.
                    lineY = 50;
                    StyleNode hotbarNode2;
                    // The heading's y is lineWidth minus 4: 5.5 when two rows are shown, 12 when
                    // three are shown, placing it beside the middle row.
                    lineWidth = ((Boolean) (hotbarNode2 = this.hotbarSetting).content ? 9.5f : 16.0f);
                    this.game.fontRenderer.drawString(ApiStrings.STRINGS[95] + xPos, 0.0f, 0.0f, StateBase.getColor());
                    StyleNode hotbarNode3;
                    if (!(Boolean) (hotbarNode3 = this.hotbarSetting).content) {
                        this.game.fontRenderer.drawString(ApiStrings.STRINGS[96] + yPos, 0.0f, 12.0f, StateBase.getColor());
                    }
                    StyleNode hotbarNode4;
                    // Z drops into the Y row at 12 when Y is hidden, otherwise it takes the third
                    // row at 24.
                    this.game.fontRenderer.drawString(ApiStrings.STRINGS[97] + lineHeight, 0.0f, ((Boolean) (hotbarNode4 = this.hotbarSetting).content ? 12.0f : 24.0f), StateBase.getColor());
                }
            }
            StyleNode armorNode2;
            if ((Boolean) (armorNode2 = this.armorSetting).content) {
                double shiftedYaw;
                double centeredYaw;
                // compass direction of the player's yaw, in 45-degree sectors
                String direction = (new String[]{ApiStrings.STRINGS[98], ApiStrings.STRINGS[99], ApiStrings.STRINGS[100], ApiStrings.STRINGS[101], ApiStrings.STRINGS[102], ApiStrings.STRINGS[103], ApiStrings.STRINGS[104], ApiStrings.STRINGS[105]})[MathHelper.floorToInt((centeredYaw = (shiftedYaw = MathHelper.wrapDegrees(this.game.player.rotationYaw) + 180.0) + 22.5) % 360.0 / 45.0)];
                this.game.fontRenderer.drawString(direction, (float) lineY, lineWidth - 4.0f, healthBarSetting.getColor());
                // Advancing lineY here makes the final width include the heading.
                lineY += this.game.fontRenderer.getStringWidth(direction);
            }
            StyleNode stackedNode2;
            StyleNode potionNode2;
            // Height is lineWidth plus 18 in the stacked layout with coordinates on, or at least
            // FONT_HEIGHT. For example, three rows give 16 + 18 = 34, covering rows at 0, 12 and
            // 24. If both coordinates and heading are off, lineY stays 0 and the width is zero.
            this.setSize(lineY, Math.max(lineWidth + (!(stackedNode2 = this.stackedSetting).content.equals(ApiStrings.STRINGS[84]) && (Boolean) (potionNode2 = this.potionTimerSetting).content ? 18.0f : 0.0f), this.game.fontRenderer.FONT_HEIGHT));
        } else {
            StyleNode textNode2 = this.textSetting;
            // The separator is quoted, so it is matched literally rather than as a regular
            // expression.
            String[] lines = ((String) textNode2.content).split(Pattern.quote(ApiStrings.STRINGS[106]));
            float bestWidth = -1.0f;
            // Each line takes FONT_HEIGHT + 1 pixels, the same step used for its y position below.
            float totalHeight = lines.length * (this.game.fontRenderer.FONT_HEIGHT + 1);
            int lineIndex = 0;
            String[] lines2 = lines;
            int length = lines.length;
            for (int i = 0; i < length; ++i) {
                String line = lines2[i];
                FontRenderer fontRenderer = this.game.fontRenderer;
                String lineText = line;
                OverlayWidget self = this;
                double shiftedYaw;
                double centeredYaw;
                String direction = (new String[]{ApiStrings.STRINGS[98], ApiStrings.STRINGS[99], ApiStrings.STRINGS[100], ApiStrings.STRINGS[101], ApiStrings.STRINGS[102], ApiStrings.STRINGS[103], ApiStrings.STRINGS[104], ApiStrings.STRINGS[105]})[MathHelper.floorToInt((centeredYaw = (shiftedYaw = MathHelper.wrapDegrees(self.game.player.rotationYaw) + 180.0) + 22.5) % 360.0 / 45.0)];
                int blockX = MathHelper.floorToInt(self.game.player.posX);
                int blockY = (int)self.game.player.boundingBox.minY;
                int blockZ = MathHelper.floorToInt(self.game.player.posZ);
                GameClient client;
                String formatted;
                float width;
                // Every placeholder is replaced before drawing, and each line is drawn in colour
                // -1. A fixed name is used while the name protect module is on or no world is
                // loaded. The click count is the current size of timestamps.
                if ((width = fontRenderer.drawString(((formatted = (client = self.game) != null && !Launcher.getInstance().modules.nameProtect.enabled && self.game.world != null ? lineText.replaceAll(ApiStrings.STRINGS[107], self.game.session.name) : lineText.replaceAll(ApiStrings.STRINGS[107], CommonStrings.STRINGS[822])).replaceAll(LocalizedStrings.STRINGS[778], GameClient.fps + LocalizedStrings.STRINGS[29]).replaceAll(ApiStrings.STRINGS[108], direction).replaceAll(ApiStrings.STRINGS[109], self.timestamps.size() + LocalizedStrings.STRINGS[29]).replaceAll(ApiStrings.STRINGS[110], String.format(ApiStrings.STRINGS[111], blockX, blockY, blockZ)).replaceAll(ApiStrings.STRINGS[112], blockX + LocalizedStrings.STRINGS[29]).replaceAll(ApiStrings.STRINGS[113], blockY + LocalizedStrings.STRINGS[29]).replaceAll(ApiStrings.STRINGS[114], blockZ + LocalizedStrings.STRINGS[29])), 0.0f, (float)((this.game.fontRenderer.FONT_HEIGHT + 1) * lineIndex), -1)) > bestWidth) {
                    bestWidth = width;
                }
                // Running inside the loop, this grows the size after each line. The value left
                // after the last iteration covers the widest line and the full height.
                this.setSize((int)bestWidth, (int)Math.max(totalHeight, (float)this.game.fontRenderer.FONT_HEIGHT));
                ++lineIndex;
            }
        }
        // Undoes the enable and push made at the start, matching the early return above.
        GL11.glDisable(3042);
        GL11.glPopMatrix();
    }

    /**
     * Only events with index 0 are counted, and only while the template contains the click
     * placeholder, so the list does not grow when the count is not shown.
     */
    public final void recordEvent(ClickEvent event) {
        ClickEvent eventCopy = event;
        StyleNode textNode;
        if (event.index == 0 && ((String)(textNode = this.textSetting).content).contains(ApiStrings.STRINGS[109])) {
            this.timestamps.add(System.currentTimeMillis());
        }
    }

    /**
     * Drops every timestamp older than 1000 ms. For example, clicks at 0, 400 and 1200 pruned at
     * 1300 leave 400 and 1200, a count of 2.
     */
    public final void pruneTimestamps(EntityHolder2 event) {
        StyleNode textNode;
        if (((String)(textNode = this.textSetting).content).contains(ApiStrings.STRINGS[109])) {
            this.timestamps.removeIf(time -> {
                if (time < System.currentTimeMillis() - 1000L) {
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * The widget starts disabled at position (-1, 0) in the HUD category.
     */
    public OverlayWidget() {
        super(ApiStrings.STRINGS[74]);
        this.setCategory(Category.HUD);
        this.setPosition(-1.0f, 0.0f);
        this.setEnabled(false);
        // This node and the gap node further down are created but not stored in a field.
        StyleNode titleNode = new StyleNode(this, LocalizedStrings.STRINGS[408]);
        String titleValue = CommonStrings.STRINGS[871];
        StyleNode titleNode2 = titleNode;
        titleNode.setValue(titleValue, true);
        StyleNode showNode = new StyleNode(this, ApiStrings.STRINGS[75], ApiStrings.STRINGS[76]);
        Boolean showDefault = Boolean.TRUE;
        StyleNode showNode2 = showNode;
        StyleNode showNode3 = showNode.setValue(showDefault, true);
        SettingCategory clientSettings = SettingCategory.ADVANCED;
        StyleNode showNode4 = showNode3;
        showNode3.parentValue = clientSettings;
        this.hudVisibleSetting = showNode4;
        StyleNode potionNode = new StyleNode(this, ApiStrings.STRINGS[74], ApiStrings.STRINGS[77]);
        Boolean potionDefault = Boolean.TRUE;
        StyleNode potionNode2 = potionNode;
        this.potionTimerSetting = potionNode.setValue(potionDefault, true);
        StyleNode hotbarNode = new StyleNode(this, ApiStrings.STRINGS[78], ApiStrings.STRINGS[79]);
        Boolean hotbarDefault = Boolean.FALSE;
        StyleNode hotbarNode2 = hotbarNode;
        // The hotbar option is attached under the coordinate toggle through setChild.
        this.hotbarSetting = hotbarNode.setValue(hotbarDefault, true).setChild(this.potionTimerSetting);
        StyleNode armorNode = new StyleNode(this, ApiStrings.STRINGS[80], ApiStrings.STRINGS[81]);
        Boolean armorDefault = Boolean.TRUE;
        StyleNode armorNode2 = armorNode;
        this.armorSetting = armorNode.setValue(armorDefault, true);
        StyleNode textNode = new StyleNode(this, ApiStrings.STRINGS[82], ApiStrings.STRINGS[83]);
        String stackedDefault = ApiStrings.STRINGS[84];
        StyleNode textNode2 = textNode;
        StyleNode textNode3 = textNode.setValue(stackedDefault, true);
        String[] stackedOptions = new String[]{ApiStrings.STRINGS[84], ApiStrings.STRINGS[85]};
        StyleNode textNode4 = textNode3;
        textNode3.stringValues = stackedOptions;
        // The stacked option is offered only while coordinates or heading is on, since otherwise
        // there is nothing for it to lay out.
        BooleanSupplier supplier = () -> {
            if (!potionTimerSetting.isEnabled() && !armorSetting.isEnabled()) {
                return false;
            }
            return true;
        };
        StyleNode textNode5 = textNode4;
        textNode4.condition = supplier;
        this.stackedSetting = textNode5;
        StyleNode labelNode = new StyleNode(this, ApiStrings.STRINGS[86]);
        String textDefault = LocalizedStrings.STRINGS[29];
        StyleNode labelNode2 = labelNode;
        StyleNode labelNode3 = labelNode.setValue(textDefault, true);
        SettingCategory clientSettings2 = SettingCategory.ADVANCED;
        StyleNode labelNode4 = labelNode3;
        labelNode3.parentValue = clientSettings2;
        this.textSetting = labelNode4;
        StyleNode gapNode = new StyleNode(this, LocalizedStrings.STRINGS[408]);
        String gapValue = CommonStrings.STRINGS[78];
        StyleNode gapNode2 = gapNode;
        StyleNode gapNode3 = gapNode.setValue(gapValue, true);
        BooleanSupplier supplier1 = () -> {
            if (!potionTimerSetting.isEnabled() && !armorSetting.isEnabled()) {
                return false;
            }
            return true;
        };
        StyleNode gapNode4 = gapNode3;
        gapNode3.condition = supplier1;
        StyleNode spacingNode = new StyleNode(this, ApiStrings.STRINGS[87], ApiStrings.STRINGS[88]);
        Integer integer = -1;
        StyleNode spacingNode2 = spacingNode;
        // Both colour nodes default to -1 and accept the full int range. Each is attached under
        // the toggle whose text it colours.
        this.StateBase = spacingNode.setValue(integer, true).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(this.potionTimerSetting);
        StyleNode healthNode = new StyleNode(this, ApiStrings.STRINGS[89], ApiStrings.STRINGS[90]);
        Integer integer2 = -1;
        StyleNode healthNode2 = healthNode;
        this.healthBarSetting = healthNode.setValue(integer2, true).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(this.armorSetting);
        this.setLabel(ApiStrings.STRINGS[91], 1.0f);
        String pagesValue = ApiStrings.STRINGS[92];
        OverlayWidget overlay = this;
        overlay.pages = pagesValue;
        // The listeners connect events to the widget: render draws, pruneTimestamps trims the
        // click list, and recordEvent feeds it.
        overlay.addListener(ValueHolder.class, this::render);
        overlay.addListener(EntityHolder2.class, this::pruneTimestamps);
        overlay.addListener(ClickEvent.class, this::recordEvent);
    }
}
