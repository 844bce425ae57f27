package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public final class ChangelogScreen extends GuiScreenHandler
{
	/**
	 * The amount of ticks since this screen was opened.
	 */
	private int ticks;

	/**
	 * This list contains all lines of text that are displayed on this screen.
	 */
	private List lines;

	/**
	 * The total amount of pixels used for the text on this screen.
	 */
	private int contentHeight;

	/**
	 * The logger for this class.
	 */
	private static Logger LOGGER = LogManager.getLogger();

	/**
	 * The texture drawn above the scrolling text.
	 */
	private static ResourceLocation BUTTON_TEXTURE = new ResourceLocation(StringTable.strings[606]);

	/**
	 * The texture blended over the whole screen.
	 */
	private static ResourceLocation BACKGROUND_TEXTURE = new ResourceLocation(StringTable2.strings[554]);
	
	private PassThroughTransformer transformer;
	private ChunkGrid chunkGrid;
	private FloatParameter parameter;
	private float value;
	
	private void goBack()
	{
		this.game.setActiveScreen(this.game.currentScreen);
	}

	/**
	 * Renders the gui and text on this screen.
	 */
	@Override
	public final void renderWidgets(int mouseX, int mouseY, float partialTicks)
	{
		// Make the background texture move over time
		Tessellator tessellator = Tessellator.instance;
		this.game.handler.bindTexture(Gui.backgroundTexture);
		tessellator.startDrawingQuads(7);
		tessellator.setColorRGBA(1.0f, 1.0f, 1.0f, 1.0f);
		int l1 = this.width;
		float f1 = 0.0f - (this.ticks + partialTicks) * 0.5f * 0.5f;
		float f2 = (float)this.height - (this.ticks + partialTicks) * 0.5f * 0.5f;
		float f3 = (this.ticks + partialTicks) * 0.02f;
		// Ticks for the full scroll at half a pixel per tick; height 240 and contentHeight 600
		// give 2208.
		float f4 = (float)(this.height + this.contentHeight + this.height + 24) / 0.5f;
		// The fade-out term drops by 0.005 per tick and reaches 0 twenty ticks before the end.
		float f6 = (f4 - 20.0f - (this.ticks + partialTicks)) * 0.005f;

		// Brightness fades in at the start and out towards the end
		if (f6 < f3)
		{
			f3 = f6;
		}

		if (f3 > 1.0f)
		{
			f3 = 1.0f;
		}

		// Squaring eases the fade; full brightness gives 96/255, about 0.38.
		f3 = f3 * f3 * 96.0f / 255.0f;
		
		tessellator.setColorRGB(f3, f3, f3);
		tessellator.addVertexWithUV(0.0, this.height, this.zLevel, 0.0f, f1 * 0.015625f);
		tessellator.addVertexWithUV(l1, this.height, this.zLevel, l1 * 0.015625f, f1 * 0.015625f);
		tessellator.addVertexWithUV(l1, 0.0, this.zLevel, l1 * 0.015625f, f2 * 0.015625f);
		tessellator.addVertexWithUV(0.0, 0.0, this.zLevel, 0.0f, f2 * 0.015625f);
		tessellator.draw();
		
		tessellator = Tessellator.instance;

		// Render the texture above the text
		int k1 = this.width / 2 - 137;
		// Content starts 50 pixels below the bottom edge and moves up half a pixel per tick.
		int j1 = this.height + 50;
		float f4dup = -(this.ticks + partialTicks);
		float transY = f4dup * 0.5f;
		GL11.glPushMatrix();
		GL11.glTranslatef(0.0f, transY, 0.0f);
		this.game.handler.bindTexture(BUTTON_TEXTURE);
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		this.drawTexturedModalRect(k1, j1, 0.0f, 0.0f, 155, 44);
		this.drawTexturedModalRect(k1 + 155, j1, 0.0f, 45.0f, 155, 44);
		GL11.glDisable(GL11.GL_ALPHA_TEST);

		// Render text
		int i2 = j1 + 200;

		for (int j2 = 0; j2 < this.lines.size(); ++j2)
		{
			// When the last line nears the vertical centre, an extra translation holds it there.
			if (j2 == this.lines.size() - 1)
			{
				float f5 = (float)i2 + transY - (float)(this.height / 2 - 6);

				if (f5 < 0.0f)
				{
					GL11.glTranslatef(0.0f, -f5, 0.0f);
				}
			}

			if ((float)i2 + transY + 12.0f + 8.0f > 0.0f && (float)i2 + transY < (float)this.height)
			{
				String s = (String)this.lines.get(j2);

				// Prefixed lines lose their first three characters and are centred in the
				// 274-pixel column used for wrapping.
				if (s.startsWith(StringConstants2.strings[1010]))
				{
					this.fontRenderer.drawString(s.substring(3), (float)(k1 + (274 - this.fontRenderer.getStringWidth(s.substring(3))) / 2), (float)i2, 16777215);
				}
				else
				{
					// The seed depends on the line index and ticks/4, so it stays the same for
					// four ticks.
					this.fontRenderer.random.setSeed((long)j2 * 4238972211L + (long)(this.ticks / 4));
					this.fontRenderer.drawString(s, (float)k1, (float)i2, 16777215);
				}
			}

			i2 += 12;
		}

		GL11.glPopMatrix();
		
		// Blend the overlay texture over the whole screen
		this.game.handler.bindTexture(BACKGROUND_TEXTURE);
		GL11.glEnable(GL11.GL_BLEND);
		// This blend multiplies the screen by one minus the texture colour, darkening it where the
		// texture is bright.
		GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_ONE_MINUS_SRC_COLOR);
		tessellator.startDrawingQuads(7);
		tessellator.setColorRGBA(1.0f, 1.0f, 1.0f, 1.0f);
		l1 = this.width;
		k1 = this.height;
		tessellator.addVertexWithUV(0.0, k1, this.zLevel, 0.0, 1.0);
		tessellator.addVertexWithUV(l1, k1, this.zLevel, 1.0, 1.0);
		tessellator.addVertexWithUV(l1, 0.0, this.zLevel, 1.0, 0.0);
		tessellator.addVertexWithUV(0.0, 0.0, this.zLevel, 0.0, 0.0);
		tessellator.draw();
		GL11.glDisable(GL11.GL_BLEND);

		super.renderWidgets(mouseX, mouseY, partialTicks);
	}

	/**
	 * Handles a keyboard click. If the escape button is pressed, then this
	 * screen is closed.
	 */
	@Override
	public final void handleCharTyped(char c, int i)
	{
		if (i == 1)
		{
			this.goBack();
		}
	}

	/**
	 * Called every game tick. If the amount of ticks since this screen was opened
	 * exceeds a certain number, then this screen will be closed.
	 */
	@Override
	public final void onTick()
	{
		++this.ticks;
		float f = (float)(this.height + this.contentHeight + this.height + 24) / 0.5f;

		// Same duration as the fade in rendering, so the screen closes as the scroll ends.
		if (this.ticks > f)
		{
			this.goBack();
		}
	}

	/**
	 * Loads the lines of text shown on this screen, if they are not loaded yet.
	 */
	@Override
	public final void initWidgets()
	{
		// Lines load only once; later calls reuse the list.
		if (this.lines == null)
		{
			this.lines = new ArrayList();

			try (BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(this.game.chunkLoader.getResource(new ResourceLocation(StringConstants2.strings[1007])).getInputStream(), Charsets.UTF_8)))
			{
				String s;

				while ((s = bufferedreader.readLine()) != null)
				{
					s = s.replaceAll(StringConstants2.strings[1008], this.game.gameConfig.name);
					s = s.replaceAll(StringTable2.strings[841], StringPool.strings[706]);
					// Each file line is wrapped to 274 pixels and followed by one extra entry.
					this.lines.addAll(this.game.fontRenderer.splitLines(s, 274));
					this.lines.add(StringTable2.strings[29]);
				}

				// 12 pixels per entry; after a read error this stays unset and lines read so far
				// are kept.
				this.contentHeight = this.lines.size() * 12;
			}
			catch (Exception e)
			{
				LOGGER.error(StringConstants2.strings[1009], e);
			}
		}
	}
}
