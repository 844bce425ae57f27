/*
 * A clickable text button drawn from a shared texture. drawButton recomputes hover from the mouse
 * position each frame and picks a texture row and text colour from the enabled and hover state.
 * isMouseOver hit-tests the same rectangle. mouseDragged, mouseReleased and setPosition are empty
 * here, and drawButton calls mouseDragged after the background and before the text.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class MenuButton extends Gui {

	public int yPosition;

	public boolean enabled;

	private Tooltip tooltip;

	private ModDescriptor descriptor;

	public int width = 200;

	private ReaderThread readerThread;

	public static ResourceLocation BUTTON_TEXTURE = new ResourceLocation(StringPool.stringTable[225]);
	public int buttonId;
	public int height = 20;
	public String displayString;
	public boolean visible;
	public int xPosition;

	private ButtonCallback callback;

	public boolean hovered;

	public MenuButton(int id, int x, int y, String text) {
		// The size defaults to 200 by 20.
		this(id, x, y, 200, 20, text);
	}

	public void mouseReleased(int i, int j) {
	}

	public MenuButton(int id, int x, int y, int w, int h, String text) {
		enabled = true;
		visible = true;
		buttonId = id;
		xPosition = x;
		yPosition = y;
		width = w;
		height = h;
		displayString = text;
	}

	public void mouseDragged(GameClient minecraft, int i, int j) {
	}

	// The key list's names for the release and the draw.
	public final void onBlockChanged(int i, int j) {
		this.mouseReleased(i, j);
	}

	public final void updateHover(GameClient minecraft, int i, int j) {
		this.drawButton(minecraft, i, j);
	}

	public void drawButton(GameClient minecraft, int i, int j) {
		if (visible) {
			FontRenderer fontrenderer = minecraft.fontRenderer;
			minecraft.handler.bindTexture(BUTTON_TEXTURE);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			hovered = i >= xPosition && j >= yPosition && i < xPosition + width && j < yPosition + height;
			int k = getHoverState(hovered);
			GL11.glEnable(3042);
			GlStateManager.blendFuncSeparate(770, 771, 1, 0);
			GL11.glBlendFunc(770, 771);
			// left and right halves of the button texture
			drawTexturedModalRect(xPosition, yPosition, 0.0f, 46 + k * 20, width / 2, height);
			// The right half comes from the end of the 200-wide texture, so a 150-wide button
			// draws u 0 to 75 and u 125 to 200, keeping both borders.
			drawTexturedModalRect(xPosition + width / 2, yPosition, 200 - width / 2, 46 + k * 20, width / 2, height);
			mouseDragged(minecraft, i, j);
			int l = 0xe0e0e0;
			if (!enabled) {
				l = 0xa0a0a0;
			} else if (hovered) {
				l = 0xffffa0;
			}
			// For height 20 the text sits 6 pixels down.
			drawCenteredString(fontrenderer, displayString, xPosition + width / 2, yPosition + (height - 8) / 2, l);
		}
	}

	public boolean isMouseOver(GameClient minecraft, int i, int j) {
		// Unlike the hover flag, a disabled or hidden button never reports a hit.
		if (!enabled || !visible) {
			return false;
		}
		return i >= xPosition && j >= yPosition && i < xPosition + width && j < yPosition + height;
	}

	public void playPressSound(SoundHandler soundhandler) {
		soundhandler.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.strings[440]), 1.0F));
	}

	public int getWidth() {
		return width;
	}

	// The option lists fit their labels to the button under this name.
	public int getButtonWidth() {
		return this.getWidth();
	}

	public int getHoverState(boolean flag) {
		int i = 1;
		if (!enabled) {
			i = 0;
		} else if (flag) {
			i = 2;
		}
		return i;
	}

	public void setPosition(int i, int j) {
	}
}
