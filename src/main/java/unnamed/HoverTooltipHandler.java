/*
 * Supplies an always-active tooltip region near the screen's right side, showing lines for an
 * EnumButton's option key.
 */
package unnamed;

import java.awt.Rectangle;

public final class HoverTooltipHandler implements CaptureRegionProvider
{
    private Bootstrap3 source;
    
	@Override
	public final boolean isActive()
	{
		return true;
	}
	
	@Override
	public final Rectangle getBounds(final GuiScreenHandler gui, final int msx)
	{
		// Width 400 gives -50, clamped to 10. An msx of 129 or less moves it down to 135.
		int xLoc = gui.width - 450;
		int yLoc = 35;
		if (xLoc < 10)
		{
			xLoc = 10;
		}
		if (msx <= 129)
		{
			yLoc += 100;
		}
		// xLoc cancels, so the width is always 300.
		return new Rectangle(xLoc, yLoc, xLoc + 150 + 150 - xLoc, 94);
	}
	
	@Override
	public final String[] getLines(final MenuButton gb, final int indexIn)
	{
		if (!(gb instanceof EnumButton))
		{
			return null;
		}
		final EnumButton guioptionbutton = (EnumButton)gb;
		return ListItemProvider.collectLines(guioptionbutton.option.key);
	}
}
