/*
 * A scrolling list that shows a list of FileResourceEntry objects, one row per entry. getItemCount
 * follows the entries list, so changing that list changes the rows. Each row draws a 32×32 icon
 * when the metrics flag is set, then the resource name cut to the list width minus 46. If the
 * style flag is set, it also draws up to two lines of the entry's label. The background is tinted
 * with a colour from the launcher settings.
 */
package unnamed;

import java.util.List;

public abstract class TextListWidget extends ScrollableList2
{
	public GameClient renderer;
	public List<FileResourceEntry> entries;
	public FolderWatchScreen owner4;
	private ForwardingBiome iconCache;
	private Block2 skin;
	private IconBlock scrollBar;

	@Override
	public final void drawBackground()
	{
		Gui.drawBackgroundTexture(this.left,this.top,this.right,this.bottom,Launcher.getInstance().settings.tag.getColor());
	}

	@Override
	public void drawSlot(int index,int x,int y,int slotHeight,int mouseX,int mouseY,boolean hover)
	{
		// An index outside the entries list draws nothing.
		if(index >= 0 && index < this.getItemCount())
		{
			FileResourceEntry entry = this.entries.get(index);
			MetricsNode metrics = Launcher.getInstance().settings.metrics;
			// The flag is unboxed from hidden, so a null value there throws a
			// NullPointerException.
			boolean showIcon = (Boolean)metrics.hidden;

			if(showIcon)
			{
				entry.bindTexture(this.renderer.handler);
				Gui.drawTexturedRect(this.left + 2,y + 1,0.0F,0.0F,32,32,32.0F,32.0F);
			}

			// Text starts 36 pixels in when the icon is shown (the 32-pixel icon at left + 2, plus
			// a gap) and 2 pixels in when it is not.
			this.renderer.fontRenderer.drawString(TextUtil3.truncate(entry.getResourceName(),this.listWidth - 46),this.left + (showIcon ? 36.0F : 2.0F),y + 2.0F,-1,true);

			if((Boolean)Launcher.getInstance().settings.style.hidden)
			{
				List lines = this.renderer.fontRenderer.splitLines(entry.getLabel(),this.listWidth - 46);

				for(int line = 0; line < lines.size(); ++line)
				{
					String text = (String)lines.get(line);

					// When the label wraps into more than two lines, the second line, which is the
					// last one shown, is truncated again.
					if(line == 1 && lines.size() > 2)
					{
						text = TextUtil3.truncate(text,this.listWidth - 46);
					}

					this.renderer.fontRenderer.drawString(text,this.left + (showIcon ? 36.0F : 2.0F),y + 13.0F + (float)(line * 10),-5592406,true);

					// The loop stops after the second line, so label text is drawn at y + 13 and y
					// + 23 at most.
					if(line == 1)
					{
						break;
					}
				}
			}
		}
	}

	@Override
	public int getItemCount()
	{
		return this.entries.size();
	}

	public TextListWidget(FolderWatchScreen owner,int width,int height,int top,int bottom,int slotHeight,String title,List<FileResourceEntry> entries)
	{
		// Both renderer and the superclass use the owner's game object.
		super(owner.game,width,height,top,bottom,slotHeight,title);
		this.owner4 = owner;
		this.renderer = owner.game;
		this.entries = entries;
	}
}
