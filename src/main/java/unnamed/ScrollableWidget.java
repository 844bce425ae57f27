/*
 * A vertical scroll bar whose scrollOffset runs from 0 down to height minus contentHeight. update
 * gathers wheel input into scrollVelocity, and a begin method then moves the offset by an eighth
 * of it, clamps the offset and pushes a GL matrix shifted by it so the caller draws scrolled
 * content. render must follow each begin call, because it pops that matrix before applying any
 * drag and drawing the track and thumb. A press inside the widget starts dragging; releasing the
 * left button stops it.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class ScrollableWidget extends AbstractWidget {

   private AbstractWidget bounds;

   /**
    * Pending wheel movement, used up by the next begin call that applies it.
    */
   public double scrollVelocity;
   /**
    * At most 0 once clamped: 0 shows the top and height minus contentHeight shows the bottom.
    */
   public float scrollOffset;
   public float contentHeight;

   /**
    * Set by render; until then the begin methods leave the offset unclamped.
    */
   public boolean drawing;
   public boolean dragging;


   public final boolean isScrollable() {
      return this.contentHeight > (float) this.height;
   }

   public final void beginScrollFrame(float y, float deltaTime, boolean bln) {
      // Velocity is applied only when the flag is set and the mouse is over bounds, or bounds is
      // null; e.g. velocity 240 lowers the offset by 30.
      if (bln && (this.bounds == null || this.bounds.isMouseOver(y, deltaTime)) && this.scrollVelocity != 0.0D) {
         this.scrollOffset = (float) ((double) this.scrollOffset - this.scrollVelocity / 8.0D);
         this.scrollVelocity = 0.0D;
      }

      // Keep the offset within the content once a frame has been drawn.
      if (this.drawing) {
         // Example: height 100 and contentHeight 400 give a range of -300 to 0.
         if (this.scrollOffset < -this.contentHeight + (float) this.height) {
            this.scrollOffset = -this.contentHeight + (float) this.height;
            this.scrollVelocity = 0.0D;
         }

         if (this.scrollOffset > 0.0F) {
            this.scrollOffset = 0.0F;
            this.scrollVelocity = 0.0D;
         }
      }

      GL11.glPushMatrix();
      // Pushed here and popped at the start of render, so the two calls must pair.
      GL11.glTranslatef(0.0F, -this.scrollOffset, 0.0F);
   }

   public final void beginOffset(float y, float deltaTime, boolean bln) {
      this.beginScrollFrame(y, deltaTime, bln);
   }

   public final void handleWheel(float y, float deltaTime, boolean bln) {
      this.beginScrollFrame(y, deltaTime, bln);
   }

   public final void beginRender(float y, float deltaTime, boolean mouseDown) {
      this.beginScrollFrameInverted(y, deltaTime, mouseDown);
   }

   public final boolean canScroll() {
      return this.isScrollable();
   }

   // The bar is let go with the mouse button.
   @Override
   public final void handleScrollEnd() {
      this.dragging = false;
   }

   @Override
   public final boolean mouseClicked(float x, float y, int button, boolean pressed) {
      // A press inside starts a drag; the method returns false in every case.
      if (this.isMouseOver(x, y) && pressed) {
         this.dragging = true;
      }

      return false;
   }

   public final void beginScrollFrameInverted(float y, float deltaTime, boolean mouseDown) {
      if (mouseDown && (this.bounds == null || this.bounds.isMouseOver(y, deltaTime)) && this.scrollVelocity != 0.0D) {
         // Unlike beginScrollFrame, velocity is added and the translation uses the positive
         // offset.
         this.scrollOffset = (float) ((double) this.scrollOffset + this.scrollVelocity / 8.0D);
         this.scrollVelocity = 0.0D;
      }

      // Keep the offset within the content once a frame has been drawn.
      if (this.drawing) {
         if (this.scrollOffset < -this.contentHeight + (float) this.height) {
            this.scrollOffset = -this.contentHeight + (float) this.height;
            this.scrollVelocity = 0.0D;
         }

         if (this.scrollOffset > 0.0F) {
            this.scrollOffset = 0.0F;
            this.scrollVelocity = 0.0D;
         }
      }

      GL11.glPushMatrix();
      GL11.glTranslatef(0.0F, this.scrollOffset, 0.0F);
   }

   @Override
   public final boolean isMouseOver(float x, float y) {
      // The x edges count as inside, the y edges do not.
      if (x >= (float) this.x && x <= (float) (this.x + this.width) && y > (float) this.y && y < (float) (this.y + this.height)) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void update() {
      int dWheel = Mouse.getEventDWheel();
      // Wheel input is ignored while the content is shorter than the widget; a delta of 120 adds
      // about 68.6.
      if (dWheel != 0 && this.contentHeight >= (float) this.height)
         this.scrollVelocity += dWheel / 1.75F;
   }

   @Override
   public final void render(float mouseX, float mouseY, boolean mouseDown) {
      this.drawing = true;
      // Pops the matrix pushed by this frame's begin call.
      GL11.glPopMatrix();

      boolean isScrollable = this.isScrollable();

      if (this.dragging && !Mouse.isButtonDown(0)) {
         this.dragging = false;
      }

      // Thumb height is height squared over contentHeight: height 100 with content 400 gives 25
      // percent and a 25-pixel thumb, and offset -300 moves it 75 down.
      float barPercent = (float) this.height / this.contentHeight * 100.0F;
      float barHeight = (float) this.height / 100.0F * barPercent;
      float barOffset = this.scrollOffset / 100.0F * barPercent;

      // Maps the mouse's share of the track to the same share of the content, centring the thumb:
      // 40 below y with height 100 and content 400 gives -160 + 12.5 = -147.5.
      if (Mouse.isButtonDown(0) && this.dragging) {
         float dy = mouseY - (float) this.y;
         float percent = dy / (float) this.height;
         float scrollableHeight = this.contentHeight * percent;
         this.scrollOffset = -scrollableHeight + barHeight / 2.0F;
      }

      if (isScrollable) {
         float scrollHeight = (float) this.height;

         // True only when the mouse is over the thumb, which then gets the other color.
         boolean isOver = mouseX >= (float) this.x && mouseX <= (float) (this.x + this.width) && mouseY > (float) this.y - barOffset && mouseY < (float) this.y + barHeight - barOffset;

         Mouse.isButtonDown(0);

         // Clamped again because a drag can push the offset past either end.
         if (this.scrollOffset < -this.contentHeight + scrollHeight) {
            this.scrollOffset = -this.contentHeight + scrollHeight;
            this.scrollVelocity = 0.0D;
         }

         if (this.scrollOffset > 0.0F) {
            this.scrollOffset = 0.0F;
            this.scrollVelocity = 0.0D;
         }

         Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, -13158601);

         Gui.drawRect(this.x, (float) this.y - barOffset, this.x + this.width, (float) this.y + barHeight - barOffset, !isOver ? -4180940 : -52429);
      }


      // Content that fits resets to the top.
      if (!isScrollable && this.scrollOffset != 0.0F)
         this.scrollOffset = 0.0F;
   }

   public ScrollableWidget(AbstractWidget bounds) {
      super();
      // Wheel velocity applies only while the mouse is over this area; null allows it anywhere.
      this.bounds = bounds;
   }

   /** A scroll bar of its own, with no area that limits where the wheel scrolls it. */
   public ScrollableWidget(float x, float y, float width, float height) {
      this((AbstractWidget) null);
      this.setBounds(x, y, width, height);
   }
}
