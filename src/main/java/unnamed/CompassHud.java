/*
 * Draws a compass-style heading strip as a HUD widget. The constructor creates its style settings
 * with defaults, ranges and categories, and registers render as the handler for ValueHolder
 * events. render turns the player's yaw into a 0–255 offset, binds the texture and draws 66x12
 * slices of it, tinting each slice with a setting's color. It then draws two text strings and an
 * optional border. Settings are read through content and getColor on each render, so a change
 * shows on the next frame.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class CompassHud extends Widget2
{
    private ResourceLocation texture;
    
    private StyleNode healthBarSetting;
    private StyleNode RouteData;
    private StyleNode EventBus;
    private StyleNode overlaySetting;
    private StyleNode ChunkData;
    private StyleNode stackedSetting;
    private StyleNode StateBase;
    private StyleNode potionTimerSetting;
    private StyleNode armorSetting;
    private StyleNode hotbarSetting;
    
    public CompassHud() {
        // Each setting is created with its default through setValue(value, true). Integer color
        // settings take the full int range, so any packed ARGB value passes.
        super(StringConstants.stringTable[768]);
        this.texture = new ResourceLocation(StringConstants.stringTable[769]);
        this.setBounds(Node3.CENTER);
        this.setEnabled(false);
        final StyleNode eventBusNode = new StyleNode(this, StringPool.strings[75], StringPool.strings[76]).setValue((Object)true, true);
        eventBusNode.parentValue = SettingCategory.GENERAL;
        this.EventBus = eventBusNode;
        final StyleNode overlayNode = new StyleNode(this, StringConstants.stringTable[770], StringConstants.stringTable[771]).setValue((Object)false, true);
        overlayNode.parentValue = SettingCategory.ADVANCED;
        this.overlaySetting = overlayNode;
        this.ChunkData = new StyleNode(this, LiteralStrings.literals[67], StringConstants.stringTable[772]).setValue((Object)true, true);
        this.stackedSetting = new StyleNode(this, LiteralStrings.literals[68], StringConstants.stringTable[773]).setValue((Object)false, true);
        // Thickness defaults to 1.0 and is limited to 0.25–3.0. It is tied to stackedSetting,
        // which also gates the border draw in render.
        final StyleNode thicknessNode = new StyleNode(this, LiteralStrings.literals[73], StringConstants.stringTable[774]).setValue((Object)1.0f, true).setRange((Comparable)0.25f, (Comparable)3.0f);
        thicknessNode.label = LiteralStrings.literals[49];
        thicknessNode.parentValue = SettingCategory.ADVANCED;
        this.StateBase = thicknessNode.setChild(this.stackedSetting);
        this.healthBarSetting = new StyleNode(this, StringConstants.stringTable[775], StringConstants.stringTable[776]).setValue((Object)(-43691), true).setRange((Comparable)Integer.MIN_VALUE, (Comparable)Integer.MAX_VALUE);
        this.RouteData = new StyleNode(this, StringPool.strings[89], StringConstants.stringTable[777]).setValue((Object)(-1), true).setRange((Comparable)Integer.MIN_VALUE, (Comparable)Integer.MAX_VALUE);
        final StyleNode overlayColorNode = new StyleNode(this, StringConstants.stringTable[778], StringConstants.stringTable[779]).setValue((Object)(-43691), true).setRange((Comparable)Integer.MIN_VALUE, (Comparable)Integer.MAX_VALUE);
        overlayColorNode.parentValue = SettingCategory.ADVANCED;
        this.potionTimerSetting = overlayColorNode.setChild(this.overlaySetting);
        this.armorSetting = new StyleNode(this, LiteralStrings.literals[81], StringConstants.stringTable[780]).setValue((Object)(-14606047), true).setRange((Comparable)Integer.MIN_VALUE, (Comparable)Integer.MAX_VALUE).setChild(this.ChunkData);
        this.hotbarSetting = new StyleNode(this, LiteralStrings.literals[83], StringConstants.stringTable[781]).setValue((Object)(-1627389952), true).setRange((Comparable)Integer.MIN_VALUE, (Comparable)Integer.MAX_VALUE).setChild(this.stackedSetting);
        this.setBounds(new ResourceLocation(StringConstants.stringTable[782]), 65, 12);
        this.pages = StringConstants.stringTable[783];
        this.setClasses(new String[] { StringPool.strings[247], StringPool.strings[248] });
        // Rendering happens only through this listener. The ValueHolder's value supplies the
        // alignment for each frame.
        this.addListener(ValueHolder.class, this::render);
    }
    
    public final void render(final ValueHolder holder) {
        // A hidden widget still draws while an EditorScreen is open, so it can be placed in the
        // editor.
        if (!this.isEnabled() || (this.hidden && !(this.game.currentScreen instanceof EditorScreen))) {
            return;
        }
        GL11.glPushMatrix();
        GL11.glEnable(3042);
        // Alignment and the 66x12 size are set before drawing. All quads use local coordinates
        // from (0,0), sized to match.
        this.setAlignment(holder.value);
        this.setSize(66.0f, 12.0f);
        // Nothing is drawn when the game's showFps flag is on and EventBus is false. The GL
        // enable/disable and matrix push/pop still stay paired.
        if (!this.game.settings.showFps || (Boolean) this.EventBus.content) {
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            // yaw mapped onto the 256 pixel wide compass strip
            final int heading = MathHelper.floor(this.game.player.rotationYaw * 256.0f / 360.0f + 0.5) & 0xFF;
            // When RouteData holds exactly 4095, no tints are applied. Only the base rows are
            // drawn, with the white color set above.
            if ((Integer) this.RouteData.content != 4095) {
                final int compassColor = this.RouteData.getColor();
                final int color = this.armorSetting.getColor();
                final int color2 = this.potionTimerSetting.getColor();
                this.game.textureManager.bindTexture(this.texture);
                if ((Boolean) this.ChunkData.content) {
                    // Each packed ARGB int is unpacked into 0–1 floats. For example, 0x80FF0000
                    // gives r=1, g=0, b=0 and a=128/255, about 0.502. The >>> shift keeps alpha
                    // positive.
                    GL11.glColor4f((color >> 16 & 0xFF) / 255.0f, (color >> 8 & 0xFF) / 255.0f, (color & 0xFF) / 255.0f, (color >>> 24) / 255.0f);
                    // Headings 0–127 read the top row of a pair at u=heading. Headings 128–255
                    // read the row 12 pixels lower at u=heading-128. Yaw -90 gives
                    // floor(-63.5)=-64, which masks to 192, so it draws at u=64 from the lower
                    // row.
                    if (heading < 128) {
                        StatusBarRenderer.drawTexturedQuad(0, 0, heading, 0, 66, 12, -100.0f);
                    }
                    else {
                        StatusBarRenderer.drawTexturedQuad(0, 0, heading - 128, 12, 66, 12, -100.0f);
                    }
                }
                // The RouteData color tints the middle row pair at v 24/36. This layer is drawn
                // whenever the tinted path runs, unlike the optional layers before and after it.
                GL11.glColor4f((compassColor >> 16 & 0xFF) / 255.0f, (compassColor >> 8 & 0xFF) / 255.0f, (compassColor & 0xFF) / 255.0f, (compassColor >>> 24) / 255.0f);
                if (heading < 128) {
                    StatusBarRenderer.drawTexturedQuad(0, 0, heading, 24, 66, 12, -100.0f);
                }
                else {
                    StatusBarRenderer.drawTexturedQuad(0, 0, heading - 128, 36, 66, 12, -100.0f);
                }
                // The overlay layer uses rows 72/84 with the potionTimerSetting color. It is drawn
                // last, on top of the other layers.
                if ((Boolean) this.overlaySetting.content) {
                    GL11.glColor4f((color2 >> 16 & 0xFF) / 255.0f, (color2 >> 8 & 0xFF) / 255.0f, (color2 & 0xFF) / 255.0f, (color2 >>> 24) / 255.0f);
                    if (heading < 128) {
                        StatusBarRenderer.drawTexturedQuad(0, 0, heading, 72, 66, 12, -100.0f);
                    }
                    else {
                        StatusBarRenderer.drawTexturedQuad(0, 0, heading - 128, 84, 66, 12, -100.0f);
                    }
                }
            }
            else {
                this.game.textureManager.bindTexture(this.texture);
                if (heading < 128) {
                    StatusBarRenderer.drawTexturedQuad(0, 0, heading, 0, 66, 12, -100.0f);
                }
                else {
                    StatusBarRenderer.drawTexturedQuad(0, 0, heading - 128, 12, 66, 12, -100.0f);
                }
            }
            // Both strings start at x=32 in the middle of the 66-pixel strip, at y=1 and y=5, in
            // the healthBarSetting color.
            this.game.fontRenderer.drawString(LiteralStrings.literals[867], 32, 1, this.healthBarSetting.getColor());
            this.game.fontRenderer.drawString(StringConstants.stringTable[784], 32, 5, this.healthBarSetting.getColor());
            if ((Boolean) this.stackedSetting.content) {
                final float thickness = (Float) this.StateBase.content;
                // The border grows outward by the thickness on every side. With thickness 1 it
                // spans from (-1,-1) to (67,13) around the 66x12 strip.
                Draw.drawTexturedQuad(-thickness, -thickness, thickness + 66.0f, thickness + 12.0f, thickness, this.hotbarSetting.getColor());
            }
            // The color is reset to white so later drawing is not tinted by the last layer's
            // color.
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }
        // This undoes the glEnable at the start of render, before the matrix is popped.
        GL11.glDisable(3042);
        GL11.glPopMatrix();
    }
}
