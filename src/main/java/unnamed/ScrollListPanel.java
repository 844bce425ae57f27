/*
 * A draggable panel that shows a title taken from the TimeLabel it is given, then a list of text
 * lines, with a scroll bar on its right edge and a close button in its top-right corner. The
 * constructor starts a FeedFetcher that is handed this panel. Until lines has entries, render
 * draws a sweeping loading bar driven by a 1500 ms timer. Clicking the button plays a sound and
 * removes the panel from the desktop screen. Other clicks inside the panel start a drag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ScrollListPanel extends AbstractDragHandler {
	private ScrollHandler scrollHandler;

	public List<String> lines = new ArrayList<>();

	private Timer3 timer;
	public TimeLabel parent;
	private SpecSection offset;

	private ScrollableWidget scrollBar = new ScrollableWidget(this);
	private AbstractPlayer input;
	private TextLabel button;

	public ScrollListPanel(TimeLabel hotbar) {
		this.parent = hotbar;
		button = new TextLabel(StringTable2.entries[439]);

		timer = new Timer3(1500L);
		timer.restart();
		timer.unlimited = true;

		new FeedFetcher(this).start();
	}

	@Override
	public final boolean mouseClicked(float x, float y, int button, boolean darkBG) {
		// Clicks where darkBG is false are ignored and not consumed.
		if (!darkBG) return false;

		scrollBar.mouseClicked(x, y, button, darkBG);
		this.button.mouseClicked(x, y, button, darkBG);

		if (this.button.isMouseOver(x, y)) {
			GameClient mc;
			(mc = GameClient.getInstance()).soundHandler.displayObject(Particle3.createScaled(new ResourceLocation(StringTable2.entries[440]), 1.0F));
			DesktopScreen.getInstance().removeWidgets(new AbstractWidget[]{this});

			return true;

		} else {
			if (isMouseOver(x, y)) {
				startDrag(x, y);
			}

			return false;
		}
	}

	@Override
	public final void render(float mouseX, float mouseY, boolean hovering) {
		updateDrag(mouseX, mouseY);
		scrollBar.beginScrollFrameInverted(mouseX, mouseY, hovering);

		Gui.drawBorderedRect(x, y, x + width, y + height, 0.5F, -16777216, -14869219);

		Launcher.getInstance().fontRenderer.drawString(parent.text, x + 4.0F, y + 4.0F, -1);
		Gui.drawRect(x + 3.0F, y + 15.0F, x + width - 3.0F, y + 15.5F, 805306367);
		if (lines.isEmpty()) {
			// loading indicator that sweeps back and forth until lines arrive
			Gui.drawRect(x + 4.0F, y + height - 9.0F, x + width - 4.0F, y + height - 5.0F, -13158601);
			float barX = x + width / 2.0F - 10.0F;
			float range = width - 28.0F;
			// Progress is mapped from 0..1 to -1..1 to slide the 20 px bar around the centre. With
			// width 100, range is 72 and the bar runs from x+4 to x+96 at the extremes, leaving 4
			// px margins.
			barX += range * (timer.getProgress() * 2.0F - 1.0F) / 2.0F;
			Gui.drawRect(barX, y + height - 9.0F, barX + 20.0F, y + height - 5.0F, -4180940);
		}

		int row = 0;

		for (String line : lines) {
			// Each line sits 10 px below the previous one, starting at 18 px, just under the
			// divider drawn at 15 px.
			Launcher.getInstance().fontRenderer.drawString(line, x + 4.0F, y + 18.0F + row++ * 10, -1);
		}

		scrollBar.render(mouseX, mouseY, hovering);
		button.render(mouseX, mouseY, hovering);
	}

	@Override
	public final void setBounds(float x, float y, float w, float h) {
		super.setBounds(x, y, w, h);
		// The scroll bar fills the rightmost 4 px, and its content height is set to the full panel
		// height.
		scrollBar.setBounds(x + w - 4.0F, y, 4.0F, h);
		scrollBar.contentHeight = h;
		button.setBounds(x + w - 12.0F, y + 2.0F, 10.0F, 10.0F);
	}
}
