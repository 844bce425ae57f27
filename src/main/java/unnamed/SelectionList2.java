/*
 * Scrolling list of shader pack names. It loads the names from ShaderSettings and draws each one
 * centred, with translated labels for the default and internal packs. On a click it applies the
 * chosen pack, uninitialises the shader settings and asks the owning screen to rebuild its
 * widgets. entries and selectedIndex2 are shared state that clampScrollPosition fills, so it must
 * run before any method reads entries; the constructor does this.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Scrollable list of selectable entries that highlights the current one
 */

public final class SelectionList2 extends ScrollableList3
{

	private ArrayList entries;

	/**
	 * Time of the last applied click in milliseconds, used in slotClicked to drop a repeat click
	 * on the same row.
	 */
	private long lastClickTime2 = 0L;

	/**
	 * The currently selected list index
	 */
    private int selectedIndex2;
	
	private HitType parentScreen;
    private BoundingBoxSet lineLayout;
    private Metadata headerStyle;
    private GuiScreenHandler owner;
	
	/**
	 * Reloads the entries and selects the one matching the current entry
	 */
	final public void clampScrollPosition()
	{
		this.entries = ShaderSettings.listPacks();
        // Stays 0 when the current pack name is not in the list.
        this.selectedIndex2 = 0;
		int count = this.entries.size();

		for (int i = 0; i < count; ++i)
		{
			if (((String)this.entries.get(i)).equals(ShaderSettings.currentPackName))
			{
                this.selectedIndex2 = i;
				break;
			}
		}
		
	}

	@Override
	final public int getContentHeight()
	{
		// Counts 18 pixels per entry, so 5 entries give 90.
		return this.entries.size() * 18;
	}

	@Override
	final public void updateEntries()
	{
	}

	@Override
	final public void slotClicked(int index, boolean doubleClick, int mouseX, int mouseY)
	{
		// Only a click on the already selected row within the same millisecond as the last applied
		// click is ignored; any other click applies the pack.
		if (index != this.selectedIndex2 || this.lastClickTime2 != System.currentTimeMillis())
		{
			this.selectedIndex2 = index;
            this.lastClickTime2 = System.currentTimeMillis();
            ShaderSettings.setShaderPack((String)this.entries.get(this.selectedIndex2));
			ShaderSettings.uninit();
            this.owner.initWidgets();
		}
	}

	@Override
	final public boolean isSelected(int index)
	{
		return index == this.selectedIndex2;
	}

	@Override
	final public int getSlotCount()
	{
		return this.entries.size();
	}

	@Override
	final public void drawSlot(int index, int x, int y, int slotHeight, Tessellator context, int mouseX, int mouseY)
	{
		String s = (String)this.entries.get(index);

		// A name equal to the default or internal pack name is replaced by a translated label
		// before drawing.
		if (s.equals(ShaderSettings.defaultPackName))
		{
			s = UpdateInfo.translate(ElementStrings.stringTable[507]);
		}
		else if (s.equals(ShaderSettings.internalPackName))
		{
			s = UpdateInfo.translate(ElementStrings.stringTable[508]);
		}
		

        GuiScreenHandler.drawCenteredString(this.owner.fontRenderer, s, width / 2, y + 1, 14737632);
	}

	@Override
	final public int getSlotWidth()
	{
		return this.width - 20;
	}

    @Override
	final public int getScrollBarX()
	{
		return this.width - 6;
	}

	public SelectionList2 (GuiScreenHandler parent, int left, int top, int width, int height, int entryHeight)
	{
        super(parent.game, left, top, 30, height, 16);

        this.owner = parent;
        this.clampScrollPosition();
        // Shifting by 4 multiplies by 16. For example, index 10 gives 160; with height 130 the
        // offset is 50, so the list scrolls by 110.
        int selectedOffset = this.selectedIndex2 << 4;
        int offset = (height - 30) / 2;
		
        // Scrolls only when the selected row lies below the middle of the view.
        if (selectedOffset > offset)
        {
            this.scrollBy(selectedOffset - offset);
		}
	}
	
}
