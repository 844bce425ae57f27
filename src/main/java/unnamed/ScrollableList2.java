/*
 * A scrolling list widget drawn with OpenGL. Subclasses supply the item count, background, slot
 * drawing and click handling. drawScreen runs each frame: it updates mouseInside, turns
 * left-button presses into item clicks or drags, plays any wheel animation while the button is up,
 * clamps scrollPosition, then draws the clipped slots, the scroll thumb and the edge gradients.
 * handleMouseWheel reads the mouseInside value set by the previous drawScreen, and it either
 * shifts scrollPosition at once or starts an animation that drawScreen steps through.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class ScrollableList2 {
	
	private SubtypeBlockItem hostRenderer;
	
	private GameClient owner;
	private InstanceHolder holder;
	private RecipeSetup recipeSetup;
	
	public String name;
	
	/**
	 * -1 means nothing is selected; this is also the value set in the constructor.
	 */
	private int selectedIndex;
	
	public int listWidth;
	public int left;
	public int top;
	public int right;
	public int bottom;
	
	private boolean mouseInside = false;
	
	private int itemHeight;
	
	/**
	 * Pixels scrolled from the top of the content; drawScreen clamps it on every frame.
	 */
	private float scrollPosition;
	
	/**
	 * -1 means the button is up and a new press can start, -2 means the press began outside the
	 * list and is ignored until release, and a value of 0 or more is the mouse Y seen on the
	 * previous dragged frame.
	 */
	private float clickStartY;
	private float dragRatio;
	
	private int scrollOffsetIndex;
	
	private long lastClickTime;
	/**
	 * -1 means no wheel animation is running.
	 */
	private int animationIndex;
	private int animationSpeed;
	// per-frame step sizes of the animated wheel scroll
	private double[] scrollBarScale;
	private DecimalFormatOption decimalOption;

	public abstract void elementClicked(int index);
	
	public abstract void drawBackground();
	
	public abstract int getItemCount();
	
	public abstract void drawSlot(int index, int slotRight, int slotTop, int slotHeight, int mouseX, int mouseY, boolean hovered);
	
	private int getContentHeight() {
		return this.getItemCount() * this.itemHeight;
	}
	
	public final void handleMouseWheel() {
		int wheelDelta;
		// The wheel is ignored unless the last drawn frame saw the mouse over the list.
		if (this.mouseInside && (wheelDelta = org.lwjgl.input.Mouse.getEventDWheel()) != 0) {
			int direction = wheelDelta > 0 ? -1 : 1;
			Launcher launcher;
			StyleNode lookController;
			if ((Boolean)(lookController = (launcher = Launcher.getInstance()).modules.lookController).
				content) {
				// start the animated scroll, stepped through in drawScreen
				this.animationSpeed = direction;
				this.animationIndex = 0;
				return;
			}
			// Without animation a notch moves half an item, using integer division: itemHeight 21
			// moves by 10 pixels.
			this.scrollPosition += (float)(direction * this.itemHeight / 2);
		}
	}
	
	public final void drawScreen(int mouseX, int mouseY) {
		this.drawBackground();
		this.mouseInside = this.left <= mouseX && mouseX <= this.left + this.listWidth &&
			this.top <= mouseY && mouseY <= this.bottom;
		int itemCount = this.getItemCount();
		int scrollBarLeft = (this.left + this.listWidth) - 6;
		int scrollBarRight = this.left + this.listWidth;
		int slotRight = scrollBarLeft - 1;
		int viewHeight = this.bottom - this.top;
		if (org.lwjgl.input.Mouse.isButtonDown(0)) {
			if (this.clickStartY == -1.0F) {
				if (this.mouseInside) {
					int relativeY;
					// Example: top 30, mouseY 75, scroll 10, itemHeight 20 gives relativeY 51,
					// which is index 2.
					int clickedIndex = (relativeY = ((mouseY - this.top) + (int) this.scrollPosition) - 4) / this.itemHeight;
					// relativeY must be 0 or more because integer division truncates toward zero,
					// so -3 / 20 would otherwise hit item 0.
					if (clickedIndex >= 0 && clickedIndex < itemCount && mouseX <= slotRight && relativeY >= 0) {
						if (clickedIndex == this.selectedIndex) {
							System.currentTimeMillis();
						}
						
						this.elementClicked(clickedIndex);
						// Clicking the selected item again clears the selection.
						this.selectedIndex = this.selectedIndex == clickedIndex ? -1 : clickedIndex;
						this.lastClickTime = System.currentTimeMillis();
					}
					if (scrollBarLeft <= mouseX && mouseX <= scrollBarRight) {
						// dragging the scroll bar moves the list against the mouse
						this.dragRatio = -1.0F;
						int scrollRange;
						if ((scrollRange = this.getContentHeight() - viewHeight - 4) <= 0) {
							// Set to 1 when the content fits in the view, so the division below
							// never divides by zero.
							scrollRange = 1;
						}
						int thumbHeight;
						if ((thumbHeight = (int) (((float) (viewHeight * viewHeight)) / ((float) this.getContentHeight()))) < 32) {
							thumbHeight = 32;
						}
						if (thumbHeight > viewHeight - 8) {
							thumbHeight = viewHeight - 8;
						}
						// Example: content 400 and view 100 give scrollRange 296 and thumb 32, so
						// dragRatio is about -4.35, and a 10-pixel drag moves the content about 43
						// pixels.
						this.dragRatio /= (float)(viewHeight - thumbHeight) / (float) scrollRange;
					} else {
						this.dragRatio = 1.0F;
					}
					this.clickStartY = mouseY;
				} else {
					this.clickStartY = -2.0F;
				}
			} else if (this.clickStartY >= 0.0F) {
				// dragRatio 1 makes the content follow the mouse directly.
				this.scrollPosition -= (mouseY - this.clickStartY) * this.dragRatio;
				this.clickStartY = mouseY;
			}
		} else {
			if (this.animationIndex != -1) {
				// Each frame adds one table entry times direction times 2, so a wheel-up notch
				// first moves about -10.2 pixels.
				this.scrollPosition = (float)(this.scrollPosition + (this.scrollBarScale[this.
								animationIndex] * (double)this.animationSpeed * 2.0));
				if (++this.animationIndex >= this.scrollBarScale.length) {
					this.animationIndex = -1;
				}
			}
			this.clickStartY = -1.0F;
		}
		ScrollableList2 list = this;
		int maxScroll;
		// When the content is shorter than the view, maxScroll goes negative. The zero clamp runs
		// afterwards, so such lists always stay pinned to the top.
		if ((maxScroll = this.getContentHeight() - (list.bottom - list.top - 4)) < 0) {
			maxScroll /= 2;
		}
		if (list.scrollPosition > maxScroll) {
			list.scrollPosition = maxScroll;
		}
		if (list.scrollPosition < 0.0F) {
			list.scrollPosition = 0.0F;
		}
		int firstSlotTop = this.top + 2 - (int) this.scrollPosition;
		
		for (int index = 0; index < itemCount; ++index) {
			int slotTop = firstSlotTop + index * this.itemHeight;
			// Four pixels of each item's height are left as the gap between slots.
			int slotHeight = this.itemHeight - 4;
			int slotBottom = slotTop + slotHeight + 2;
			org.lwjgl.opengl.GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GLStateTracker.resetColor(1.0F, 1.0F, 1.0F, 1.0F);
			org.lwjgl.opengl.GL11.glEnable(3042);
			org.lwjgl.opengl.GL11.glPushMatrix();
			org.lwjgl.opengl.GL11.glEnable(3089);
			// The scale is rebuilt for each slot from the owner's current size, so the scissor box
			// follows window resizes.
			ZoomScaler scaler = new ZoomScaler(this.owner, this.owner.width, this.owner.height);
			Draw.scissor(this.left, this.top + 1, this.right, this.bottom, scaler.zoomLevel, scaler.height);
			// A slot counts as hovered from 2 pixels above its top to its bottom, left of the
			// scroll bar.
			this.drawSlot(index, slotRight, slotTop, slotHeight, mouseX, mouseY, this.left <= mouseX && mouseX < slotRight && slotTop - 2 <= mouseY && mouseY < slotBottom);
			org.lwjgl.opengl.GL11.glDisable(3089);
			org.lwjgl.opengl.GL11.glPopMatrix();
		}
		int scrollRange;
		// The thumb is only drawn when the content is taller than the view.
		if ((scrollRange = this.getContentHeight() - viewHeight - 4) > 0) {
			int thumbHeight;
			if ((thumbHeight = (viewHeight * viewHeight) / this.getContentHeight()) < 32) {
				thumbHeight = 32;
			}
			if (thumbHeight > viewHeight - 8) {
				thumbHeight = viewHeight - 8;
			}
			int thumbTop;
			// The cast applies to scrollPosition before multiplying. Example: scroll 148, view
			// 100, thumb 32, range 296 gives 148 * 68 / 296 = 34 pixels below top.
			if ((thumbTop = (int) this.scrollPosition * (viewHeight - thumbHeight) / scrollRange + this.top) < this.top) {
				thumbTop = this.top;
			}
			Gui.drawRect(scrollBarLeft, thumbTop, scrollBarRight, thumbTop + thumbHeight, -4144960);
		}
		
		GLStateTracker.setShadeFlat(org.lwjgl.opengl.GL11.GL_FLAT);
		org.lwjgl.opengl.GL11.glEnable(org.lwjgl.opengl.GL11.GL_TEXTURE_2D);
		org.lwjgl.opengl.GL11.glEnable(GL11.GL_ALPHA_TEST);
		Gui.zLevel = 1.0F;
		// These fade bands are 5 pixels tall at the top and bottom edges of the list.
		Gui.drawGradient(this.left, this.top, scrollBarRight, this.top + 5, -16777216, 0);
		Gui.drawGradient(this.left, this.bottom - 5, scrollBarRight, this.bottom, 0, -16777216);
		// Gui.zLevel is set to 1 only for the gradients and then restored.
		Gui.zLevel = -90.0F;
	}
	
	public ScrollableList2(GameClient owner, int left,
								  int top, int listWidth, int height, int itemHeight, String name) {
		this.owner = owner;
		this.listWidth = listWidth;
		this.left = left;
		this.top = top;
		this.right = left + listWidth;
		this.bottom = top + height;
		this.itemHeight = itemHeight;
		this.name = name;
		this.selectedIndex = -1;
		this.animationIndex = -1;
		this.clickStartY = -2.0F;
		this.scrollBarScale = new double[] {
			5.088448D, 4.809692672D, 3.4292885120000003D, 3.268147903999999D, 2.697228288D,
			2.019487744D, 1.8882322560000002D, 1.6936698879999996D, 1.4352491520000008D,
			1.2045501440000006D, 0.7097322879999997D, 0.5842770560000003D, 0.5043583360000001D,
			0.37950342400000014D, 0.282300416D, 0.21170873600000029D, 0.09733600000000031D,
			0.08991539199999998D, 0.06209913599999961D, 0.030371328000000197D, 0.01452678400000007D,
			0.006229504000000219D, 0.0017279999999999518D
		};
	}
	
}
