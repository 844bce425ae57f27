/*
 * Draws a full-screen loading panel with a centred texture, a rounded progress bar and an optional
 * lower-cased message. It renders into an off-screen RenderTarget first, then copies that to the
 * screen and flushes. Each advance or setMessage call increments progress and redraws at once, so
 * callers drive progress rather than a frame loop. maxProgress starts at 113 and is pushed past
 * progress whenever progress reaches it, so the fill stays short of the full width.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ProgressOverlay
		extends ScaledWidgetContainer {

	private RenderState2 renderState;
	private RenderTarget renderTarget;
	private ResourceLocation textureLocation;
	private int progress;
	private int maxProgress;
	private FontRenderer4 fontRenderer;
	private String message;
	private ToggleButtonWidget toggleButton;
	private ItemPickerContainer itemPicker;

	@Override
	public final void mouseClicked(float a, float b, int i) {
	}

	@Override
	public final void drawScreenOverlay(float f, float g) {
		// A RuntimeException thrown during framebuffer or projection setup is caught, and drawing
		// continues.
		try {
			this.renderTarget.bindFramebuffer(false);
			GL11.glMatrixMode(5889);
			GL11.glLoadIdentity();
			// Sets an orthographic projection in screen units with the origin at top-left. The
			// translate to -2000 below places drawing inside its 1000 to 3000 depth range.
			GL11.glOrtho(0.0, (double) this.scaleHolder.width, (double) this.scaleHolder.height, 0.0, 1000.0, 3000.0);
			GL11.glMatrixMode(5888);
			GL11.glLoadIdentity();
			GL11.glTranslatef(0.0f, 0.0f, -2000.0f);
			GL11.glDisable(2896);
			GL11.glDisable(2912);
			GL11.glDisable(2929);
			GL11.glEnable(3553);
			GL11.glEnable(3008);
		} catch (RuntimeException e) {
		}
		// Dividing the screen size by the scale and then scaling the matrix by it lays the panel
		// out in scaled units that still cover the whole screen.
		float scale = this.getScaleFactor();
		float panelWidth = ((float) this.scaleHolder.width / scale);
		float panelHeight = ((float) this.scaleHolder.height / scale);
		GL11.glScaled((double) scale, (double) scale, (double) scale);
		Gui.drawRect(0.0f, 0.0f, panelWidth, panelHeight, -1);
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		Draw.drawTexture(this.textureLocation, 27.0f, panelWidth / 2.0f - 27.0f, panelHeight / 2.0f - 27.0f);
		float barX = panelWidth / 2.0f - 80.0f;
		float barY = panelHeight - 40.0f;
		Draw.drawRoundedRect(barX, barY, barX + 160.0f, barY + 10.0f, 8.0, -657931);
		// The fill width is 160 times progress/maxProgress. For example, progress 10 of 113 gives
		// about 14.2.
		float progressWidth = 160.0f * ((float) this.progress / (float) this.maxProgress);
		if (this.message != null) {
			this.fontRenderer.drawString(this.message.toLowerCase(), panelWidth / 2.0f, barY - 11.0f, -3092272);
		}
		// The fill is never narrower than 8, the same value passed as the rounding argument, so
		// even zero progress draws a small rounded segment.
		Draw.drawRoundedRect(barX, barY, barX + Math.max(progressWidth, 8.0f), barY + 10.0f, 8.0, -2473389);
		int zoomLevel = this.scaleHolder.zoomLevel;
		GL11.glDisable(2896);
		GL11.glDisable(2912);
		RenderTarget.unbindFramebuffer();
		// The off-screen image is drawn at the zoomed size, the same size the RenderTarget was
		// created with.
		this.renderTarget.drawFullscreenQuad(this.scaleHolder.width * zoomLevel, this.scaleHolder.height * zoomLevel);
		GL11.glAlphaFunc(516, 0.1f);
		GL11.glFlush();
		game.updateDisplaySize();
	}

	/**
	 * For example, with progress at 112 and max at 113, advance makes progress 113 and raises max
	 * to 114.
	 */
	public final void advance() {
		this.progress++;
		if (this.maxProgress <= this.progress) {
			this.maxProgress = this.progress + 1;
		}
		this.drawScreenOverlay(0.0f, 0.0f);
	}

	@Override
	public final void mouseReleased(float a, float b, int c) {
	}

	public ProgressOverlay(int dummy) {
		this.textureLocation = new ResourceLocation(CommandMessages.stringTable[325]);
		this.fontRenderer = new FontRenderer4(new ResourceLocation(CommandMessages.stringTable[326]), 14.0f);
		this.maxProgress = 113;
		this.game = GameClient.getInstance();
		this.scaleHolder = new ZoomScaler(this.game, this.game.width, this.game.height);
		// The render target is allocated at the scaled width and height multiplied by zoomLevel.
		this.renderTarget = new RenderTarget(this.scaleHolder.width * this.scaleHolder.zoomLevel, this.scaleHolder.height * this.scaleHolder.zoomLevel, true);
	}

	/**
	 * Setting the message also advances progress by one and redraws the panel.
	 */
	public final void setMessage(String message) {
		this.message = message;
		this.advance();
	}
}
