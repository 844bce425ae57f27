/*
 * Draws one row for a boolean setting held by the parent node, with two clickable zones and two
 * icons. A click in either zone flips the parent's value, plays a sound and records the old value
 * text. The click also sets clickPhase, which tells render which way to slide the text. Each
 * render frame advances animationProgress until it reaches 50, then returns to the idle display.
 * The two methods share clickPhase, animationProgress and label, so a new click is accepted only
 * after render has finished the previous slide.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ToggleButton extends ButtonBase {
    private ResourceLocation hoverIcon;
    private FileSocketAddress iconState;
    private GuiLabel stateHolder;
    private ResourceLocation idleIcon;
    /**
     * Old value text captured at click time; render slides it out of view.
     */
    private String label;
    /**
     * 0 means idle, 1 means a slide started from the left zone, 2 means one started from the right
     * zone; render sets it back to 0.
     */
    private int clickPhase;
    /**
     * Slide offset in units, from 0 up to a cap of 50.
     */
    private float animationProgress;
    private Widget2 pressedState;

    public ToggleButton(final StyleNode parent, final float fontSize) {
        super(fontSize);
        this.hoverIcon = new ResourceLocation(LiteralStrings.literals[995]);
        this.idleIcon = new ResourceLocation(LiteralStrings.literals[996]);
        this.clickPhase = 0;
        this.animationProgress = 0.0f;
        this.parent = parent;
        this.height = 12;
    }

    @Override
    public final void render(final int mouseX, final int mouseY, final float partialTicks) {
        // Hit zones are a 10-unit-high band, offset by offsetX and multiplied by scale: right zone
        // spans width-48 to width-10, left zone width-92 to width-48.
        final boolean overRightButton = mouseX > (this.x + this.width - 48.0f) * this.scale && mouseX < (this.x + this.width - 10.0f) * this.scale && mouseY > (this.y + this.offsetX) * this.scale && mouseY < (this.y + 10.0f + this.offsetX) * this.scale;
        final boolean overLeftButton = mouseX > (this.x + this.width - 92.0f) * this.scale && mouseX < (this.x + this.width - 48.0f) * this.scale && mouseY > (this.y + this.offsetX) * this.scale && mouseY < (this.y + 10.0f + this.offsetX) * this.scale;
        // The row title uses the hover color when the mouse is over either zone; compact mode
        // selects the dark palette.
        Launcher.getInstance().fontRenderer.drawString(this.parent.text.toUpperCase(), this.x + 10, this.y + 2, (!overLeftButton && !overRightButton) ? (ClientSettings.interfaceCompact.isEnabled() ? Colors.DARK_TEXT : Colors.LIGHT_TEXT) : (ClientSettings.interfaceCompact.isEnabled() ? Colors.DARK_TEXT_HOVER : Colors.LIGHT_TEXT_HOVER));
        if (this.clickPhase == 0) {
            Launcher.getInstance().fontRenderer.drawCenteredString((Boolean)this.parent.content ? LiteralStrings.literals[1005] : StringTable2.strings[517], this.x + this.width - 48, this.y + 2, ClientSettings.interfaceCompact.isEnabled() ? Colors.DARK_TEXT : Colors.LIGHT_TEXT);
        }
        else {
            // In phase 1 the old text moves right while the new text enters from width-98. At
            // progress 25 the old text sits at width-23 and the new at width-73. Phase 2 mirrors
            // this, with the new text entering from width+2.
            final boolean slightlyTransparent = this.clickPhase == 1;
            Launcher.getInstance().fontRenderer.drawCenteredString(this.label, this.x + this.width - 48.0f - (slightlyTransparent ? (-this.animationProgress) : this.animationProgress), this.y + 2, ClientSettings.interfaceCompact.isEnabled() ? Colors.DARK_TEXT : Colors.LIGHT_TEXT);
            if (slightlyTransparent) {
                Launcher.getInstance().fontRenderer.drawCenteredString((Boolean)this.parent.content ? LiteralStrings.literals[1005] : StringTable2.strings[517], this.x + this.width - 98 + this.animationProgress, this.y + 2, ClientSettings.interfaceCompact.isEnabled() ? Colors.DARK_TEXT : Colors.LIGHT_TEXT);
            }
            else {
                Launcher.getInstance().fontRenderer.drawCenteredString((Boolean)this.parent.content ? LiteralStrings.literals[1005] : StringTable2.strings[517], this.x + this.width + 2 - this.animationProgress, this.y + 2, ClientSettings.interfaceCompact.isEnabled() ? Colors.DARK_TEXT : Colors.LIGHT_TEXT);
            }
            // At 50, either branch places the new text at width-48, the idle position, so the
            // reset causes no jump.
            if (this.animationProgress >= 50.0f) {
                this.clickPhase = 0;
                this.animationProgress = 0.0f;
            }
            else {
                final float animationStep = AnimationTimer.getStep(50.0f + this.animationProgress * 15.0f);
                // Math.min makes the last step land exactly on 50, so the check above is met.
                this.animationProgress = Math.min(this.animationProgress + animationStep, 50.0f);
            }
            // These are drawn after the text, so they paint over any sliding text inside their two
            // spans.
            Draw.drawRect(this.x + this.width - 130, this.y + 2, this.x + this.width - 72, this.y + 12, ClientSettings.interfaceCompact.isEnabled() ? Colors.DARK_BACKGROUND : Colors.LIGHT_BACKGROUND);
            Draw.drawRect(this.x + this.width - 22, this.y + 2, this.x + this.width + 4, this.y + 12, ClientSettings.interfaceCompact.isEnabled() ? Colors.DARK_BACKGROUND : Colors.LIGHT_BACKGROUND);
        }
        final float iconShade;
        // Icons are white in compact mode and black otherwise. Each one is drawn at 0.8 alpha
        // while its zone is hovered and 0.45 otherwise.
        GL11.glColor4f(iconShade = ClientSettings.interfaceCompact.isEnabled() ? 1.0f : 0.0f, iconShade, iconShade, overLeftButton ? 0.8f : 0.45f);
        Draw.drawTexture(this.hoverIcon, 4.0f, this.x + this.width - 82.0f, this.y + 3.0f);
        GL11.glColor4f(iconShade, iconShade, iconShade, overRightButton ? 0.8f : 0.45f);
        Draw.drawTexture(this.idleIcon, 4.0f, this.x + this.width - 22.0f, this.y + 3.0f);
    }

    @Override
    public final void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        // Same hit zones as in render.
        final boolean overLeftButton = mouseX > (this.x + this.width - 92.0f) * this.scale && mouseX < (this.x + this.width - 48.0f) * this.scale && mouseY > (this.y + this.offsetX) * this.scale && mouseY < (this.y + 10.0f + this.offsetX) * this.scale;
        final boolean mouseInTopLabel = mouseX > (this.x + this.width - 48.0f) * this.scale && mouseX < (this.x + this.width - 10.0f) * this.scale && mouseY > (this.y + this.offsetX) * this.scale && mouseY < (this.y + 10.0f + this.offsetX) * this.scale;
        // Clicks arriving mid-animation are dropped. The button number is not checked.
        if ((overLeftButton || mouseInTopLabel) && this.clickPhase == 0) {
            this.clickPhase = (overLeftButton ? 1 : 2);
            this.animationProgress = 0.0f;
            // The text is captured before the value is flipped, so it shows the old state.
            this.label = ((boolean)this.parent.content ? LiteralStrings.literals[1005] : StringTable2.strings[517]);
            GameClient.getInstance().blockPos.playSound(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0f));
            this.parent.setValue(!(boolean)this.parent.content, true);
            // Turning off the settings' enabledSetting also disables the linked module.
            if (this.parent == Launcher.getInstance().settings.enabledSetting && !(boolean)Launcher.getInstance().settings.enabledSetting.content) {
                Launcher.getInstance().modules.linkedModule.setEnabled(false);
            }
        }
    }
}
