/*
 * A base widget that scrolls its content vertically and draws a draggable scroll bar at its right
 * edge. Each frame handleScroll runs first: it turns scrollVelocity into offset steps while the
 * mouse is over the widget, clamps, and pushes a GL matrix translated by scrollOffset so the
 * content drawn next is shifted. drawScrollBar, or handleScroll2, runs last: it pops that matrix,
 * steps the offset while the thumb is dragged, clamps again and draws the track and thumb.
 * mouseClicked starts a drag, and releasing button 0 ends it.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class ScrollBarWidget extends ButtonBase {
	
	public int posX;
	// Where the HUD editor puts the panel back when it closes it (posX follows x, as the lists draw at posX).
	public int homeX;
	private ScrollState scrollState;
	private Codec owner;
	/**
	 * Scroll distance still to be applied; handleScroll spends about 1/25 of it per call.
	 */
	public double scrollVelocity = 0.0;
	/**
	 * Total content height in the same units as height; the bar is shown only when this exceeds
	 * height.
	 */
	public int contentLength = 0;
	private boolean pendingClick;
	
	public boolean dragging;
	
	public abstract boolean isHovered(Widget2 state);
	
	private TimedSpawnEntity renderer;
	/**
	 * Offset after the last drag step, or 1 as a marker that the next frame should step again,
	 * since a clamped offset is at most 0 and never equals 1.
	 */
	private float lastPosition;
	private int cachedOffset;
	private LabelWidget2 scrollListener;
	/**
	 * 0 shows the top of the content, and more negative values scroll further down, to no less
	 * than height - contentLength when clamped.
	 */
	public int scrollOffset = 0;
	// Frames since the last scroll; a subclass sets it back to 0 when it jumps the offset.
	public int scrollTicks = 0;
	private OptionType clickHandler;
	/**
	 * Stays false until the first drawScrollBar call, so handleScroll does not clamp before then.
	 */
	public boolean clampEnabled = false;
	@Override
	public void render(int mouseX, int mouseY, float partialTick) {
	}
	
	
	
	private JsonDataHandler scrollBounds;
	

	public final void drawScrollBar(int mouseX, int mouseY) {
		this.clampEnabled = true;
		// Must follow a handleScroll call in the same frame; popping first also keeps the bar
		// itself from being scrolled.
		GL11.glPopMatrix();
		// Renders and drags the bar only while the content is taller than the visible height held
		// in height.
		int scrolling = (this.contentLength) > height ? 1 : 0;
		// Polling the button here ends a drag even when the release happens away from the widget.
		if(this.dragging && !Mouse.isButtonDown(0)) {
			this.dragging = false;
		}
		
		// The track is height - 10 long and the thumb is track²/contentLength long; with height
		// 110 and contentLength 400 the thumb is 25, and offset -100 moves it down by 25.
		double boxY = (height - 10);
		double maxBoxY = boxY / (double) contentLength * 100.0;
		double boxHeight = boxY / 100.0 * maxBoxY;
		double boxOffset = (this.scrollOffset / 100.0) * maxBoxY;
		if(scrolling != 0) {
			int windowHeight = height;
			// boxHovered tests the thumb and hoverBox the whole track, both against widget
			// coordinates multiplied by scale.
			int boxHovered = mouseX > (x + width - 9) * (scale) && mouseX < (x + width - 3) * scale && mouseY > (y + 11 - boxOffset) * scale && mouseY < (y + 8 + boxHeight - boxOffset) * scale? 1 : 0;
			int hoverBox = mouseX > (x + width - 9) * (scale) && mouseX < (x + width - 3) * scale && mouseY > (y + 11) * scale && mouseY < (y + 6 + boxY - 3.0D) * scale? 1 : 0;
			if(this.dragging) {
				// While dragging, the centre half of the thumb is a dead zone; outside it the
				// offset steps about contentLength/70 toward the mouse on every other frame,
				// alternating with the marker below.
				if (this.scrollOffset == this.lastPosition || this.lastPosition == (double) boxHeight / 2.0 || this.lastPosition == (double) boxHeight / 2.0 + (double) (-contentLength + windowHeight)) {
					if(mouseY > (y + 11 + boxHeight - ((double) boxHeight / 4.0) - boxOffset) * scale || mouseY < (y + 11 + ((double) boxHeight / 4.0) - boxOffset) * scale) {	
						this.lastPosition = 1.0F;
					}
				} else {
					if(mouseY > (y + 11 + boxHeight - ((double) boxHeight / 4.0) - boxOffset) * scale) {
						this.scrollOffset = (int) (this.scrollOffset - contentLength / 70.0);
					} else if(mouseY < (y + 11 + ((double) boxHeight / 4.0) - boxOffset) * scale) {
						this.scrollOffset = (int) (this.scrollOffset + contentLength / 70.0);
					}
					this.lastPosition = scrollOffset;
				}
			}
			if(this.scrollOffset < (-contentLength + windowHeight)) {
				this.scrollOffset = (-contentLength + windowHeight);
				this.scrollVelocity = 0.0;
			}

			if(this.scrollOffset > 0) {
				this.scrollOffset = 0;
				this.scrollVelocity = 0.0;
			}
			
			// The track takes the alternate colour only when it is hovered away from the thumb.
			Draw.drawBox(x + width - 6, (y + 11), x + width - 4, (y + 6 + boxY - 3.0D), 2.0, hoverBox != 0 && boxHovered == 0? 1862270976: 0x3f000000);
			Draw.drawBox(x + width - 7, (y + 11 - boxOffset), x + width - 3, (y + 8 + boxHeight - boxOffset), 4.0, boxHovered == 0 && !this.dragging? -12418828 : -16629505);
		}

		// Content that fits is always shown from the top.
		if(scrolling == 0 && this.scrollOffset != 0)
			this.scrollOffset = 0;
		
	}
	
	// The end of a frame's drawing: the same as drawScrollBar.
	public final void handleScroll2(int mouseX, int mouseY) {
		this.drawScrollBar(mouseX, mouseY);
	}
	
	public abstract void drawContent(Widget2 arraylist);

	@Override
	public void mouseClicked(int mouseX, int mouseY, int state) {
		// Uses the same geometry as drawScrollBar so the hit tests match the drawn thumb.
		double boxY = (height - 10);
		double maxBoxY = boxY / (double) contentLength * 100.0;
		double boxHeight = boxY / 100.0 * maxBoxY;
		double boxOffset = (this.scrollOffset / 100.0) * maxBoxY;
		
		int boxHovered = mouseX > (x + width - 9) * (scale) && mouseX < (x + width - 3) * scale && mouseY > (y + 11 - boxOffset) * scale && mouseY < (y + 8 + boxHeight - boxOffset) * scale? 1 : 0;
		int hoverBox = mouseX > (x + width - 9) * (scale) && mouseX < (x + width - 3) * scale && mouseY > (y + 11) * scale && mouseY < (y + 6 + boxY - 3.0D) * scale? 1 : 0;
		// && binds tighter than ||, so any button pressed on the thumb starts a drag, but only
		// button 0 does elsewhere on the track.
		if(state == 0 && hoverBox != 0 || boxHovered != 0)
			this.dragging = true;
	}

	public ScrollBarWidget(float entityRenderDistanceWeight, int x, int y, int width, int height) {
		super(entityRenderDistanceWeight);
		this.posX = x;
		this.homeX = x;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public final void handleScroll(int mouseX, int mouseY) {
			if(this.contains(mouseX, mouseY)) {
				// A velocity of 100 gives a step of 4 and leaves 96; below 12.5 in magnitude the
				// step rounds to 0.
				double velo = Math.round(this.scrollVelocity / 25.0);
				this.scrollVelocity = this.scrollVelocity - velo;
				if(this.scrollVelocity != 0.0)
					this.scrollOffset = (int) (this.scrollOffset + velo);
			} else {
				this.scrollVelocity = 0.0;
			}
		// Same bounds as in drawScrollBar, so the translation below never shows past either end.
		if(this.clampEnabled) {
			if(this.scrollOffset < (-contentLength + height)) {
				this.scrollOffset = (-contentLength + height);
				this.scrollVelocity = 0.0;
			}
			
			if(this.scrollOffset > 0) {
				this.scrollOffset = 0;
				this.scrollVelocity = 0.0;
			}
		}
		// the pushed matrix is popped again in drawScrollBar
		GL11.glPushMatrix();
		GL11.glTranslatef(0.0F, (float) scrollOffset, 0.0F);
	}

}
