/*
 * Draws a horizontal slider for a StyleNode held in parent and lets the user drag it to set the
 * node's value. mouseClicked sets the dragging flag when the left button is pressed over the
 * track. Each render call clears that flag once the button is up, draws the node's text, tag and
 * end icons, and, while dragging, maps the mouse x position onto the node's bounds, rounds and
 * clamps the result and writes it back through setValue. It then eases animatedValue toward the
 * node's current content and draws the filled bar and knob at that eased position.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class SliderElement extends ButtonBase {
    /**
     * Set only by mouseClicked and cleared by render, so a drag lasts from the press until the
     * first frame that sees the left button released.
     */
    private boolean dragging;
    /**
     * Texture path built from parent.name; drawn near the right end of the track. maxValue uses
     * parent.label and is drawn near the left end.
     */
    private ResourceLocation minValue;
    private float value;
    /**
     * Once set true, neither flag is reset in this class, so the compact layout chosen in render
     * depends on what earlier frames drew.
     */
    private boolean nameDrawn;
    private TimedLabel sliderList;
    /**
     * Eased copy of the node's value that drives the bar and knob, so they glide rather than jump
     * when the value changes.
     */
    private float animatedValue;
    /**
     * Starts at 1 and loses one place per power of ten of the range in shiftDecimals; a range of
     * 100 gives -1, which setScale treats as rounding to tens.
     */
    private int decimalPlaces;
    private ResourceLocation maxValue;
    private CaveStructure model;
    private boolean valueLabelDrawn;

    @Override
    public final void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        // Matches the bottom edge of the hover zone used in render, which shrinks to 10 once
        // render has switched to the 12-high layout.
        int hoverHeight = 20;
        if (this.height == 12) {
            hoverHeight = 10;
        }
        final boolean hovered = mouseX > (this.x + 170) * this.scale && mouseX < (this.x + 170 + 148 - 2) * this.scale && mouseY > (this.y + 4 + this.offsetX) * this.scale && mouseY < (this.y + hoverHeight + this.offsetX) * this.scale;
        if (mouseButton == 0 && hovered) {
            this.dragging = true;
        }
    }

    @Override
    public final void render(final int mouseX, final int mouseY, final float partialTicks) {
        // Checked every frame so a release outside the slider still ends the drag.
        if (this.dragging && !Mouse.isButtonDown(0)) {
            this.dragging = false;
        }
        float deltaY = 8.0f;
        float hPoints = 16.0f;
        float vPoints = 17.25f;
        int posY = 20;
        if (!this.parent.tag.isEmpty()) {
            Launcher.getInstance().fontRenderer.drawCenteredString(this.parent.tag, this.x + 172 + 74, this.y - 2, ClientSettings.interfaceCompact.isEnabled() ? Colors.textColorOn : Colors.textColorOff);
            Gui.drawRect(this.x + 172 + 74 - 0.5f, this.y + 8, this.x + 172.0f + 74.0f + 0.5f, this.y + 14, ClientSettings.interfaceCompact.isEnabled() ? Colors.lineColorOn : Colors.lineColorOff);
            this.valueLabelDrawn = true;
        }
        final float shade = ClientSettings.interfaceCompact.isEnabled() ? 1.0f : 0.0f;
        GL11.glColor4f(shade, shade, shade, 0.43f);
        if (!this.parent.label.isEmpty() && !this.parent.name.isEmpty()) {
            Draw.drawTexture(this.maxValue, this.x + 180.0f - this.parent.scaleX / 2.0f + this.parent.offsetX, this.y + this.parent.scaleX / 2.0f + this.parent.posX, this.parent.scaleX, this.parent.scaleX);
            Gui.drawRect(this.x + 180.0f - 0.5f, this.y + 12, this.x + 180.0f + 0.5f, this.y + 14, ClientSettings.interfaceCompact.isEnabled() ? Colors.lineColorOn : Colors.lineColorOff);
            Draw.drawTexture(this.minValue, this.x + 170 + 148 - this.parent.scaleY - this.parent.scaleY / 2.0f + this.parent.offsetY, this.y + this.parent.scaleY / 2.0f + this.parent.positionY, this.parent.scaleY, this.parent.scaleY);
            Gui.drawRect(this.x + 170.0f + 148.0f - 10.0f - 0.5f, this.y + 12, this.x + 170.0f + 148.0f - 10.0f + 0.5f, this.y + 14, ClientSettings.interfaceCompact.isEnabled() ? Colors.lineColorOn : Colors.lineColorOff);
            this.nameDrawn = true;
        }
        // With neither the tag nor the end icons drawn, the row shrinks to 12 and the text, bar
        // and knob offsets move up to fit.
        if (!this.nameDrawn && !this.valueLabelDrawn) {
            this.height = 12;
            deltaY = 2.0f;
            hPoints = 6.0f;
            vPoints = 7.25f;
            posY = 10;
        }
        Launcher.getInstance().fontRenderer.drawString(this.parent.text.toUpperCase(), this.x + 10, this.y + deltaY, ClientSettings.interfaceCompact.isEnabled() ? Colors.textColorOn : Colors.textColorOff);
        if (this.parent.visible) {
            final String str = this.parent.content.toString() + this.parent.caption;
            Launcher.getInstance().fontRenderer.drawString(str, (float) (this.x + 169) - Launcher.getInstance().fontRenderer.getStringWidth(str), this.y + deltaY, ClientSettings.interfaceCompact.isEnabled() ? Colors.textColorOn : Colors.textColorOff);
        }
        final boolean hovered = mouseX > (this.x + 170.0f) * this.scale && mouseX < (this.x + 170.0f + 148.0f - 2.0f) * this.scale && mouseY > (this.y + 4.0f + this.offsetX) * this.scale && mouseY < (this.y + posY + this.offsetX) * this.scale;
        Draw.drawRect(this.x + 174, this.y + hPoints, this.x + 170 + 148 - 4, this.y + hPoints + 2.0f, 1.0, hovered ? (ClientSettings.interfaceCompact.isEnabled() ? Colors.textColorOn : Colors.textColorOff) : (ClientSettings.interfaceCompact.isEnabled() ? Colors.lineColorOn : Colors.lineColorOff));
        if (this.parent.key != null && this.parent.value != null) {
            final float minimum = Float.parseFloat(StringPool.strings[29] + this.parent.key);
            final float maximum = Float.parseFloat(StringPool.strings[29] + this.parent.value);
            if (this.dragging) {
                if (!Keyboard.isKeyDown(157)) {
                    // The 130-unit track starts at x+180. With bounds 0..10, scale 1, x 0 and
                    // mouseX 245, (245-180)*10/130 gives 5.0, rounded to two decimals.
                    this.value = Math.round((minimum + (mouseX - (this.x + 180.0f) * this.scale) * ((maximum - minimum) / (130.0 * this.scale))) * 100.0) / 100.0f;
                }
                else {
                    this.value = (float) ((minimum + (mouseX - (this.x + 180) * this.scale) * ((maximum - minimum) / (130.0 * this.scale))) * 100.0) / 100.0f;
                }
                // While key code 42 is held, the value is rounded to decimalPlaces. Otherwise it
                // becomes a whole number when decimalPlaces is zero or less and key code 29 is not
                // held, or whenever the node holds integers.
                if (Keyboard.isKeyDown(42)) {
                    final BigDecimal bd = new BigDecimal(Double.toString(this.value));
                    final BigDecimal roundedValue = bd.setScale(this.decimalPlaces, RoundingMode.HALF_UP);
                    this.value = (float)roundedValue.doubleValue();
                }
                else if (this.decimalPlaces <= 0 && !Keyboard.isKeyDown(29) || this.parent.getValueType().equals(ValueType.INTEGER)) {
                    this.value = (float)Math.round(this.value);
                }
                // Clamping comes after rounding, so a rounded value past either bound still ends
                // up inside the range.
                if (this.value < minimum) {
                    this.value = minimum;
                }
                else if (this.value > maximum) {
                    this.value = maximum;
                }
                // Case 1 passes an int, case 2 the float itself and case 3 a double parsed from
                // the float's text, so each node receives its own numeric type.
                switch (EnumOrdinalMap5.ordinalMap[this.parent.getValueType().ordinal()]) {
                    case 1: {
                        this.parent.setValue(Integer.parseInt((int) this.value + StringPool.strings[29]), true);
                        break;
                    }
                    case 2: {
                        this.parent.setValue(this.value, true);
                        break;
                    }
                    case 3: {
                        this.parent.setValue(Double.parseDouble(this.value + StringPool.strings[29]), true);
                        break;
                    }
                }
            }
            // Step size is range/20 plus eight times the gap to the target, divided by
            // instanceCount+1. With range 10, gap 1 and instanceCount 0, the step is 8.5, so the
            // Math.min and Math.max calls below land it exactly on the target.
            float pow = (float)((maximum - minimum) / 20.0f + ((Float.parseFloat(this.parent.content + StringPool.strings[29]) < this.animatedValue) ? (this.animatedValue - Float.parseFloat(this.parent.content + StringPool.strings[29])) : (Float.parseFloat(this.parent.content + StringPool.strings[29]) - this.animatedValue)) * 8.0f) / (GameClient.instanceCount + 1);
            if (pow < 1.0E-4) {
                pow = 1.0E-4f;
            }
            if (this.animatedValue < Float.parseFloat(this.parent.content + StringPool.strings[29])) {
                this.animatedValue = Math.min(this.animatedValue + pow, Float.parseFloat(this.parent.content + StringPool.strings[29]));
            }
            else if (this.animatedValue > Float.parseFloat(this.parent.content + StringPool.strings[29])) {
                this.animatedValue = Math.max(this.animatedValue - pow, Float.parseFloat(this.parent.content + StringPool.strings[29]));
            }
            // Position as a percentage of the range. A value of 5 in 0..10 gives 50, so the fill
            // ends at x+180+50*130/100 = x+245.
            final double offsetX = 100.0f * ((this.animatedValue - minimum) / (maximum - minimum));
            Draw.drawRect(this.x + 174, this.y + hPoints, this.x + 180.0 + offsetX * 130.0 / 100.0, this.y + hPoints + 2.0f, 4.0, -12418828);
            GL11.glColor4f(0.25f, 0.45f, 1.0f, 1.0f);
            Draw.drawDot((float) this.x + 181.25 + offsetX * 130.0 / 100.0, this.y + vPoints, 4.5);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            Draw.drawDot((float) this.x + 181.25 + offsetX * 130.0 / 100.0, this.y + vPoints, 2.7);
        }
    }

    // One decimal place fewer for each power of ten in the range
    private void shiftDecimals(double diff) {
        // A range of 5 leaves 1 place, 50 gives 0 and 500 gives -1.
        while (diff >= 10.0) {
            diff /= 10.0;
            --this.decimalPlaces;
        }
    }

    public SliderElement(final StyleNode node, final float scale) {
        super(scale);
        this.nameDrawn = false;
        this.valueLabelDrawn = false;
        this.dragging = false;
        this.decimalPlaces = 1;
        this.parent = node;
        this.height = 22;
        // Starting at the current content keeps the knob from sliding in from zero on the first
        // frame.
        this.animatedValue = Float.parseFloat(StringPool.strings[29] + node.content);
        this.maxValue = new ResourceLocation(StringPool.strings[334] + parent.label + StringPool.strings[333]);
        this.minValue = new ResourceLocation(StringPool.strings[334] + parent.name + StringPool.strings[333]);
        // As in render, a node without bounds has no bar to round to.
        if (parent.key != null && parent.value != null)
            this.shiftDecimals(Double.parseDouble(parent.value + StringPool.strings[29]) - Double.parseDouble(parent.key + StringPool.strings[29]));
    }
}
