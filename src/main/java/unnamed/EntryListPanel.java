/*
 * Shows a centered, scrollable panel of label rows built from the static JSON object, using the
 * section picked by the launcher's platform. The constructor loads the rows, initWidgets lays them
 * out and sizes the scroll content, and drawScreenOverlay clips them to the list area and shifts
 * the mouse by the scroll offset. Clicks go to the button first, then to the scroll bar, and
 * otherwise to rows inside the list area. The button plays a sound and opens MainMenuScreen3.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lwjgl.opengl.GL11;

public final class EntryListPanel extends ScaledWidgetContainer {
	/**
	 * Read only when a panel is constructed, so it must be set before that; while it is null the
	 * list stays empty.
	 */
	public static JsonObject aggressive;
	private FooterRenderer footerRenderer;
	private HeaderRenderer headerRenderer;
	/**
	 * Filled once by loadEntries; its order sets the row order on screen.
	 */
	private List<LabelWidget> entries3;
	private ScrollableWidget scrollBar;
	private Button2 finalizeButton;
	@Override
	public final void drawScreenOverlay(float mouseX, float mouseY) {
		super.drawScreenOverlay(mouseX, mouseY);
		// Panel is at most 240 wide and keeps a 5 px margin per side on narrow screens, e.g.
		// scaledWidth 200 gives width 190, left 5, right 195.
		float panelWidth = Math.min(240.0F, (float)this.scaledWidth - 10.0F);
		float left = (float)this.scaledWidth / 2.0F - panelWidth / 2.0F;
		float right = (float)this.scaledWidth / 2.0F + panelWidth / 2.0F;
		float bottom = this.scaledHeight - 40.0F;
		Gui.drawRect(left, 40.0F, right, bottom, 788529152);
		Gui.drawRect(left + 8.0F, 56.0F, right - 8.0F, 56.5F, 452984831);
		Launcher.getInstance().fontRenderer.drawString(FallbackStrings.stringTable[721], left + 8.0F, 45.0F, -1);
		// An empty list shows a centered message instead of rows.
		if(this.entries3.size() <= 0) {
			Launcher.getInstance().fontRenderer.drawCenteredString(StringTable3.strings[342], (float)this.scaledWidth / 2.0F, (float)this.scaledHeight / 2.0F + 4.0F, -6381922);
		}

		// The button is repositioned every frame, 60 wide and centered, 35 above the bottom edge.
		this.finalizeButton.setBounds((float)this.scaledWidth / 2.0F - 30.0F, this.scaledHeight - 35.0F, 60.0F, 12.0F);
		this.finalizeButton.render(mouseX, mouseY, true);
		this.scrollBar.beginScrollFrameInverted(mouseX, mouseY, true);
		GL11.glPushMatrix();
		GL11.glEnable(3089);
		// The zoom level times the scale factor is truncated to an int before use as the scissor
		// scale.
		float scissorScale = (int)((float)this.scaleHolder.zoomLevel * this.getScaleFactor());
		// Clipping spans the list area from y 58 to 8 above the panel bottom, matching the click
		// bounds in mouseClicked.
		Draw.setScissor((int)left, 58, (int)right, (int)bottom - 8, scissorScale, (int)this.scaledHeight);
		Iterator iterator = this.entries3.iterator();

		while(iterator.hasNext()) {
			LabelWidget entry = (LabelWidget)iterator.next();
			// Rows keep their laid-out bounds while the mouse y is shifted by the scroll offset;
			// the last argument is false while the scroll bar is being dragged.
			entry.render(mouseX, mouseY - this.scrollBar.scrollOffset, !this.scrollBar.dragging);
		}

		// The scroll bar is drawn after clipping is turned off, so it is never cut by the list
		// scissor.
		GL11.glDisable(3089);
		GL11.glPopMatrix();
		this.scrollBar.render(mouseX, mouseY, true);
	}

	@Override
	public final void initWidgets() {
		super.initWidgets();
		float panelWidth = Math.min(240.0F, (float)this.scaledWidth - 10.0F);
		float left = (float)this.scaledWidth / 2.0F - panelWidth / 2.0F;
		float right = (float)this.scaledWidth / 2.0F + panelWidth / 2.0F;
		float bottom = this.scaledHeight - 40.0F;
		// The bar is 4 wide, 8 inside the right edge; with scaledHeight 300, bottom is 260 and the
		// bar spans y 58 to 250.
		this.scrollBar.setBounds(right - 8.0F, 58.0F, 4.0F, bottom - 40.0F - 28.0F);
		int index = 0;
		Iterator iterator = this.entries3.iterator();

		while(iterator.hasNext()) {
			LabelWidget entry = (LabelWidget)iterator.next();
			// Each row is 22 tall at a 23 pitch, leaving a 1 px gap; index 2 sits at y 106.
			entry.setBounds(left + 8.0F, 60.0F + (float)index * 23.0F, panelWidth - 16.0F, 22.0F);
			++index;
		}

		// Five rows give 5 * 23 + 2 = 117.
		this.scrollBar.contentHeight = (float)this.entries3.size() * 23.0F + 2.0F;
	}

	@Override
	public final void mouseClicked(float mouseX, float mouseY, int button) {
		super.mouseClicked(mouseX, mouseY, button);
		// Returning here keeps a button click from also reaching the scroll bar or the rows.
		if(this.finalizeButton.isMouseOver(mouseX, mouseY)) {
			GameClient.getInstance().blockPos.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.stringTable[440]), 1.0F));
			this.game.setActiveScreen(new MainMenuScreen3());
			return;
		}

		if(this.scrollBar.isMouseOver(mouseX, mouseY)) {
			this.scrollBar.mouseClicked(mouseX, mouseY, button, true);
			return;
		}

		float panelWidth = Math.min(240.0F, (float)this.scaledWidth - 10.0F);
		float left = (float)this.scaledWidth / 2.0F - panelWidth / 2.0F;
		float right = (float)this.scaledWidth / 2.0F + panelWidth / 2.0F;
		float bottom = this.scaledHeight - 40.0F;
		// Rows get clicks only inside the clipped list area of the panel. A row counts as hit only
		// when the shifted point is on it and no drag is in progress.
		if(mouseX > left && mouseX < right && mouseY > 58.0F && mouseY < bottom - 8.0F) {
			Iterator iterator = this.entries3.iterator();

			while(iterator.hasNext()) {
				LabelWidget entry = (LabelWidget)iterator.next();
				entry.mouseClicked(mouseX, mouseY - this.scrollBar.scrollOffset, button, entry.isMouseOver(mouseX, mouseY - this.scrollBar.scrollOffset) && !this.scrollBar.dragging);
			}
		}

	}

	@Override
	public final void handleMouseInput() {
		super.handleMouseInput();
		this.scrollBar.update();
	}

	/**
	 * The list exists before loadEntries runs, since loading adds to it directly.
	 */
	public EntryListPanel() {
		this.entries3 = new ArrayList();
		this.finalizeButton = new Button2(CommonStrings.literals[1017]);
		this.scrollBar = new ScrollableWidget(null);
		this.loadEntries();
	}

	// Fills the list from the JSON section that belongs to the launcher's platform
	private void loadEntries() {
		String platform = Launcher.getInstance().platform;
		// A platform match on the two table strings swaps the section key to a fixed literal;
		// otherwise the JSON text must contain the platform wrapped in literal 537 on both sides,
		// or loading stops with no rows.
		if(aggressive != null && aggressive.toString().contains(StringTable3.strings[343]) && Launcher.getInstance().platform.equalsIgnoreCase(StringTable3.strings[344])) {
			platform = CommonStrings.literals[822];
		} else if(aggressive == null || !aggressive.toString().contains(CommonStrings.literals[537] + Launcher.getInstance().platform + CommonStrings.literals[537])) {
			return;
		}

		Set entrySet = aggressive.getAsJsonObject(platform).entrySet();
		Iterator iterator = entrySet.iterator();

		while(iterator.hasNext()) {
			Map.Entry entry = (Map.Entry)iterator.next();
			// Each member of the section must be an object; its key becomes the row's first
			// argument.
			JsonObject entryObject = ((JsonElement)entry.getValue()).getAsJsonObject();
			String key = (String)entry.getKey();
			// Gson returns null for a missing member, so an entry lacking either field makes
			// getAsString throw.
			String firstValue = entryObject.get(ApiStrings.strings[815]).getAsString();
			String secondValue = entryObject.get(LocalizedStrings.stringTable[622]).getAsString();
			this.entries3.add(new LabelWidget(key, firstValue, secondValue));
		}

	}
}
