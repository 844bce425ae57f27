package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The button of a profile option that is shown as a slider (GlStateHelper.isSlider): dragging
 * picks one of the option's values by position, and the label follows the value.
 */
public final class SliderEntry extends LabeledEntry2 {
	private boolean dragging = false;
	private float sliderValue;

	public SliderEntry(int id, int x, int y, int width, int height, OptionBase callback, String text) {
		super(id, x, y, width, height, callback, text);
		this.sliderValue = callback.getProgress();
	}

	// The slider's background row, not the hovered or plain button row.
	@Override
	public final int getHoverState(boolean mouseOver) {
		return 0;
	}

	private void setFromMouse(int mouseX) {
		this.sliderValue = (float) (mouseX - (this.xPosition + 4)) / (float) (this.width - 8);
		if (this.sliderValue < 0.0F) {
			this.sliderValue = 0.0F;
		}
		if (this.sliderValue > 1.0F) {
			this.sliderValue = 1.0F;
		}
		this.callback.setProgress(this.sliderValue);
		// The knob snaps to the value picked.
		this.sliderValue = this.callback.getProgress();
		this.displayString = ProfileListWidget.getButtonText(this.callback, this.width);
	}

	@Override
	public final void mouseDragged(GameClient client, int mouseX, int mouseY) {
		if (this.visible) {
			if (this.dragging) {
				this.setFromMouse(mouseX);
			}
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			this.drawTexturedModalRect(this.xPosition + (int) (this.sliderValue * (float) (this.width - 8)), this.yPosition, 0.0F, 66.0F, 4, 20);
			this.drawTexturedModalRect(this.xPosition + (int) (this.sliderValue * (float) (this.width - 8)) + 4, this.yPosition, 196.0F, 66.0F, 4, 20);
		}
	}

	@Override
	public final boolean isMouseOver(GameClient client, int mouseX, int mouseY) {
		if (super.isMouseOver(client, mouseX, mouseY)) {
			this.setFromMouse(mouseX);
			this.dragging = true;
			return true;
		}
		return false;
	}

	@Override
	public final void mouseReleased(int mouseX, int mouseY) {
		this.dragging = false;
	}

	@Override
	public final void refresh() {
		this.sliderValue = this.callback.getProgress();
	}
}
