/*
 * Draws a button with a thin bottom line, a fill that rises from the bottom as the pointer hovers,
 * a faded icon and an uppercase label. Hover progress is kept between renders, moving from 0 to 75
 * by a frame delta, and clicks do nothing.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class CooldownBar extends ButtonBase {

	private ResourceLocation location = new ResourceLocation(LiteralStrings.literals[996]);

	private int color;
	private int progress = 0;

	public CooldownBar(ScrollBarWidget scrollBar, int color, float scale) {
		super(scale);
		this.color = color;
	}

	@Override
	public void render(int mouseX, int mouseY, float particleTicks) {
		boolean hovered = this.contains(mouseX, mouseY);
		Gui.drawRect(this.x, this.y + this.height - 1, this.x + this.width, this.y + this.height, ClientSettings.interfaceCompact.isEnabled() ? Colors.valueU : Colors.valueF);

		float percent;
		float wFreq = EditorScreen.getDelta(790.0F);
		if (hovered) {
			// Progress grows only while hovered and is clamped at 75.
			if (progress < 75) {
				progress = (int) ((float) progress + wFreq);
				if (progress > 75) {
					progress = 75;
				}
			}
		} else if (progress > 0) {
			// Without hover, progress falls by the delta; anything below zero is floored to 0, and
			// casting to int drops the fraction.
			progress = (percent = (float) progress - wFreq) < 0.0f ? 0 : (int) percent;
		}

		if (progress > 0) {
			// Example: progress 30 gives 40 percent; with height 20 the fill's top is y + 12, so
			// the bottom 8 pixels are filled.
			percent = (float) progress / 75.0f * 100.0f;
			Gui.drawRect(this.x, (int) ((float) this.y + ((float) this.height - (float) this.height * percent / 100.0f)), this.x + this.width, this.y + this.height, this.color);
		}
		// Icon tint is white in compact mode and black otherwise, always at 0.35 alpha.
		float bright = ClientSettings.interfaceCompact.isEnabled() ? 1.0f : 0.0f;
		GL11.glColor4f(bright, bright, bright, 0.35f);
		Draw.drawTexture(this.location, 2.5f, this.x + 6, (float) this.y + 6.0f);

		Launcher.getInstance().fontRenderer.drawString(ErrorStrings.strings[697].toUpperCase(), (float) this.x + 14.0f, (float) this.y + 3.0f, ClientSettings.interfaceCompact.isEnabled() ? Colors.valueK : Colors.valueD);
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int sp) {
	}
}
