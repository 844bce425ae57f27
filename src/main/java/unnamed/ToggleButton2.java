package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * A square button of the beacon screen: the plain 22-pixel button with an 18-pixel icon cut from a
 * texture on top. While the pointer is over it, it draws its hover text through the subclass's
 * hook (drawTitle, drawStackLabel or onClick, whichever the subclass fills in).
 */
public abstract class ToggleButton2 extends MenuButton {
	private final ResourceLocation texture;
	private final int iconU;
	private final int iconV;

	protected ToggleButton2(int id, int x, int y, ResourceLocation texture, int iconU, int iconV) {
		super(id, x, y, 22, 22, StringTable2.stringTable[29]);
		this.texture = texture;
		this.iconU = iconU;
		this.iconV = iconV;
	}

	@Override
	public void drawButton(GameClient minecraft, int mouseX, int mouseY) {
		if (!this.visible) {
			return;
		}

		super.drawButton(minecraft, mouseX, mouseY);
		minecraft.handler.bindTexture(this.texture);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		drawTexturedModalRect(this.xPosition + 2, this.yPosition + 2, this.iconU, this.iconV, 18, 18);

		if (this.hovered) {
			this.drawTitle(mouseX, mouseY);
		}
	}

	/** Draws the hover text at the pointer; by default it hands on to drawStackLabel. */
	public void drawTitle(int mouseX, int mouseY) {
		this.drawStackLabel(mouseX, mouseY);
	}

	/** The same hook under the name the effect buttons use; by default it hands on to onClick. */
	public void drawStackLabel(int mouseX, int mouseY) {
		this.onClick(mouseX, mouseY);
	}

	/** The same hook under the name the confirm button uses; draws nothing by default. */
	public void onClick(int mouseX, int mouseY) {
	}
}
