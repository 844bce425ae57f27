/*
 * Horizontal slider bound to a StyleNode whose content holds the current number and whose key and
 * value hold the minimum and maximum. A click sets the node's value from the cursor position and
 * restarts a TimedProgress of 300. render then animates the fill from the value held before the
 * click toward the new one. currentValue is that animation's start point.
 */
package unnamed;

import org.lwjgl.input.Mouse;

public final class ValueSlider extends AbstractWidget {
    private TimedProgress sliderModel;
    private StyleNode setting;
    private Number currentValue;
    private MemoryUsageSection sliderTexture;
    private WorldProvider sliderHandle;

    public ValueSlider(StyleNode setting) {
        this.setting = setting;
        this.sliderModel = new TimedProgress(300L);
        this.currentValue = (Number) setting.content;
    }

    @Override
    public final void render(float x, float y, boolean hovered) {
        Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, -13158601);
        // Until a click starts the animation, the start point follows the node, so outside changes
        // show at once.
        if (!this.sliderModel.hasStarted()) {
            this.currentValue = (Number) this.setting.content;
        }

        float target = ((Number) this.setting.content).floatValue();
        float min = ((Number) this.setting.key).floatValue();
        float max = ((Number) this.setting.value).floatValue();
        float delta = target - this.currentValue.floatValue();
        // fill percentage of the bar, animated from the previous value towards the target
        float percent = 100.0F * ((this.currentValue.floatValue() + delta * this.sliderModel.getValue() - min) / (max - min));
        // Example: min 0, max 10, start 2, target 6 and progress 0.5 give 4, so percent is 40 and
        // the fill covers 40% of the width.
        Gui.drawRect(this.x, this.y, this.x + this.width / 100.0F * percent, this.y + this.height, -52429);
    }

    @Override
    public final boolean mouseClicked(float mouseX, float mouseY, int button, boolean focusedWidget) {
        if (!focusedWidget) {
            return false;
        } else {
            if (Mouse.isButtonDown(0) && this.isMouseOver(mouseX, mouseY)) {
                this.sliderModel.reset();
                this.currentValue = (Number) this.setting.content;
                float min = ((Number) this.setting.key).floatValue();
                float max = ((Number) this.setting.value).floatValue();
                // Clicks in the right half are shifted 2 px right. With x 0, width 100 and range 0
                // to 10, a click at 75 becomes 77 and yields 7.7.
                if (mouseX - this.x > this.width / 2.0F) {
                    mouseX += 2.0F;
                }

                float newValue = min + (mouseX - this.x) * ((max - min) / this.width);
                switch (this.setting.getValueType()) {
                case INTEGER:
                    // Integer settings keep only the whole part left by the int cast, so 7.7
                    // stores 7.
                    Integer iValue = Integer.parseInt((int) newValue + StringTable2.values[29]);
                    this.setting.setValue(iValue, true);
                    break;
                case FLOAT:
                    Float fValue = newValue;
                    this.setting.setValue(fValue, true);
                    break;
                case DOUBLE:
                    Double dValue = Double.parseDouble((double) newValue + StringTable2.values[29]);
                    this.setting.setValue(dValue, true);
                    break;
                default:
                    break;
                }
            }

            // The parent receives the shifted mouseX when the click was in the right half.
            return super.mouseClicked(mouseX, mouseY, button, focusedWidget);
        }
    }
}
