/*
 * Renders a scrollable list of the screen's spec parser entries, newest first, each row showing a
 * slot frame, the item icon, its name on the left and a count label on the right. The row count
 * and each row's entry are read from the parser on every call. A click only records the row index
 * and asks the screen to redraw.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

//slot list subwidget
public final class ItemSlotWidget2 extends ScrollableList3 {
	private SaveListScreen screen;
	public int selectedIndex = -1;
	private StateHolder slotLeft;
	private SpreadingMobAction tooltipFont;

	@Override
	public final int getScrollBarX() {
		// The scroll bar sits 70 pixels in from the widget's right edge.
		return width - 70;
	}
	@Override
	public final boolean isSelected(int k) {
		if (k == selectedIndex) {
			return true;
		}
		return false;
	}
	@Override
	public final int getSlotCount() {
		// Rows map one to one onto parser entries, but drawSlot reads them back to front, so with
		// 5 entries row 0 shows entry 4 and row 4 shows entry 0.
		SpecParser parser = SaveListScreen.getSpecParser(screen);
		return parser.entries.size();
	}
	@Override
	public final void drawSlot(int index, int x, int y, int someRowSlotWithHeight, Tessellator tessellator, int mouseX, int mouseY) {
		//Fetch current slot info, newest entry first
		SpecEntry entry = (SpecEntry)SaveListScreen.getSpecParser(screen).entries.get(SaveListScreen.getSpecParser(screen).entries.size() - index - 1);

		SpecEntry current = entry;
		Actor item = (Actor.wrap(entry.item));
		ItemStack2 stack;
		// Air has no item to render, so the stack stays null, the name falls back to a fixed
		// string and the icon step is skipped.
		if (current.item == Blocks.air) {
			stack = null;
		} else {
			stack = new ItemStack2(item, 1, entry.meta);
		}
		String text = stack != null && item != null ? (item.getDisplayName((stack))) : (AttributeStrings.strings[761]);
		int left = (x + 1);
		int top = (y + 1);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		screen.game.handler.bindTexture(Gui.slotTexture);
		// Mode 7 draws quads; the four vertices form an 18 by 18 square one pixel inside the row,
		// sampling the top-left 0.140625 share of the slot texture on each axis.
		Tessellator.instance.startDrawing(7);
		//Drawing
		Tessellator.instance.addVertexWithUV(left, (top + 18), Gui.zLevel, 0.0D, 0.140625D);
		Tessellator.instance.addVertexWithUV((left + 18), (top + 18), Gui.zLevel, 0.140625D, 0.140625D);
		Tessellator.instance.addVertexWithUV((left + 18), top, Gui.zLevel, 0.140625D, 0.0);
		Tessellator.instance.addVertexWithUV(left, top, Gui.zLevel, 0.0, 0.0);
		Tessellator.instance.draw();
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		if (stack != null) {
			LightingSetup.applyLightingPush();
			SaveListScreen.getSharedHolder().renderItem(screen.game.handler, (stack), (x + 2), (y + 2));
			LightingSetup.disableLighting();
		}
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		int textX = (x + 18 + 5);
		int textY = (y + 3);
		screen.fontRenderer.drawString(text, textX, textY, 16777215);
		//first
		if (index == 0) {
			text = (UpdateInfo.translate( AttributeStrings.strings[762], entry.count));
		//last
		} else if (index == SaveListScreen.getSpecParser(screen).entries.size() - 1) {
			text = (UpdateInfo.translate( AttributeStrings.strings[763], entry.count));
		}
		else {
			text = (UpdateInfo.translate( AttributeStrings.strings[764], entry.count));
		}
		// Right-aligns the label so it ends at x + 215; a label 40 pixels wide starts at x + 175.
		textX = ((x + 2) + 213 - screen.fontRenderer.getStringWidth(text));
		screen.fontRenderer.drawString(text, textX, textY, 16777215);
	}
	@Override
	public final void postRender() {
	}
	@Override
	public final void slotClicked(int index, boolean clicked, int mouseX, int mouseY) {
		selectedIndex = index;
		screen.redrawScreen();
	}
	public ItemSlotWidget2(SaveListScreen listScreen) {
		//superclass constructor
		super((listScreen.game), (listScreen.width), (listScreen.height), (0 + 43), listScreen.height - 60, 24);
		screen = listScreen;
	}
}
