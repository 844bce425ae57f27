/*
 * Shows the player's food saturation as text, colored by saturation thresholds, and can draw a row
 * of saturation icons plus a pulsing preview of what the held food item would add to hunger and
 * saturation. The settings are built as StyleNode objects across three hooks. onPreRender creates
 * the toggles, including enabledNode, and onPreRenderCheck creates the decimal settings. onEnable
 * creates the five threshold colors and attaches them to enabledNode, so onPreRender has to run
 * before it. A subscribed tick handler moves a shared pulse value, which onHudRender uses as
 * overlay alpha and resets when no food preview is drawn.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.Locale;

import org.lwjgl.opengl.GL11;

public final class ThirstHud extends MenuScreen {

    /**
     * Overlay alpha for the food preview, moved by tick. It rises from 0 to 1.375, then falls from
     * 1.0 to -0.375, so it can leave the 0 to 1 range.
     */
    private float pulse = 0F;
    /**
     * Plus one while pulse rises and minus one while it falls.
     */
    private byte pulseDirection = 1;
    /**
     * Distance in pixels from the bottom of the screen to the icon row drawn in onHudRender.
     */
    private int offsetY = 39;
    private StyleNode thirstNode;
    private StyleNode enabledNode;
    private StyleNode amountNode;
    private StyleNode boolNode;
    private StyleNode flagNode;
    private StyleNode flagNode2;
    private StyleNode showNode;

    /**
     * tick is subscribed to EntityHolder2 events here, so the pulse moves on every event whether
     * or not anything is drawn.
     */
    public ThirstHud() {
        super(StringConstants2.stringTable[151], StringTable.strings[474], 1.5F, false, true);
        this.pages = StringConstants2.stringTable[152];
        this.setClasses(new String[]{StringConstants2.stringTable[153], StringConstants2.stringTable[154]});
        this.setBounds(new ResourceLocation(StringConstants2.stringTable[155]), 36, 36);
        this.setAlignment(Node3.LEFT);
        this.setPosition(-15F, -35F);
        this.enabled = false;
        Launcher.getInstance().serviceRegistry.subscribe(EntityHolder2.class, this::tick);
    }

    @Override
    public final String getLabel() {
        return StringConstants2.stringTable[151];
    }

    /**
     * Sprite sheet for the saturation icons, which drawBar binds and then replaces with
     * Gui.slotTexture.
     */
    private static ResourceLocation iconLocation = new ResourceLocation(StringConstants2.stringTable[175]);

    // Draws one icon per two points, from the current value up to current + added.
    private static void drawBar(float added, float current, GameClient mc, int x, int y, float alpha) {
        // Nothing is drawn when the total is negative, which gained can cause when saturation
        // already exceeds the computed maximum.
        if (current + added < 0.0F) {
            return;
        }
        // With added at zero the bar starts at icon 0; otherwise it starts at the icon holding the
        // current value, so a preview covers only icons from there on. The cast binds before the
        // division, so current 7.8 gives icon 3.
        int start = added != 0.0F ? Math.max(0, (int) current / 2) : 0;
        // The total is capped at 20 points, or 10 icons. For example, current 7 with added 3 gives
        // end ceil(10 / 2) = 5, so icons 3 and 4 are drawn.
        int end = (int) Math.ceil(Math.min(20.0F, current + added) / 2.0F);
        int count = end - start;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.handler.bindTexture(iconLocation);
        applyAlpha(alpha);
        for (int i = start; i < start + count; i++) {
            // Icons run leftwards from x, 8 pixels apart, with icon 0 starting 9 pixels left of x.
            int iconX = x - (i << 3) - 9;
            int iconY = y;
            // fill is how many icons' worth of value remains at icon i. A total of 7 gives 3.5 - 3
            // = 0.5 at icon 3, which lands in the above-0.25 case and uses u 9. Icons 0 to 2 have
            // fill of at least 1 and use u 27.
            float fill = (current + added) / 2.0F - i;
            if (fill >= 1.0F) {
                Gui.drawTexture(iconX, iconY, 27.0F, 0.0F, 9, 9);
            }
            else if (fill > 0.5) {
                Gui.drawTexture(iconX, iconY, 18.0F, 0.0F, 9, 9);
            }
            else if (fill > 0.25) {
                Gui.drawTexture(iconX, iconY, 9.0F, 0.0F, 9, 9);
            }
            else if (fill > 0.0F) {
                Gui.drawTexture(iconX, iconY, 0.0F, 0.0F, 9, 9);
            }
        }
        // Undoes applyAlpha, then binds Gui.slotTexture in place of iconLocation.
        resetAlpha(alpha);
        mc.handler.bindTexture(Gui.slotTexture);
    }

    /**
     * Counterpart of applyAlpha: blending is always turned off, but the color returns to opaque
     * white only when alpha was not 1, which is the case where applyAlpha changed it.
     */
    private static void resetAlpha(float alpha) {
        GlStateHelper.disableBlend();
        if (alpha == 1.0F) {
            return;
        }
        GlStateHelper.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private StyleNode stage1Node;
    private StyleNode stage2Node;
    private StyleNode stage3Node;
    private StyleNode stage4Node;

    /**
     * Builds the five threshold colors that getColor chooses from. Each accepts the full int range
     * and is attached as a child of enabledNode, which must already have been assigned by
     * onPreRender.
     */
    @Override
    public final void onEnable() {
        StyleNode node = new StyleNode(this, StringConstants2.stringTable[165], StringConstants2.stringTable[166]).setValue(-2097185, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
        node.parentValue = SettingCategory.ADVANCED;
        this.thirstNode = node.setChild(this.enabledNode);
        node = new StyleNode(this, StringConstants2.stringTable[167], StringConstants2.stringTable[168]).setValue(-4522079, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
        node.parentValue = SettingCategory.ADVANCED;
        this.stage3Node = node.setChild(this.enabledNode);
        node = new StyleNode(this, StringConstants2.stringTable[169], StringConstants2.stringTable[170]).setValue(-103, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
        node.parentValue = SettingCategory.ADVANCED;
        this.stage1Node = node.setChild(this.enabledNode);
        node = new StyleNode(this, StringConstants2.stringTable[171], StringConstants2.stringTable[172]).setValue(-48574, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
        node.parentValue = SettingCategory.ADVANCED;
        this.stage2Node = node.setChild(this.enabledNode);
        node = new StyleNode(this, StringConstants2.stringTable[173], StringConstants2.stringTable[174]).setValue(-5627615, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
        node.parentValue = SettingCategory.ADVANCED;
        this.stage4Node = node.setChild(this.enabledNode);
        // The plain text color setting applies only while the staged colors are off.
        this.textColor.condition = () -> {
            if (!this.enabledNode.getBoolean()) {
                return true;
            }
            return false;
        };
    }

    /**
     * The event itself is not read. Each call moves pulse one 0.125 step, and at either end it
     * jumps back inside the range rather than reversing in place. For example, 1.375 + 0.125 = 1.5
     * becomes 1.0 with direction -1.
     */
    public final void tick(final EntityHolder2 event) {
        this.pulse += this.pulseDirection * 0.125f;
        if (this.pulse >= 1.5) {
            this.pulse = 1.0f;
            this.pulseDirection = -1;
        }
        else if (this.pulse <= -0.5) {
            this.pulse = 0.0f;
            this.pulseDirection = 1;
        }
    }

    /**
     * Turns blending on. When alpha is 1 nothing else changes; otherwise the draw color takes
     * alpha and a blend function is set, so later textures draw with that transparency.
     */
    private static void applyAlpha(final float alpha) {
        GlStateHelper.enableBlend();
        if (alpha == 1.0f) {
            return;
        }
        GlStateHelper.setColor(1.0f, 1.0f, 1.0f, alpha);
        GlStateHelper.setBlendFunc(770, 771);
    }

    /**
     * Returns no text when checkCapacity reports true for the whole-number saturation. Otherwise
     * text appears when the effect list setting reports a full second screen or boolNode is off.
     */
    @Override
    public final String getText() {
        final boolean show = this.game.effectListSetting.fullSecondScreen() || !(Boolean) this.boolNode.content;
        if (checkCapacity(this.titleWidget, (int) this.game.player.foodStats.saturationLevel, this.contentWidget.getValue())) {
            return null;
        }
        if (show) {
            return this.formatValue();
        }
        return null;
    }

    /**
     * With enabledNode on, the first threshold that saturation does not exceed picks the color: 0,
     * 5, 10, 15, and above that thirstNode. For example, 7.5 passes 0 and 5 and stops at 10,
     * giving stage1Node.
     */
    @Override
    public final int getColor() {
        final double saturation = this.game.player.foodStats.saturationLevel;
        if ((Boolean) this.enabledNode.content) {
            if (saturation <= 0.0) {
                return this.stage4Node.getColor();
            }
            if (saturation <= 5.0) {
                return this.stage2Node.getColor();
            }
            if (saturation <= 10.0) {
                return this.stage1Node.getColor();
            }
            if (saturation <= 15.0) {
                return this.stage3Node.getColor();
            }
            return this.thirstNode.getColor();
        }
        else {
            return this.textColor.getColor();
        }
    }

    /**
     * amountNode, limited to 0 to 17, sets the number of decimal places.
     */
    private String formatValue() {
        final double saturation = this.game.player.foodStats.saturationLevel;
        final int decimals = (Integer) this.amountNode.content;
        final String decimalPattern = String.join(StringTable2.stringTable[29], Collections.nCopies(decimals, StringTable2.stringTable[762]));
        // DecimalFormat is used only when showNode is off and decimals is above zero; English
        // symbols keep the decimal separator independent of the default locale. Otherwise
        // String.format runs with the decimal count inserted into its pattern.
        if (!(Boolean) this.showNode.content && decimals != 0) {
            return new DecimalFormat(StringConstants.stringTable[319] + decimalPattern, new DecimalFormatSymbols(Locale.ENGLISH)).format(saturation);
        }
        return String.format(StringTable.strings[683] + decimals + StringTable5.stringTable[100], Double.valueOf(saturation));
    }

    /**
     * Creates the decimal-places setting, 0 to 17 with default 0, and an off-by-default switch
     * that picks the formatting path in formatValue.
     */
    @Override
    public final void onPreRenderCheck() {
        StyleNode node = new StyleNode(this, StringConstants.stringTable[315], StringConstants.stringTable[316]).setValue(false, true);
        node.parentValue = SettingCategory.GENERAL;
        // The switch is shown only when at least one decimal place is chosen. The lambda reads
        // amountNode only when it is evaluated, and that field is assigned below.
        node.condition = () -> {
            if (this.amountNode.getInt() != 0) {
                return true;
            }
            return false;
        };
        this.showNode = node;
        node = new StyleNode(this, StringConstants.stringTable[317], StringConstants.stringTable[318]).setValue(0, true).setKeyAndValue(0, 17);
        node.parentValue = SettingCategory.GENERAL;
        this.amountNode = node;
    }

    /**
     * Runs the superclass hook first. boolNode (default on) feeds getText, enabledNode (default
     * off) switches to staged colors, and flagNode2 and flagNode (both off) enable the saturation
     * bar and the held-food preview.
     */
    @Override
    public final void onPreRender() {
        super.onPreRender();
        StyleNode node = new StyleNode(this, StringConstants2.stringTable[156], StringConstants2.stringTable[157]).setValue(true, true);
        node.parentValue = SettingCategory.GENERAL;
        this.boolNode = node;
        node = new StyleNode(this, StringConstants2.stringTable[158], StringConstants2.stringTable[159]).setValue(false, true);
        node.parentValue = SettingCategory.GENERAL;
        this.enabledNode = node;
        node = new StyleNode(this, StringTable2.stringTable[408]).setValue(StringConstants2.stringTable[160], true);
        node.parentValue = SettingCategory.GENERAL;
        this.flagNode2 = new StyleNode(this, StringConstants2.stringTable[161], StringConstants2.stringTable[162]).setValue(false, true);
        this.flagNode = new StyleNode(this, StringConstants2.stringTable[163], StringConstants2.stringTable[164]).setValue(false, true);
    }

    @Override
    public final String getDisplayName() {
        return LiteralStrings.literals[791];
    }

    @Override
    public final boolean isVisible2() {
        return false;
    }

    @Override
    public final Spacing getDefaultSpacing() {
        return new Spacing(10.0f, 18.0f, 24.0f, 18.0f, 30.0f, 80.0f);
    }

    /**
     * Unlike getText, this always formats the value, skipping the checkCapacity and visibility
     * checks.
     */
    @Override
    public final String getDefaultText() {
        return this.formatValue();
    }

    /**
     * Draws on top of the superclass output, and only when at least one of the two bar toggles is
     * on.
     */
    @Override
    public final void onHudRender(final ValueHolder holder) {
        super.onHudRender(holder);
        if (!this.flagNode.getBoolean()
                && !this.flagNode2.getBoolean()) {
            return;
        }
        // Draws only when the player rides nothing and the game type allows the HUD. x is 91
        // pixels right of the screen center, the edge from which icons run leftwards.
        if (this.game.player.ridingEntity == null && this.game.crosshairHud.gameType.shouldDrawHud()) {
            final GameClient mc = GameClient.getInstance();
            final ItemStack2 stack = mc.player.inventory.getCurrentItem();
            final FoodStats foodStats = mc.player.foodStats;
            final int x = holder.value.width / 2 + 91;
            final int y = holder.value.height - this.offsetY;
            // The plain saturation bar starts at icon 0 and is fully opaque.
            if (this.flagNode2.getBoolean()) {
                drawBar(0.0F, foodStats.saturationLevel, mc, x, y, 1.0F);
            }
            // The preview needs a held PotionItem2. Its amount and power form an IntFloatKey,
            // whose count is the hunger restored.
            if (this.flagNode.getBoolean() && stack != null
                    && stack.item instanceof PotionItem2) {
                final PotionItem2 food = (PotionItem2) stack.item;
                final IntFloatKey foodValues = new IntFloatKey(food.getAmount(stack), food.getPower(stack));
                final int hunger = foodValues.count;
                final int foodLevel = foodStats.foodLevel;
                final float alpha = this.pulse;
                if (hunger != 0) {
                    // Overlay the hunger points the held food would restore
                    final int start = foodLevel / 2;
                    // For example, foodLevel 13 with hunger 4 gives start 6 and end ceil(17 / 2) =
                    // 9, so icons 6 to 8 are overlaid. The sum is capped at 20 points.
                    final int end = (int) Math.ceil(Math.min(20, foodLevel + hunger) / 2.0F);
                    final int count = end - start;
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    mc.handler.bindTexture(Gui.slotTexture);
                    applyAlpha(alpha);
                    for (int i = start; i < start + count; i++) {
                        // point is the odd point at the right half of icon i, for example 13, 15
                        // and 17 for icons 6 to 8.
                        final int point = (i << 1) + 1;
                        final int iconX = x - (i << 3) - 9;
                        final int iconY = y;
                        int textureX = 16;
                        // With the hunger effect the foreground textures come from a column
                        // 36 pixels further right.
                        if (mc.player.hasEffect(Potion.hungerEffect)) {
                            textureX += 36;
                        }
                        // Frame drawn under every overlaid icon.
                        Gui.drawTexture(iconX, iconY, 133.0F, 27.0F, 9, 9);
                        // With a total of 17, points 13 and 15 get the full sprite and point 17
                        // the half sprite at textureX + 45. A point above the total gets only the
                        // frame.
                        if (point < foodLevel + hunger) {
                            Gui.drawTexture(iconX, iconY, textureX + 36, 27.0F, 9, 9);
                        }
                        else if (point == foodLevel + hunger) {
                            Gui.drawTexture(iconX, iconY, textureX + 45, 27.0F, 9, 9);
                        }
                    }
                    resetAlpha(alpha);
                }
                if (this.flagNode2.getBoolean()) {
                    // Saturation cannot exceed the resulting food level
                    final int maxSaturation = foodStats.foodLevel + foodValues.count;
                    // gained is clipped so saturation does not pass the new food level. For
                    // example, foodLevel 13, count 4, saturation 15 and scaledProduct 4 give 19 >
                    // 17, so gained is 2 and drawBar overlays icons 7 and 8.
                    final float gained;
                    if (foodStats.saturationLevel + foodValues.scaledProduct() > maxSaturation) {
                        gained = maxSaturation - foodStats.saturationLevel;
                    }
                    else {
                        gained = foodValues.scaledProduct();
                    }
                    // Pulses with the same alpha as the hunger overlay.
                    drawBar(gained, foodStats.saturationLevel, mc, x, y, this.pulse);
                }
                // Returning here keeps the pulse running while food is previewed.
                return;
            }
            // Without a food preview the pulse restarts at 0 and rising, so the next preview
            // starts at alpha 0.
            this.pulse = 0.0f;
            this.pulseDirection = 1;
        }
    }
}
