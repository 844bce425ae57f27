/*
 * Shows every registry block that wraps to an Actor as a grid of icons, 15 per row in 20-pixel
 * cells. A click toggles the block's id in the caller's selectedIds list. render and mouseClicked
 * each rebuild the same layout, so both must change together.
 */
package unnamed;

import java.util.List;
import java.util.function.Predicate;

import org.lwjgl.opengl.GL11;

public final class SelectableGridList extends ButtonBase
{
	private GLStateTracker glState;
	private FlowerPotBlockEntity packet;
	private FluidMatcher fluidMatcher;
	private ZipResourceSource ip;
	private EntityList entityList;
	/**
	 * Owned by the caller and changed in place.
	 */
	private List<Integer> selectedIds;
	private EmptyState scaleFactor = new EmptyState();

	private String title;

	@Override
	public final void mouseClicked(int mouseX, int mouseY, int mouseButton)
	{
		int counterX = 0;
		int counterY = 0;
		try
		{

			for (Block b : (Iterable<Block>) Block.blockRegistry)
			{
				Actor a = Actor.wrap(b);
				// Blocks without an Actor take no cell, so later cells shift left.
				if (a == null)
					continue;

				// The 16th shown block wraps to row 1, column 0, with posX = x+12 and posY = y+34.
				if (counterX >= 15)
				{
					counterX = 0;
					counterY++;
				}

				int posX = this.x + 12 + counterX * 20;
				int posY = this.y + 14 + counterY * 20;

				// The hit box is the 20x20 cell, scaled by scale. offsetX shifts only the vertical
				// bounds, and strict comparisons exclude the edges.
				boolean flag = (mouseX > (posX - 2) * this.scale && mouseX < (posX + 18) * scale && mouseY > (posY - 2 + this.offsetX) * scale
						&& mouseY < (posY + 18 + this.offsetX) * scale);
				if (flag && mouseButton == 0)
				{
					int id = Actor.idOf(a);
					if (selectedIds.contains(id))
					{
						// Removes every occurrence; t == id unboxes t and compares values.
						selectedIds.removeIf(new Predicate<Integer>() {
							@Override
							public boolean test(Integer t)
							{
								if (t == id) {
									return true;
								}
								
								return false;
							}
						});
					} else 
					{
						selectedIds.add(id);
					}
					
					// With that setting on, each toggle shuts down the client's task worker.
					final Launcher ci = Launcher.getInstance();
					if (ci.modules.hudVisibleSetting.enabled)
					{
						GameClient.getInstance().taskWorker.shutdown();
					}
					GameClient.getInstance().blockPos.play(
							Particle3.create(
									new ResourceLocation(LocalizedStrings.strings[440]), 1.0f));
				}

				counterX++;
			}
		} catch (Exception ex)
		{
			// An exception stops the scan and is only printed; a toggle already made stays.
			ex.printStackTrace();
		}

	}

	@Override
	public final void render(int mouseX, int mouseY, float partialTicks)
	{
		// The colour of the upper-case title depends on the compact-interface setting.
		Launcher.getInstance().fontRenderer.drawString(title.toUpperCase(), x + 10, this.y + 2,
				(ClientSettings.interfaceCompact.isEnabled() ? Colors.valueAF : Colors.valueB));

		final GameClient display = GameClient.getInstance();

		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		GL11.glEnable(32826);
		LightingSetup.enableLighting();
		LightingSetup.applyLightingPush();
		int counter = 0;
		int counterY = 0;

		for (Block x : (Iterable<Block>) Block.blockRegistry)
		{
			Actor a = Actor.wrap(x);
			if (a == null)
			{
				continue;
			}

			if (counter >= 15)
			{
				counter = 0;
				counterY++;
			}

			int posX = this.x + 12 + counter * 20;
			int posY = this.y + 14 + counterY * 20;

			boolean flag = (mouseX > (posX - 2) * this.scale && mouseX < (posX + 18) * scale && mouseY > (posY - 2 + this.offsetX) * scale
					&& mouseY < (posY + 18 + this.offsetX) * scale);

			// Selected fill wins over hover fill.
			if (this.selectedIds.contains(Actor.idOf(a)))
			{
				Gui.drawColoredRect(posX - 2, posY - 2, posX + 18, posY + 18,
						2130771712);
			} else if (flag)
			{
				Gui.drawColoredRect(posX - 2, posY - 2, posX + 18, posY + 18,
						1325400319);
			}

			// The icon is drawn after the fill, so it sits on top.
			scaleFactor.renderItem(display.finalizeButton, display.handler, new ItemStack2(a), posX,
					posY);
			counter++;
		}

		LightingSetup.disableLighting();
		GL11.glDisable(32826);
		GL11.glDisable(3042);

	}

	public SelectableGridList(List<Integer> selectedIds, String title, float h)
	{
		super(h);
		// Height is fixed at 220; h only goes to the superclass.
		this.height = 220;
		this.selectedIds = selectedIds;
		this.title = title;
	}

}
