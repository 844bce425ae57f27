/*
 * A container screen that draws a textured panel, a lit and animated 3D model in a centred
 * viewport, and three clickable slot rows whose labels come from a seeded random generator. onTick
 * advances the animation state: hoverProgress eases toward 1 while any slot has a nonzero cost and
 * toward 0 otherwise, and targetRotation chases a rotation value that jumps whenever the stack in
 * slot 0 changes. drawBackground blends each animated value between its previous and current tick
 * using partialTicks. Clicking a row the model accepts sends a packet with the window id and slot
 * index. setWorldAndResolution must run before drawing, because it stores the game reference that
 * every method here uses.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Project;

public final class PreviewScreen extends BaseScreen
{

	public PreviewScreen(PlayerInventory player, World world, int x, int y, int z, String title)
	{
		super(new PreviewModel(player, world, x, y, z));
		this.title = title;
	}

	@Override
	public final void drawBackground(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.maxLight.handler.bindTexture(backgroundTexture);
		int left = (this.width - this.xSize) / 2;
		int top = (this.height - this.ySize) / 2;
		drawTexturedRect(left, top, 0.0F, 0.0F, this.xSize, this.ySize);
		// This pushes the modelview matrix, then the projection matrix is pushed after the mode
		// switch. The pops further down undo them in reverse order, and the viewport is reset to
		// the full window before that.
		GL11.glPushMatrix();
		GL11.glMatrixMode(5889);
		GL11.glPushMatrix();
		GL11.glLoadIdentity();
		// Viewport example: with a scaled width of 427, a height of 240 and zoomLevel 2, the
		// origin is ((427-320)/2*2, 0) = (106, 0) using integer division, and the size is 640x480.
		ZoomScaler scaler = new ZoomScaler(this.maxLight, this.maxLight.width, this.maxLight.height);
		// centred 320x240 viewport for the model preview
		GL11.glViewport((scaler.width - 320) / 2 * scaler.zoomLevel, (scaler.height - 240) / 2 * scaler.zoomLevel, 320 * scaler.zoomLevel, 240 * scaler.zoomLevel);
		GL11.glTranslatef(-0.34F, 0.23F, 0.0F);
		Project.gluPerspective(90.0F, 1.3333334F, 9.0F, 80.0F);
		GL11.glMatrixMode(5888);
		GL11.glLoadIdentity();
		LightingSetup.enableLighting();
		GL11.glTranslatef(0.0F, 3.3F, -16.0F);
		GL11.glScalef(1.0F, 1.0F, 1.0F);
		GL11.glScalef(5.0F, 5.0F, 5.0F);
		GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
		this.maxLight.handler.bindTexture(screenTitle);
		GL11.glRotatef(20.0F, 1.0F, 0.0F, 0.0F);
		// Hover example: prev 0.4, current 0.6 and partialTicks 0.5 give 0.5. That yields offsets
		// of 0.1, 0.05 and 0.125 and a yaw of -135 degrees. At hover 1 the offsets are zero and
		// the yaw is -90.
		float hover = this.prevHoverProgress + (this.hoverProgress - this.prevHoverProgress) * partialTicks;
		GL11.glTranslatef((1.0F - hover) * 0.2F, (1.0F - hover) * 0.1F, (1.0F - hover) * 0.25F);
		GL11.glRotatef(-(1.0F - hover) * 90.0F - 90.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
		// The 0.25 and 0.75 offsets keep the two values half a unit apart, so the two flip amounts
		// are out of phase.
		float rotation1 = this.prevTargetRotation + (this.targetRotation - this.prevTargetRotation) * partialTicks + 0.25F;
		float rotation2 = this.prevTargetRotation + (this.targetRotation - this.prevTargetRotation) * partialTicks + 0.75F;
		// If roundFast gives 2 for 2.25, flip1 is 0.25*1.6-0.3 = 0.1. The clamps below keep both
		// flips in [0, 1].
		float flip1 = (rotation1 - MathHelper.roundFast((double)rotation1)) * 1.6F - 0.3F;
		float flip2 = (rotation2 - MathHelper.roundFast((double)rotation2)) * 1.6F - 0.3F;
		if(flip1 < 0.0F)
		{
			flip1 = 0.0F;
		}

		if(flip2 < 0.0F)
		{
			flip2 = 0.0F;
		}

		if(flip1 > 1.0F)
		{
			flip1 = 1.0F;
		}

		if(flip2 > 1.0F)
		{
			flip2 = 1.0F;
		}

		GL11.glEnable(32826);
		bipedModel.renderItem(null, 0.0F, flip1, flip2, hover, 0.0F, 0.0625F);
		GL11.glDisable(32826);
		LightingSetup.disableLighting();
		GL11.glMatrixMode(5889);
		GL11.glViewport(0, 0, this.maxLight.width, this.maxLight.height);
		GL11.glPopMatrix();
		GL11.glMatrixMode(5888);
		GL11.glPopMatrix();
		LightingSetup.disableLighting();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ConfigLoader2 config = ConfigLoader2.instance;
		long seed = this.pages.seed;
		// Reseeding with the model's seed on every frame makes each slot draw the same labels each
		// frame. The generator fetched inside the loop is the same instance, so its draws continue
		// from this seed.
		config.random.setSeed(seed);
		for(int slot = 0; slot < 3; ++slot)
		{
			ConfigLoader2 generator = ConfigLoader2.instance;
			// Each label has 3 or 4 random parts.
			int wordCount = generator.random.nextInt(2) + 3;
			String label = StringTable2.strings[29];

			// build the slot label from random parts
			for(int word = 0; word < wordCount; ++word)
			{
				if(word > 0)
				{
					// A separator goes only between parts, never before the first one.
					label = label + StringTable2.strings[123];
				}

				label = label + generator.parts[generator.random.nextInt(generator.parts.length)];
			}

			zLevel = 0.0F;
			this.maxLight.handler.bindTexture(backgroundTexture);
			// A zero cost draws only the inactive row with no text.
			int cost = this.pages.counts[slot];
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			if(cost == 0)
			{
				drawTexturedRect(left + 60, top + 14 + slot * 19, 0.0F, 185.0F, 108, 19);
			}
			else
			{
				String costText = StringTable2.strings[29] + cost;
				FontRenderer labelFont = this.maxLight.fontRenderer;
				int color = 6839882;
				// Slots costing more than the player's level are drawn inactive, except in creative mode.
				if(this.maxLight.renderer.experienceLevel < cost && !this.maxLight.renderer.abilities.creativeMode)
				{
					drawTexturedRect(left + 60, top + 14 + slot * 19, 0.0F, 185.0F, 108, 19);
					labelFont.drawSplitString(label, left + 62, top + 16 + slot * 19, 104, 3419941);
					FontRenderer font = this.maxLight.fontRenderer;
					// The cost text is right-aligned: its x is the row's right edge, left+166,
					// minus the text width.
					font.drawString(costText, (float)(left + 62 + 104 - font.getStringWidth(costText)), (float)(top + 16 + slot * 19 + 7), 4226832);
				}
				else
				{
					int relX = mouseX - (left + 60);
					int relY = mouseY - (top + 14 + slot * 19);
					// This hit-test covers the same 108x19 rectangle as the row, and
					// handleMousePress repeats it.
					if(relX >= 0 && relY >= 0 && relX < 108 && relY < 19)
					{
						drawTexturedRect(left + 60, top + 14 + slot * 19, 0.0F, 204.0F, 108, 19);
						color = 16777088;
					}
					else
					{
						drawTexturedRect(left + 60, top + 14 + slot * 19, 0.0F, 166.0F, 108, 19);
					}

					labelFont.drawSplitString(label, left + 62, top + 16 + slot * 19, 104, color);
					FontRenderer font = this.maxLight.fontRenderer;
					font.drawString(costText, (float)(left + 62 + 104 - font.getStringWidth(costText)), (float)(top + 16 + slot * 19 + 7), 8453920);
				}
			}
		}

	}

	@Override
	public final void onTick()
	{
		super.onTick();
		PreviewScreen screen = this;
		ItemStack2 stack = this.container.getSlot(0).getStack();
		// A changed stack in slot 0 triggers a new rotation target, which makes the model turn.
		if(!ItemStack2.stacksMatch(stack, screen.lastSeed))
		{
			screen.lastSeed = stack;

			// pick a new rotation target at least one unit away from the current one
			do
			{
				// Each step adds a value in -3..3. Example: target 0 and rotation 0, then +2 gives
				// rotation 2. Since 0 < 1, the loop stops.
				screen.rotation += (float)(screen.random.nextInt(4) - screen.random.nextInt(4));
			} while(screen.targetRotation <= screen.rotation + 1.0F && screen.targetRotation >= screen.rotation - 1.0F);
		}

		++screen.ticks;
		// The current values are saved before they are updated so drawBackground can interpolate
		// across the tick.
		screen.prevTargetRotation = screen.targetRotation;
		screen.prevHoverProgress = screen.hoverProgress;
		boolean anyCost = false;

		int i;
		for(i = 0; i < 3; ++i)
		{
			if(screen.pages.counts[i] != 0)
			{
				anyCost = true;
			}
		}

		// With steps of 0.2, a full hover transition takes 5 ticks.
		if(anyCost)
		{
			screen.hoverProgress += 0.2F;
		}
		else
		{
			screen.hoverProgress -= 0.2F;
		}

		if(screen.hoverProgress < 0.0F)
		{
			screen.hoverProgress = 0.0F;
		}

		if(screen.hoverProgress > 1.0F)
		{
			screen.hoverProgress = 1.0F;
		}

		float step;
		// The step is 40% of the gap, clamped to ±0.2. Speed then moves 90% of the way toward the
		// step. Example: a gap of 3 gives a step of 0.2, speed goes from 0 to 0.18, and
		// targetRotation grows by 0.18.
		if((step = (screen.rotation - screen.targetRotation) * 0.4F) < -0.2F)
		{
			step = -0.2F;
		}

		if(step > 0.2F)
		{
			step = 0.2F;
		}

		screen.rotationSpeed += (step - screen.rotationSpeed) * 0.9F;
		screen.targetRotation += screen.rotationSpeed;
	}

	@Override
	public final void drawForeground(int mouseX, int mouseY)
	{
		// A null title falls back to a translated default.
		fontRenderer.drawString(this.title == null ? UpdateInfo.translate(StringTable5.stringTable[132], new Object[0]) : this.title, 12, 5, 4210752);
		fontRenderer.drawString(UpdateInfo.translate(StringTable5.stringTable[133], new Object[0]), 8, this.ySize - 96 + 2, 4210752);
	}

	@Override
	public final void handleMousePress(int mouseX, int mouseY, int button)
	{
		super.handleMousePress(mouseX, mouseY, button);
		int left = (this.width - this.xSize) / 2;
		int top = (this.height - this.ySize) / 2;

		for(int slot = 0; slot < 3; ++slot)
		{
			int relX = mouseX - (left + 60);
			int relY = mouseY - (top + 14 + slot * 19);
			// Short-circuiting calls enchantItem only for the row under the cursor. The packet
			// goes out only when it returns true.
			if(relX >= 0 && relY >= 0 && relX < 108 && relY < 19 && this.pages.enchantItem(this.maxLight.renderer, slot))
			{
				this.maxLight.getNetHandler().sendPacket(new GridPoint(this.pages.windowId, slot));
			}
		}

	}

	/**
	 * Field initializers run after the super constructor returns, so container already holds the
	 * PreviewModel passed up in the constructor.
	 */
	private PreviewModel pages = (PreviewModel)this.container;
	// The game, under the name this screen reads it by; set together with it.
	private GameClient maxLight;

	@Override
	public void setWorldAndResolution(GameClient game, int width, int height)
	{
		// Every other method reads the game through maxLight, so it must be set here before any
		// drawing or ticking.
		this.maxLight = game;
		super.setWorldAndResolution(game, width, height);
	}
	private int ticks;
	private IntVecPacket intVecPacket;
	private ItemStack2 lastSeed;
	private Random random = new Random();
	private float prevTargetRotation;
	private float targetRotation;
	private float rotationSpeed;
	private float rotation;
	private float prevHoverProgress;
	private float hoverProgress;
	private String title;
	/**
	 * These are static, so they are created once and shared by every instance.
	 */
	private static ResourceLocation screenTitle = new ResourceLocation(StringTable5.stringTable[135]);
	private static ResourceLocation backgroundTexture = new ResourceLocation(StringTable5.stringTable[134]);
	private static BipedModel bipedModel = new BipedModel();
}
