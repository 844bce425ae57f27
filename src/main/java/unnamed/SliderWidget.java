/*
 * Slider button bound to an option model: a click on it or a drag maps mouse x onto a value from 0
 * to 1, stores it in the model and refreshes the label; mouseDragged also draws the knob, and
 * mouseReleased ends the drag.
 */
package unnamed;

public final class SliderWidget extends MenuButton {
	private float value;
	private boolean dragging;
	private ServiceRegistry2 sliderTexture;
	private MenuButton sliderBounds;
	private OptionType model;

	@Override
	public final boolean isMouseOver(GameClient par1Minecraft, int par2, int par3) {
		if (super.isMouseOver(par1Minecraft, par2, par3)) {
			// The track is the width minus 4 pixels at each end; e.g. xPosition 10, width 108 and
			// mouse x 64 give (64 - 14) / 100 = 0.5.
			this.value = (float) (par2 - (this.xPosition + 4)) / (float) (this.width - 8);
			this.value = MathHelper.clampFloat(this.value, 0.0F, 1.0F);
			this.model.setValue(this.value);
			this.displayString = ClientSettings.formatValue(this.model, this.width);
			// Keeps mouseDragged following the mouse until mouseReleased clears this.
			this.dragging = true;
			return true;
		} else
			return false;
	}

	@Override
	public final int getHoverState(boolean par1) {
		return 0;
	}

	public SliderWidget(int par1, int par2, int par3, int par4, int par5, OptionType par6EnumOptions, String par7Str) {
		super(par1, par2, par3, par4, 20, par7Str);
		this.value = 1.0F;
		this.model = null;
		this.model = par6EnumOptions;
		this.value = par6EnumOptions.getValue();
		this.displayString = ClientSettings.formatValue(par6EnumOptions, this.width);
	}

	public final void initialize() {
		this.value = this.model.getValue();
	}

	@Override
	public final void mouseReleased(int par1, int par2) {
		this.dragging = false;
	}

	@Override
	public final void mouseDragged(GameClient par1Minecraft, int par2, int par3) {
		{
			if (this.dragging) {
				this.value = (float) (par2 - (this.xPosition + 4)) / (float) (this.width - 8);
				this.value = MathHelper.clampFloat(this.value, 0.0F, 1.0F);
				this.model.setValue(this.value);
				// Reads the value back from the model, so the knob sits where the model's stored
				// value puts it.
				this.value = this.model.getValue();
				this.displayString = ClientSettings.formatValue(this.model, this.width);
			}

			GameClient mc1 = par1Minecraft;
			par1Minecraft.textureManager.bindTexture(BUTTON_TEXTURE);
			GlStateHelper.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			// Draws the knob as two 4-by-20 pieces, taken from u 0 and u 196, side by side at the
			// value's track position.
			this.drawTexturedRect(this.xPosition + (int) (this.value * (float) (this.width - 8)), this.yPosition,
					0.0F, 66.0F, 4, 20);
			this.drawTexturedRect(this.xPosition + (int) (this.value * (float) (this.width - 8)) + 4,
					this.yPosition, 196.0F, 66.0F, 4, 20);
		}
	}
}
