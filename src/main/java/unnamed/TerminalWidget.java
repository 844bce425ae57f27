/*
 * Draws one setting row and lets the user step through the parent setting's list of string values
 * by clicking a previous or next area at the right edge, sliding the old value out and the new one
 * in. mouseClicked finds the current value in parent.stringValues, saves it in pendingText, sets
 * the neighbouring value (wrapping at either end) and sets scrollMode to 1 for previous or 2 for
 * next. render reads scrollMode and scrollOffset every frame, moves both values by scrollOffset,
 * raises it toward 50 and then returns scrollMode to 0. Clicks only act while scrollMode is 0, so
 * a running slide is never restarted.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class TerminalWidget extends ButtonBase {
   private StateHolder9 renderer;
   private ResourceLocation backTexture = new ResourceLocation(CommonStrings.literals[995]);
   private ResourceLocation forwardTexture = new ResourceLocation(CommonStrings.literals[996]);
   private SwitchMapHolder2 displayListCache;
   private LayoutHolder options;
   private UnwrapFunction palette;
   private EntityIdMap fontRenderer;
   /**
    * 0 means idle, 1 means sliding after a previous click, 2 after a next click; set by
    * mouseClicked and cleared by render once the slide ends.
    */
   private int scrollMode;
   /**
    * Pixels slid so far in the current animation, kept between 0 and 50.
    */
   private float scrollOffset;
   /**
    * The value shown before the last click, drawn sliding out while the new value slides in.
    */
   private String pendingText;

   @Override
   public final void mouseClicked(int mouseX, int mouseY, int button) {
      // The bounds are multiplied by scale to compare against the mouse position. Example with
      // x=0, width=200, scale=1: next covers 152..190 and previous 108..152, both in a 10-pixel
      // band from y+offsetX; the strict comparisons mean mouseX 152 hits neither.
      boolean overNext = mouseX > (this.x + this.width - 48) * this.scale && mouseX < (this.x + this.width - 10) * this.scale && mouseY > (this.y + this.offsetX) * this.scale && mouseY < (this.y + 10 + this.offsetX) * this.scale;
      boolean overPrevious = mouseX > (this.x + this.width - 92) * this.scale && mouseX < (this.x + this.width - 48) * this.scale && mouseY > (this.y + this.offsetX) * this.scale && mouseY < (this.y + 10 + this.offsetX) * this.scale;
      if ((overPrevious || overNext) && this.scrollMode == 0) {
         GameClient display = GameClient.getInstance();
         // The sound plays before the search, so it sounds even when the current value matches no
         // entry and nothing changes.
         display.blockPos.playSound(Particle3.createScaled(new ResourceLocation(LocalizedStrings.literals[440]), 1.0F));

         for (int index = 0; index < this.parent.stringValues.length; index++) {
            // Matching ignores case; if the current value is in no entry, the loop ends without
            // any change.
            if (this.parent.stringValues[index].toLowerCase().equalsIgnoreCase(this.parent.getString())) {
               // Saved before setValue so render can still draw the value being replaced.
               this.pendingText = this.parent.getString();
               if (overNext) {
                  // wrap around to the first value after the last one
                  if (index + 1 >= this.parent.stringValues.length) {
                     this.scrollMode = 2;
                     this.parent.setValue(this.parent.stringValues[0], true);
                     return;
                  }

                  this.scrollMode = 2;
                  this.parent.setValue(this.parent.stringValues[index + 1], true);
                  return;
               }

               if (overPrevious) {
                  // wrap around to the last value before the first one
                  if (index - 1 < 0) {
                     this.scrollMode = 1;
                     this.parent.setValue(this.parent.stringValues[this.parent.stringValues.length - 1], true);
                     return;
                  }

                  this.scrollMode = 1;
                  this.parent.setValue(this.parent.stringValues[index - 1], true);
                  return;
               }
            }
         }
      }
   }

   @Override
   public final void render(int mouseX, int mouseY, float partialTicks) {
      // The same hit areas as mouseClicked, recomputed each frame for the hover colours.
      boolean inRow = mouseY > (this.y + this.offsetX) * this.scale && mouseY < (this.y + 10 + this.offsetX) * this.scale;
      boolean overNext = mouseX > (this.x + this.width - 48) * this.scale && mouseX < (this.x + this.width - 10) * this.scale && inRow;
      boolean overPrevious = mouseX > (this.x + this.width - 92) * this.scale && mouseX < (this.x + this.width - 48) * this.scale && inRow;
      // The label takes the hover colour while the mouse is over either arrow; the compact setting
      // picks which pair of colours is used.
      Launcher.getInstance().drawer
         .drawString(this.parent.text.toUpperCase(), this.x + 10, this.y + 2, !overPrevious && !overNext ? (ClientSettings.interfaceCompact.isEnabled() ? Colors.TEXT_ENABLED : Colors.TEXT) : (ClientSettings.interfaceCompact.isEnabled() ? Colors.HOVER_ENABLED : Colors.HOVER));
      // Labels ending with this literal take the later branches, which centre the value on its
      // width and also draw a second string built from content.
      if (!this.parent.text.toLowerCase().endsWith(LocalizedStrings.literals[969])) {
         if (this.scrollMode == 0) {
            Launcher.getInstance().drawer
               .drawText(this.parent.getString(), this.x + this.width - 48, this.y + 2, ClientSettings.interfaceCompact.isEnabled() ? Colors.TEXT_ENABLED : Colors.TEXT);
         } else {
            // slide the old value out and the new one in
            boolean slidingBack = this.scrollMode == 1;
            // For next the old value moves left by scrollOffset, for previous it moves right.
            Launcher.getInstance().drawer.drawText(this.pendingText, this.x + this.width - 48 - (slidingBack ? -this.scrollOffset : this.scrollOffset), this.y + 2, ClientSettings.interfaceCompact.isEnabled() ? Colors.TEXT_ENABLED : Colors.TEXT);
            if (slidingBack) {
               // The new value starts at width-98 and reaches the resting position width-48 when
               // scrollOffset hits 50.
               Launcher.getInstance().drawer.drawText(this.parent.getString(), this.x + this.width - 98 + this.scrollOffset, this.y + 2, ClientSettings.interfaceCompact.isEnabled() ? Colors.TEXT_ENABLED : Colors.TEXT);
            } else {
               // The new value starts at width+2 and moves left to width-48 at scrollOffset 50.
               Launcher.getInstance().drawer.drawText(this.parent.getString(), this.x + this.width + 2 - this.scrollOffset, this.y + 2, ClientSettings.interfaceCompact.isEnabled() ? Colors.TEXT_ENABLED : Colors.TEXT);
            }

            // Ending here, one frame after the offset reaches 50, lets the final frame draw both
            // values at their end positions.
            if (this.scrollOffset >= 50.0F) {
               this.scrollMode = 0;
               this.scrollOffset = 0.0F;
            } else {
               // The argument to getDelta grows with the offset; Math.min clamps so the offset
               // never passes 50.
               float step = EditorScreen.getDelta(50.0F + this.scrollOffset * 15.0F);
               this.scrollOffset = Math.min(this.scrollOffset + step, 50.0F);
            }

            // These two rectangles are drawn after the text so they paint over whatever has slid
            // outside the value box on either side.
            Gui.drawRect(this.x + this.width - 130, this.y + 2, this.x + this.width - 72, this.y + 12, ClientSettings.interfaceCompact.isEnabled() ? Colors.FADE_ENABLED : Colors.FADE);
            Gui.drawRect(this.x + this.width - 22, this.y + 2, this.x + this.width + 4, this.y + 12, ClientSettings.interfaceCompact.isEnabled() ? Colors.FADE_ENABLED : Colors.FADE);
         }
      } else if (this.scrollMode == 0) {
         // Centres the value half its width left of x+width-47.5.
         float textWidth = Launcher.getInstance().drawer.getStringWidth(this.parent.getString());
         Launcher.getInstance().drawer.drawString(this.parent.getString(), this.x + this.width - 47.5F - textWidth / 2.0F, this.y + 2.5F, -16777216);
         Launcher.getInstance().drawer
            .drawString(LocalizedStrings.literals[574] + this.parent.content + this.parent.content, this.x + this.width - 48 - textWidth / 2.0F, this.y + 2, -16777216);
      } else {
         boolean slidingBack = this.scrollMode == 1;
         Launcher.getInstance().drawer.drawText(this.pendingText, this.x + this.width - 48 - (slidingBack ? -this.scrollOffset : this.scrollOffset), this.y + 2, ClientSettings.interfaceCompact.isEnabled() ? Colors.TEXT_ENABLED : Colors.TEXT);
         // Measured on the new value, so both strings below are centred for it.
         float textWidth = Launcher.getInstance().drawer.getStringWidth(this.parent.getString());
         if (slidingBack) {
            // The centre moves from width-97.5 to width-47.5 as scrollOffset goes from 0 to 50.
            Launcher.getInstance()
               .drawer
               .drawString(this.parent.getString(), this.x + this.width - 97.5F - textWidth / 2.0F + this.scrollOffset, this.y + 2.5F, -16777216);
            Launcher.getInstance()
               .drawer
               .drawString(LocalizedStrings.literals[574] + this.parent.content + this.parent.content, this.x + this.width - 98 - textWidth / 2.0F + this.scrollOffset, this.y + 2, -16777216);
         } else {
            // The centre moves from width-1.5 to width-51.5 as scrollOffset rises to 50.
            Launcher.getInstance()
               .drawer
               .drawString(this.parent.getString(), this.x + this.width - 1.5F - textWidth / 2.0F - this.scrollOffset, this.y + 2.5F, -16777216);
            Launcher.getInstance()
               .drawer
               .drawString(LocalizedStrings.literals[574] + this.parent.content + this.parent.content, this.x + this.width - 2 - textWidth / 2.0F - this.scrollOffset, this.y + 2, -16777216);
         }

         if (this.scrollOffset >= 50.0F) {
            this.scrollMode = 0;
            this.scrollOffset = 0.0F;
         } else {
            float step = EditorScreen.getDelta(50.0F + this.scrollOffset * 15.0F);
            this.scrollOffset = Math.min(this.scrollOffset + step, 50.0F);
         }

         Gui.drawRect(this.x + this.width - 130, this.y + 2, this.x + this.width - 72, this.y + 12, ClientSettings.interfaceCompact.isEnabled() ? Colors.FADE_ENABLED : Colors.FADE);
         Gui.drawRect(this.x + this.width - 22, this.y + 2, this.x + this.width + 4, this.y + 12, ClientSettings.interfaceCompact.isEnabled() ? Colors.FADE_ENABLED : Colors.FADE);
      }

      // Shade is white in compact mode and black otherwise; glColor4f is set again before each
      // texture so each arrow gets its own alpha, 0.8 when hovered and 0.45 otherwise.
      float shade = ClientSettings.interfaceCompact.isEnabled() ? 1.0F : 0.0F;
      GL11.glColor4f(shade, shade, shade, overPrevious ? 0.8F : 0.45F);
      Draw.drawTexture(this.backTexture, 4.0F, this.x + this.width - 82, this.y + 3);
      GL11.glColor4f(shade, shade, shade, overNext ? 0.8F : 0.45F);
      Draw.drawTexture(this.forwardTexture, 4.0F, this.x + this.width - 22, this.y + 3);
   }

   /**
    * Starts idle with a fixed height of 12; parent must be set here since both mouseClicked and
    * render read its values.
    */
   public TerminalWidget(StyleNode setting, float scale) {
      super(scale);
      this.scrollMode = 0;
      this.scrollOffset = 0.0F;
      this.parent = setting;
      this.height = 12;
   }
}
