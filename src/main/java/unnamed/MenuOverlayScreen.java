package unnamed;

/**
 * The beacon screen, as its buttons use it: the texture their art is cut from, and the hover text
 * they draw through the screen.
 */
public class MenuOverlayScreen extends GuiScreenHandler {
	private static final ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation(ConstantStrings.strings[867]);

	public static ResourceLocation getBackgroundTexture() {
		return BACKGROUND_TEXTURE;
	}

	/** Draws a button's hover text at the pointer. */
	public static void drawText(MenuOverlayScreen screen, String text, int mouseX, int mouseY) {
		screen.drawTooltipText(text, mouseX, mouseY);
	}

	/** Draws an effect button's name at the pointer. */
	public static void drawSlotText(MenuOverlayScreen screen, String text, int mouseX, int mouseY) {
		screen.drawTooltipText(text, mouseX, mouseY);
	}
}
