/*
 * Renders a vertically scrolling list of fixed-height slots and turns mouse input into selection
 * and scrolling; subclasses supply the slot count, the selection state and the per-slot drawing.
 * Each frame drawScreen first reads the mouse, then clamps scrollAmount, then draws the
 * background, the visible slots, the edge overlays and the scrollbar, in that order. Input and
 * drawing share scrollAmount, dragStartY and dragMultiplier, so a drag begun in one frame
 * continues in the next. dragStartY acts as a state marker: -1 means ready for a new press, -2
 * means the current press must not drag, and a value of 0 or more is the Y where the drag last
 * was.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class ScrollableSlotList {
	private int top;
   private int contentTop;
   private int pendingTop;
   private int contentHeight;
   private boolean clampTop = true;
	private int bottom;
	public int right;
	public int left;
	public int width;
	private int overlayEnd;
	public int slotHeight = 18;
	public int mouseY = 0;
	public int listWidth = 220;
	public float scrollAmount = 0.0f;
	public float dragStartY = -2.0f;
	private float dragMultiplier;
	private int lastClickedSlot = -1;
	private long lastClickTime = 0L;
	public int mouseX = 0;
	private boolean clickable;
	private boolean scrollable;
	public boolean highlightSelected = true;
	public boolean showHeader = true;
	public boolean showBackground = true;
	private ParentScreen parent;
	private GameClient game;

	/**
	 * Slot height is fixed at 18 and the list spans the whole width from x 0; bottom and
	 * overlayEnd bound the lower overlay strip that drawScreen paints.
	 */
	public ScrollableSlotList(GameClient client, int width, int overlayEnd, int top, int bottom, int seven) {
		this.clickable = true;
		this.game = client;
		this.width = width;
		this.overlayEnd = overlayEnd;
		this.top = top;
		this.bottom = (bottom);
		this.slotHeight = 18;
		this.left = 0;
		this.right = width;
	
	}

	public abstract int getSize();

	/**
	 * Called from drawScreen with the clicked slot index and true when the same slot was clicked
	 * again within 250 ticks of GameClient.getSystemTime.
	 */
	public abstract void selectSlot(int i, boolean b);
	
	public abstract boolean isSelected(int i);

	/**
	 * Receives the slot index and the screen Y of that slot's top edge, already offset by the
	 * scroll amount.
	 */
	public abstract void drawSlot(int i, int j);

	public int getContentHeight() {
		return this.getSize() * this.slotHeight;
	}

   /**
    * When the content is shorter than the view, maxScroll is negative; halving it and clamping to
    * it centres the content. For example, 40 px of content in a 100 px view gives 40 - 96 = -56,
    * halved to -28, so scrollAmount becomes -28 and the slots start 28 px lower. With clampTop
    * false the negative limit is replaced by 0 and the content stays at the top.
    */
   public final void clampScroll() {
      int maxScroll = this.getMaxScroll();
      if(maxScroll < 0) {
         maxScroll /= 2;
      }

      if(!this.clampTop && maxScroll < 0) {
         maxScroll = 0;
      }

      // The lower bound is applied first, so a negative maxScroll still wins and pulls
      // scrollAmount below zero.
      if(this.scrollAmount < 0.0F) {
         this.scrollAmount = 0.0F;
      }

      if(this.scrollAmount > (float)maxScroll) {
         this.scrollAmount = (float)maxScroll;
      }

   }
	 
	public final void drawScreen(int mouseX, int mouseY) {
	      this.mouseX = mouseX;
	      this.mouseY = mouseY;
	      int size = this.getSize();
	      int scrollBarLeft = this.width / 2 + 124;
	      int scrollBarRight = scrollBarLeft + 6;
	      // reused as click flag, wheel delta and max scroll
	      int scratch;
	      if(mouseX > this.left && mouseX < this.right && mouseY > this.top && mouseY < this.bottom) {
	         if(Mouse.isButtonDown(0) && this.clickable) {
	            // A new press is handled only when the button was up in the last frame the mouse
	            // was inside the list (dragStartY == -1); a held button then either drags or does
	            // nothing.
	            if(this.dragStartY == -1.0F) {
	               scratch = 1;
	               if(mouseY >= this.top && mouseY <= this.bottom) {
	                  int listLeft = this.width / 2 - this.listWidth / 2;
	                  int listRight = this.width / 2 + this.listWidth / 2;
	                  // The 4 px subtracted matches the top padding used when drawing. For
	                  // example, top 32, scroll 0 and mouseY 60 give relativeY 24, which is slot 1
	                  // with 18 px slots.
	                  int relativeY = mouseY - this.top + (int)this.scrollAmount - 4;
	                  int clickedSlot = relativeY / this.slotHeight;
	                  if(mouseX >= listLeft && mouseX <= listRight && clickedSlot >= 0 && relativeY >= 0 && clickedSlot < size) {
	                     boolean doubleClick = clickedSlot == this.lastClickedSlot && GameClient.getSystemTime() - this.lastClickTime < 250L;
	                     this.selectSlot(clickedSlot, doubleClick);
	                     this.lastClickedSlot = clickedSlot;
	                     this.lastClickTime = GameClient.getSystemTime();
	                  } else if(mouseX >= listLeft && mouseX <= listRight && relativeY < 0) {
	                     scratch = 0;
	                  }

	                  // On the scrollbar, the multiplier is negative and scaled so the thumb
	                  // follows the mouse. For a 200 px view and 400 px of content, maxScroll is
	                  // 204, the thumb is 100 px and the track 100 px, so the multiplier is -2.04
	                  // and a 10 px mouse move scrolls 20.4 px.
	                  if(mouseX >= scrollBarLeft && mouseX <= scrollBarRight) {
	                     this.dragMultiplier = -1.0F;
	                     int maxScroll = this.getMaxScroll();
	                     if(maxScroll <= 0) {
	                        maxScroll = 1;
	                     }

	                     int thumbHeight = (this.bottom - this.top) * (this.bottom - this.top) / Math.max(1, this.getContentHeight());
	                     if(thumbHeight < 32) {
	                        thumbHeight = 32;
	                     }

	                     if(thumbHeight > this.bottom - this.top - 8) {
	                        thumbHeight = this.bottom - this.top - 8;
	                     }

	                     this.dragMultiplier /= (float)(this.bottom - this.top - thumbHeight) / (float)maxScroll;
	                  } else {
	                     // Outside the scrollbar the content follows the mouse one to one;
	                     // dragging down 10 px lowers scrollAmount by 10.
	                     this.dragMultiplier = 1.0F;
	                  }

	                  if(scratch != 0) {
	                     this.dragStartY = (float)mouseY;
	                  } else {
	                     this.dragStartY = -2.0F;
	                  }
	               } else {
	                  this.dragStartY = -2.0F;
	               }
	            } else if(this.dragStartY >= 0.0F) {
	               // Subtracting the mouse movement times the multiplier, then storing the new Y,
	               // makes each frame apply only that frame's movement.
	               this.scrollAmount = this.scrollAmount - ((float)mouseY - this.dragStartY) * this.dragMultiplier;
	               this.dragStartY = (float)mouseY;
	            }
	         } else {
	            // With the button up, all queued mouse events are drained, unless input is paused.
	            // Each wheel notch moves half a slot, 9 px, up for a positive delta and down for a
	            // negative one. Every event is also passed to cursorTracker.
	            while(!this.game.settings.inputPaused && Mouse.next()) {
	               scratch = Mouse.getEventDWheel();
	               if(scratch != 0) {
	                  if(scratch > 0) {
	                     scratch = -1;
	                  } else if(scratch < 0) {
	                     scratch = 1;
	                  }

	                  this.scrollAmount = this.scrollAmount + (float)(scratch * this.slotHeight / 2);
	               }
	               this.game.cursorTracker.handleMouseInput();	             
	            }

	            // Arms the next press; this reset happens only while the mouse is inside the list
	            // bounds.
	            this.dragStartY = -1.0F;
	         }
	      }

	      this.clampScroll();
	      GL11.glDisable(2896);
	      GL11.glDisable(2912);
	      Tessellator tessellator = Tessellator.instance;
	      if(this.showBackground) {
				this.game.handler.bindTexture(Gui.backgroundTexture);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				tessellator.startDrawing(7);
				tessellator.setColorOpaque(2105376);
				// The V coordinate is shifted by scrollAmount over a 32 px tile, so the background
				// texture scrolls with the slots.
				tessellator.addVertexWithUV(this.left, this.bottom, 0.0D, (float)this.left / 32.0F, (float)(this.bottom + (int)this.scrollAmount) / 32.0F);
				tessellator.addVertexWithUV(this.right, this.bottom, 0.0D, (float)this.right / 32.0F, (float)(this.bottom + (int)this.scrollAmount) / 32.0F);
				tessellator.addVertexWithUV(this.right, this.top, 0.0D, (float)this.right / 32.0F, (float)(this.top + (int)this.scrollAmount) / 32.0F);
				tessellator.addVertexWithUV(this.left, this.top, 0.0D, (float)this.left / 32.0F, (float)(this.top + (int)this.scrollAmount) / 32.0F);
				tessellator.draw();
	      }

	      int slotX = this.left + this.width / 2 - this.listWidth / 2 + 2;
	      int slotsTop = this.top + 4 - (int)this.scrollAmount;
	      int mouseXCopy = mouseX;
	      int mouseYCopy = mouseY;
	      int baseY = slotsTop;
	      int baseX = slotX;
	      int slotCount = this.getSize();
	      Tessellator slotTessellator = Tessellator.instance;

	      for(int slot = 0; slot < slotCount; ++slot) {
	         int slotTop = baseY + slot * this.slotHeight;
	         int bottomOffset = 0;
	         // With a header, a slot is culled only when it lies wholly outside top..bottom,
	         // because the overlays hide any part that sticks out. Without a header, a slot must
	         // lie wholly inside to be drawn.
	         if(this.showHeader) {
	            bottomOffset = this.slotHeight - 4;
	         }

	         int topOffset = 0;
	         if(!this.showHeader) {
	            topOffset = this.slotHeight - 4;
	         }

	         if(slotTop + topOffset > this.bottom || slotTop + bottomOffset < this.top) {
	            continue;
	         }

	         // Draws a grey quad and then a black quad inset by 1 px in the same batch, giving a 1
	         // px outline; texturing is off for these two quads and back on afterwards.
	         if(this.highlightSelected && this.isSelected(slot)) {
	            int highlightLeft = this.left + (this.width / 2 - this.listWidth / 2);
	            int highlightRight = this.left + this.width / 2 + this.listWidth / 2;
	            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	            GL11.glDisable(3553);
	            slotTessellator.startDrawing(7);
	            slotTessellator.setColorOpaque(8421504);
	            slotTessellator.addVertexWithUV(highlightLeft, slotTop + (this.slotHeight - 4) + 2, 0.0D, 0.0D, 1.0D);
	            slotTessellator.addVertexWithUV(highlightRight, slotTop + (this.slotHeight - 4) + 2, 0.0D, 1.0D, 1.0D);
	            slotTessellator.addVertexWithUV(highlightRight, slotTop - 2, 0.0D, 1.0D, 0.0D);
	            slotTessellator.addVertexWithUV(highlightLeft, slotTop - 2, 0.0D, 0.0D, 0.0D);
	            slotTessellator.setColorOpaque(0);
	            slotTessellator.addVertexWithUV(highlightLeft + 1, slotTop + (this.slotHeight - 4) + 1, 0.0D, 0.0D, 1.0D);
	            slotTessellator.addVertexWithUV(highlightRight - 1, slotTop + (this.slotHeight - 4) + 1, 0.0D, 1.0D, 1.0D);
	            slotTessellator.addVertexWithUV(highlightRight - 1, slotTop - 1, 0.0D, 1.0D, 0.0D);
	            slotTessellator.addVertexWithUV(highlightLeft + 1, slotTop - 1, 0.0D, 0.0D, 0.0D);
	            slotTessellator.draw();
	            GL11.glEnable(3553);
	         }

	         this.drawSlot(slot, slotTop);
	      }

	      // The overlays are drawn after the slots with depth testing off, so they cover any slot
	      // rows that are scrolled past the top or bottom edge.
	      GL11.glDisable(2929);
	      if(this.showHeader) {
	         this.drawOverlays(0, this.top, 255, 255);
	         this.drawOverlays(this.bottom, this.overlayEnd, 255, 255);
	      }

	      GL11.glEnable(3042);
	      GLCompat.blendFuncSeparate(770, 771, 0, 1);
	      GL11.glDisable(3008);
	      GL11.glShadeModel(7425);
	      GL11.glDisable(3553);
	      // Two 4 px gradient strips run from opaque at the top and bottom edges to transparent
	      // inside, shading the edges of the list.
	      if(this.showHeader) {
	         tessellator.startDrawing(7);
	         tessellator.setColorRGBA(0, 0);
	         tessellator.addVertexWithUV(this.left, this.top + 4, 0.0D, 0.0D, 1.0D);
	         tessellator.addVertexWithUV(this.right, this.top + 4, 0.0D, 1.0D, 1.0D);
	         tessellator.setColorRGBA(0, 255);
	         tessellator.addVertexWithUV(this.right, this.top, 0.0D, 1.0D, 0.0D);
	         tessellator.addVertexWithUV(this.left, this.top, 0.0D, 0.0D, 0.0D);
	         tessellator.draw();
	         tessellator.startDrawing(7);
	         tessellator.setColorRGBA(0, 255);
	         tessellator.addVertexWithUV(this.left, this.bottom, 0.0D, 0.0D, 1.0D);
	         tessellator.addVertexWithUV(this.right, this.bottom, 0.0D, 1.0D, 1.0D);
	         tessellator.setColorRGBA(0, 0);
	         tessellator.addVertexWithUV(this.right, this.bottom - 4, 0.0D, 1.0D, 0.0D);
	         tessellator.addVertexWithUV(this.left, this.bottom - 4, 0.0D, 0.0D, 0.0D);
	         tessellator.draw();
	      }

	      // Here scratch holds maxScroll, and the bar is drawn only when the content overflows.
	      // This also keeps getContentHeight above zero for the division below.
	      scratch = this.getMaxScroll();
	      if(scratch > 0) {
	         int thumbHeight = (this.bottom - this.top) * (this.bottom - this.top) / this.getContentHeight();
	         if(thumbHeight < 32) {
	            thumbHeight = 32;
	         }

	         if(thumbHeight > this.bottom - this.top - 8) {
	            thumbHeight = this.bottom - this.top - 8;
	         }

	         // The thumb sits in proportion along its free track: with maxScroll 204, a 100 px
	         // track and scrollAmount 102, thumbTop is top + 50.
	         int thumbTop = (int)this.scrollAmount * (this.bottom - this.top - thumbHeight) / scratch + this.top;
	         if(thumbTop < this.top) {
	            thumbTop = this.top;
	         }

	         tessellator.startDrawing(7);
	         tessellator.setColorRGBA(0, 255);
	         tessellator.addVertexWithUV(scrollBarLeft, this.bottom, 0.0D, 0.0D, 1.0D);
	         tessellator.addVertexWithUV(scrollBarRight, this.bottom, 0.0D, 1.0D, 1.0D);
	         tessellator.addVertexWithUV(scrollBarRight, this.top, 0.0D, 1.0D, 0.0D);
	         tessellator.addVertexWithUV(scrollBarLeft, this.top, 0.0D, 0.0D, 0.0D);
	         tessellator.draw();
	         tessellator.startDrawing(7);
	         tessellator.setColorRGBA(8421504, 255);
	         tessellator.addVertexWithUV(scrollBarLeft, thumbTop + thumbHeight, 0.0D, 0.0D, 1.0D);
	         tessellator.addVertexWithUV(scrollBarRight, thumbTop + thumbHeight, 0.0D, 1.0D, 1.0D);
	         tessellator.addVertexWithUV(scrollBarRight, thumbTop, 0.0D, 1.0D, 0.0D);
	         tessellator.addVertexWithUV(scrollBarLeft, thumbTop, 0.0D, 0.0D, 0.0D);
	         tessellator.draw();
	         tessellator.startDrawing(7);
	         // A lighter quad, 1 px shorter on the right and bottom than the grey one beneath it,
	         // gives the thumb a bevelled edge.
	         tessellator.setColorRGBA(12632256, 255);
	         tessellator.addVertexWithUV(scrollBarLeft, thumbTop + thumbHeight - 1, 0.0D, 0.0D, 1.0D);
	         tessellator.addVertexWithUV(scrollBarRight - 1, thumbTop + thumbHeight - 1, 0.0D, 1.0D, 1.0D);
	         tessellator.addVertexWithUV(scrollBarRight - 1, thumbTop, 0.0D, 1.0D, 0.0D);
	         tessellator.addVertexWithUV(scrollBarLeft, thumbTop, 0.0D, 0.0D, 0.0D);
	         tessellator.draw();
	      }

	      // Restores the rendering state that drawScreen changed, so later drawing starts from the
	      // usual settings.
	      GL11.glEnable(3553);
	      GL11.glShadeModel(7424);
	      GL11.glEnable(3008);
	      GL11.glDisable(3042);
	   }

	   /**
	    * Fills the full-width band from startY to endY with the tiled background at a fixed dark
	    * tint and full alpha, using absolute Y for V so it lines up with an unscrolled background.
	    */
	   public void drawOverlays(int startY, int endY, int startAlpha, int endAlpha) {
	      Tessellator tessellator = Tessellator.instance;
			this.game.handler.bindTexture(Gui.backgroundTexture);
	      float textureScale = 32.0F;
	      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	      tessellator.startDrawing(7);
	      tessellator.setColorRGBA(4210752, 255);
	      tessellator.addVertexWithUV(this.left, endY, 0.0D, 0.0D, (float)endY / textureScale);
	      tessellator.addVertexWithUV(this.left + this.width, endY, 0.0D, (float)this.width / textureScale, (float)endY / textureScale);
	      tessellator.setColorRGBA(4210752, 255);
	      tessellator.addVertexWithUV(this.left + this.width, startY, 0.0D, (float)this.width / textureScale, (float)startY / textureScale);
	      tessellator.addVertexWithUV(this.left, startY, 0.0D, 0.0D, (float)startY / textureScale);
	      tessellator.draw();
	   }

	   /**
	    * The visible content area is the view height minus the 4 px top padding. For example, 20
	    * slots of 18 px in a 200 px view give 360 - 196 = 164.
	    */
	   private int getMaxScroll() {
	      return this.getContentHeight() - (this.bottom - this.top - 4);
	   }
	
	
}
