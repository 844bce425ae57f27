/*
 * Horizontal slider widget that maps a knob position from 0 to 1 onto a float range from minValue
 * to maxValue. A press (setRotationPoint) sets the position from the mouse and starts dragging.
 * While dragging, each setVisible pass moves the knob to follow the mouse, then draws it in two
 * 4-pixel halves. onRelease ends the drag. The position is clamped to 0–1, and the label is reset
 * to the same string table entry on every change.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class SliderButton3 extends ModelPart {
	public SliderButton3(int id, int x, int y, int width, int maxValue, int optionId) {
		// Short form with a starting value of 0 and a minimum of 0, so the knob starts at the left
		// end; maxValue and optionId swap places in the delegated call.
		this(id, x, y, width, optionId, 0, 0, maxValue);
	}

	public SliderButton3(int id, int x, int y, int width, int optionId, int value, float minValue, float maxValue) {
		super(id, x, y, width, 20, LocalizedStrings.literals[29]);
		this.minValue = minValue;
		this.maxValue = maxValue;
		// The starting value becomes a knob position, so with min 0, max 10 and value 5 the knob
		// sits at 0.5.
		this.sliderValue = this.sliderFromValue((float) value);
		((SliderButton3) this).cubeList.displayString = LocalizedStrings.literals[29];
	}

	@Override
	public final int getChildCount(final boolean mouseOver) {
		return 0;
	}

	private float clampValue(final float value) {
		return MathHelper.clampFloat(value, this.minValue, this.maxValue);
	}

	private float valueFromSlider(final float slider) {
		// Linear map from knob position to value: with min 2, max 10 and slider 0.25 this gives 2
		// + 8 * 0.25 = 4.
		return this.clampValue(this.minValue + (this.maxValue - this.minValue) * MathHelper.clampFloat(slider, 0, 1));
	}

	private float sliderFromValue(final float value) {
		return MathHelper.clampFloat((this.clampValue(value) - this.minValue) / (this.maxValue - this.minValue), 0,
				1);
	}

	@Override
	public final void onRelease() {
		this.dragging = false;
	}

	@Override
	public final void setVisible(int mouseX) {
		// Nothing is updated or drawn unless cubeList.visible is true.
		if (((SliderButton3) this).cubeList.visible) {
			if (this.dragging) {
				// The track is width minus 8 pixels, starting 4 pixels in, so the 8-pixel knob
				// stays inside. With width 150 and mouseX = xPosition + 75, this gives 71 / 142 = 0.5.
				this.sliderValue = (mouseX - (((SliderButton3) this).cubeList.xPosition + 4))
						/ (float) (((SliderButton3) this).cubeList.getWidth() - 8);
				if (this.sliderValue < 0) {
					this.sliderValue = 0;
				}

				if (this.sliderValue > 1) {
					this.sliderValue = 1;
				}

				this.sliderValue = this.sliderFromValue(this.valueFromSlider(this.sliderValue));
				((SliderButton3) this).cubeList.displayString = LocalizedStrings.literals[29];
			}

			GL11.glColor4f(1, 1, 1, 1);
			// Left half of the knob, 4 pixels wide, taken from texture u 0, v 66 and placed at the
			// position scaled over width minus 8.
			this.drawPart(((SliderButton3) this).cubeList.xPosition
					+ (int) (this.sliderValue * (((SliderButton3) this).cubeList.getWidth() - 8)),
					((SliderButton3) this).cubeList.yPosition, 0, 66, 4, 20);
			// Right half, taken from texture u 196 and drawn 4 pixels further right, so the two
			// halves form one 8-pixel knob.
			this.drawPart(
					((SliderButton3) this).cubeList.xPosition
							+ (int) (this.sliderValue * (((SliderButton3) this).cubeList.getWidth() - 8)) + 4,
					((SliderButton3) this).cubeList.yPosition, 196, 66, 4, 20);
		}
	}

	@Override
	public final void setRotationPoint(final int mouseX) {
		this.sliderValue = (mouseX - (((SliderButton3) this).cubeList.xPosition + 4))
				/ (float) (((SliderButton3) this).cubeList.getWidth() - 8);
		if (this.sliderValue < 0) {
			this.sliderValue = 0;
		}

		if (this.sliderValue > 1) {
			this.sliderValue = 1;
		}

		this.valueFromSlider(this.sliderValue);
		((SliderButton3) this).cubeList.displayString = LocalizedStrings.literals[29];
		// Marks the drag as active, so later setVisible calls follow the mouse until onRelease.
		this.dragging = true;
	}

	/**
	 * Knob position from 0 to 1; the constructor overwrites this default.
	 */
	private float sliderValue = 1.0F;

	private float minValue;

	private float maxValue;

	private boolean dragging;

	private PackedStringList screen;

	private ScoredWidget settings;

	private ItemStackTracker option;

	private int index;
}
