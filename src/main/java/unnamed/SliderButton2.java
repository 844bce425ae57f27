/*
 * Slider control that maps the cursor's horizontal position to an option value and writes it into
 * the client settings. A press accepted by isMouseOver sets the value and starts a drag,
 * mouseDragged keeps updating it while dragging and redraws the knob, and mouseReleased ends the
 * drag. The fraction sliderValue stays within 0..1 and drives both the setting and the knob
 * position.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SliderButton2 extends MenuButton {
    private boolean dragging;
    private TypedEntry2 callback;
    private OptionType setting;
    private float minValue;
    private ValueMapper valueMapper;
    private float maxValue;
    private float sliderValue = 1.0F;
    private SoundManager sound;

    @Override
    public final void mouseDragged(GameClient client, int mouseX, int mouseY) {
        if (this.visible) {
            if (this.dragging) {
                // Fraction along the track, which starts 4 px in and spans width minus 8; with
                // xPosition 10 and width 150, mouseX 85 gives (85 - 14) / 142 = 0.5.
                this.sliderValue = (float) (mouseX - (this.xPosition + 4)) / (float) (this.width - 8);
                if (this.sliderValue < 0.0F) {
                    this.sliderValue = 0.0F;
                }

                if (this.sliderValue > 1.0F) {
                    this.sliderValue = 1.0F;
                }

                float settingValue = this.setting.denormalize(this.sliderValue);
                client.settings.setValue(this.setting, settingValue);
                // Re-derives the fraction from the denormalized value, so the knob follows the
                // value actually handed to settings.
                this.sliderValue = this.setting.normalize(settingValue);
                this.displayString = client.settings.getDisplayString(this.setting);
            }

            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The knob is two 4 px halves from different texture columns, 8 px in all, matching
            // the 8 taken off the track; at fraction 0.5 and width 150 its left edge sits 71 px
            // in.
            this.drawTexturedRect(this.xPosition + (int) (this.sliderValue * (float) (this.width - 8)), this.yPosition, 0.0F, 66.0F, 4, 20);
            this.drawTexturedRect(this.xPosition + (int) (this.sliderValue * (float) (this.width - 8)) + 4, this.yPosition, 196.0F, 66.0F, 4, 20);
        }
    }

    @Override
    public final boolean isMouseOver(GameClient client, int mouseX, int mouseY) {
        // A press inside the bounds applies the value at once and starts dragging; outside,
        // nothing changes.
        if (super.isMouseOver(client, mouseX, mouseY)) {
            this.sliderValue = (float) (mouseX - (this.xPosition + 4)) / (float) (this.width - 8);
            if (this.sliderValue < 0.0F) {
                this.sliderValue = 0.0F;
            }

            if (this.sliderValue > 1.0F) {
                this.sliderValue = 1.0F;
            }

            client.settings.setValue(this.setting, this.setting.denormalize(this.sliderValue));
            this.displayString = client.settings.getDisplayString(this.setting);
            this.dragging = true;
            return true;
        } else {
            return false;
        }
    }

    public SliderButton2(int buttonId, int x, int y, OptionType setting) {
        this(buttonId, x, y, setting, 0.0F, 1.0F);
    }

    @Override
    public final int getHoverState(boolean flag) {
        return 0;
    }

    public SliderButton2(int buttonId, int x, int y, OptionType setting, float minValue, float maxValue) {
        // Fixed 150 by 20 size; the label from the string table is replaced with the setting's
        // display string below.
        super(buttonId, x, y, 150, 20, StringTable2.strings[29]);
        this.setting = setting;
        GameClient gameClient2 = GameClient.getInstance();
        this.sliderValue = setting.normalize(gameClient2.settings.getValue(setting));
        this.displayString = gameClient2.settings.getDisplayString(setting);
    }

    @Override
    public final void mouseReleased(int mouseX, int mouseY) {
        // Ends dragging, so later mouseDragged calls only redraw the knob.
        this.dragging = false;
    }
}
