/*
 * A scaled button whose click handler reacts only to a left-button press inside a fixed strip to
 * the right of its position, shifted down by offsetX.
 */
package unnamed;

public final class SlotClickHandler extends ButtonBase {
	private ViewState viewState;

	private ToolItem damageModifier;
	
	private float progress;

	private PagedMenuScreen pagedMenu;

	private float offset;
	private StyleNode styleNode;

	private ResourceLocation resource;
	private boolean active;
	private ResourceLocation fallback;

	public SlotClickHandler(float scale) {
		super(scale);
	}

	@Override
	public final void render(int mouseX, int mouseY, float partialTicks) {
		FontRenderer4 fontRenderer = Launcher.getInstance().fontRenderer;
		throw null;
	}

	@Override
	public final void mouseClicked(int mouseX, int mouseY, int button) {
		// hit test against the scaled button area
		boolean hovered = mouseX > (this.x + 170) * this.scale
				&& mouseX < (this.x + 170 + 168 + 2) * this.scale
				&& mouseY > (this.y + 4 + this.offsetX) * this.scale
				&& mouseY < (this.y + 20 + this.offsetX) * this.scale;
		// Button 0 is the primary button. With x = 0, y = 0, offsetX = 0 and scale 1, only clicks
		// with 170 < mouseX < 340 and 4 < mouseY < 20 pass, since the bounds are exclusive.
		if (button != 0 || !hovered) {
			return;
		}
		throw null;
	}

}
