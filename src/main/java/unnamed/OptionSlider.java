/*
 * A horizontal slider button that turns the mouse's x position into a value from 0 to 1, stores it
 * in the settings object for its option, and takes its label back from those settings. A press
 * inside the button starts a drag. Each mouseDragged call while visible follows the mouse during a
 * drag and draws the knob. mouseReleased ends the drag.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class OptionSlider extends MenuButton {
	private GameOptions sliderSetting;
	private OptionType sliderOption;
	private float sliderValue;
	private boolean dragging;

	@Override
	public final boolean isMouseOver(GameClient client, int mouseX, int mouseY) {
		if (super.isMouseOver(client, mouseX, mouseY)) {
			// The track runs from xPosition+4 to xPosition+width-4. With width 150 and mouseX at
			// xPosition+75, the value is 71/142 = 0.5, and it is then clamped to 0..1.
			sliderValue = (float) (mouseX - (xPosition + 4))
					/ (float) (width - 8);
			if (sliderValue < 0f) {
				sliderValue = 0f;
			}

			if (sliderValue > 1f) {
				sliderValue = 1f;
			}

			sliderSetting.setFloatValue(sliderOption, sliderValue);
			displayString = sliderSetting.getDisplayString(sliderOption);
			dragging = true;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void mouseDragged(GameClient client, int mouseX, int mouseY) {
		if (visible) {
			if (dragging) {
				sliderValue = (float) (mouseX - (xPosition + 4))
						/ (float) (width - 8);
				if (sliderValue < 0f) {
					sliderValue = 0f;
				}

				if (sliderValue > 1f) {
					sliderValue = 1f;
				}

				sliderSetting.setFloatValue(sliderOption, sliderValue);
				displayString = sliderSetting.getDisplayString(sliderOption);
			}

			GL11.glColor4f(1f, 1f, 1f, 1f);
			// The knob is drawn as two 4-pixel halves taken from texture x 0 and x 196. Both are
			// shifted by value*(width-8), so at 1.0 the knob ends flush with the right edge.
			drawTexturedRect(
					(xPosition + (int) (sliderValue * (float) (width - 8))),
					yPosition, 0f, 66f, 4, 20);
			drawTexturedRect(
					(xPosition + (int) (sliderValue * (float) (width - 8)) + 4),
					yPosition, 196f, 66f, 4, 20);
		}
	}

	@Override
	public final void mouseReleased(int mouseX, int mouseY) {
		dragging = false;
	}

	public OptionSlider(int id, int x, int y, OptionType option,
			float value, GameOptions settings) {
		super(id, x, y, 150, 20, StringTable2.strings[29]);
		sliderValue = 1f;
		dragging = false;
		sliderOption = null;
		sliderSetting = settings;
		sliderOption = option;
		sliderValue = value;
		displayString = sliderSetting.getDisplayString(option);
	}

	@Override
	public final int getHoverState(boolean mouseOver) {
		// Always 0, whatever the hover state.
		return 0;
	}
}
