/*
 * Draws a HUD bar with an optional text label above it, in one of several styles chosen by a
 * string setting. The post-render listener draws queued text from SystemInfo while its frame
 * counter lasts. The overlay listener draws a fixed preview at full progress whenever nothing is
 * queued, so at most one of the two draws in a frame. drawBar draws the bar, then resizes the
 * widget to match.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public final class HudHotbarElement extends Widget2 {
   /**
    * Style selector: one option binds the slot texture, one switches to colour-filled quads, and
    * any other option loads a texture whose path is built from the option's lowercased name.
    */
   private StyleNode labelSetting;
   private StyleNode barWidth;
   private StyleNode hotkeyHint;
   private StyleNode colorSetting;
   private StyleNode borderSetting;
   private StyleNode bgColorSetting;
   private StyleNode showBackground;
   private StyleNode fontSetting;
   private StyleNode enabledSetting;
   /**
    * Gates the text label; when true the bar is drawn at y 10 so the label, placed 10 above y,
    * starts at 0.
    */
   private StyleNode alwaysVisible;
   /**
    * Percentage (0 to 100) of the label's overflow past the bar width by which the bar is shifted
    * right.
    */
   private StyleNode animSpeed;
   /**
    * Bar height in the quad style; the textured styles use a fixed 5.
    */
   private StyleNode shadowSetting;

   public void onPostRender(ValueHolder event) {
      // Queued text shows only while the widget is not hidden, unless the editor screen is open.
      if (this.isEnabled() && (!this.hidden || this.game.currentScreen instanceof EditorScreen)) {
         GL11.glPushMatrix();
         this.setAlignment(event.value);
         if (SystemInfo.pendingText != null && SystemInfo.pendingFrames > 0) {
            // Each drawn frame uses up one pending frame, so the queued text stays up for as many
            // frames as were set.
            SystemInfo.pendingFrames--;
            this.drawBar(SystemInfo.pendingText, SystemInfo.pendingY, 0, ((Boolean) this.alwaysVisible.content).booleanValue() ? 10 : 0);
         }

         GL11.glPopMatrix();
      }
   }

   public void onRender(ScreenOverlayEvent event) {
      if (this.isEnabled()) {
         GL11.glPushMatrix();
         this.setAlignment(event.value);
         if (SystemInfo.pendingText == null || SystemInfo.pendingFrames <= 0) {
            // The preview uses progress 1.0, so the bar is drawn completely filled.
            this.drawBar(ElementStrings.strings[798], 1.0F, 0, ((Boolean) this.alwaysVisible.content).booleanValue() ? 10 : 0);
         }

         GL11.glPopMatrix();
      }
   }

   public void drawBar(String text, float progress, int x, int y) {
      GL11.glEnable(3042);
      int color = this.borderSetting.getColor();
      if (this.labelSetting.content.equals(ElementStrings.strings[786])) {
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         this.game.handler.bindTexture(Gui.slotTexture);
      } else {
         // Unpacks an ARGB int into GL floats; 0x80FF0000 gives red 1.0, green 0, blue 0 and alpha
         // 128/255, about 0.5. The unsigned shift keeps alpha positive when the top bit is set.
         GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
         this.game
            .handler
            .bindTexture(new ResourceLocation(ElementStrings.strings[799] + this.labelSetting.content.toString().toLowerCase() + ElementStrings.strings[333]));
      }

      FontRenderer fontRenderer = this.game.fontRenderer;
      // Only the quad style can change the width; every other style uses the 182 pixel texture
      // width.
      float totalWidth = this.labelSetting.content.equals(ElementStrings.strings[788]) ? this.barWidth.getFloat() : 182.0F;
      // Shift the bar when the label is wider than the bar
      float barX = ((Boolean) this.alwaysVisible.content).booleanValue() && !(fontRenderer.getStringWidth(text) < totalWidth)
         ? x + (fontRenderer.getStringWidth(text) - totalWidth) * this.animSpeed.getFloat() / 100.0F
         : x;
      // With label width 200, bar width 182 and speed 50, barX above is x + 18 * 50 / 100 = x + 9.
      int barY = y;
      // Fill length in pixels: progress 0.5 on a 182 wide bar fills 91.
      float filledWidth = progress * totalWidth;
      if ((Boolean) this.enabledSetting.content) {
         if (this.labelSetting.content.equals(ElementStrings.strings[788])) {
            // Each RGB channel is quartered while alpha is kept, so a channel of 200 becomes 50;
            // this darker pair is passed for the full-width track drawn next.
            int topColor = new Color(
                  (this.showBackground.getColor() >> 16 & 255) / 4,
                  (this.showBackground.getColor() >> 8 & 255) / 4,
                  (this.showBackground.getColor() & 255) / 4,
                  this.showBackground.getColor() >>> 24
               )
               .getRGB();
            int bottomColor = new Color(
                  (this.bgColorSetting.getColor() >> 16 & 255) / 4,
                  (this.bgColorSetting.getColor() >> 8 & 255) / 4,
                  (this.bgColorSetting.getColor() & 255) / 4,
                  this.bgColorSetting.getColor() >>> 24
               )
               .getRGB();
            // Three passes in order: full-width track, filled part up to filledWidth in the
            // undimmed colours, then one more full-width pass with zero for both gradient colours.
            Draw.drawQuad(barX, barY, barX + totalWidth, barY + this.shadowSetting.getFloat(), this.colorSetting.getColor(), topColor, bottomColor);
            if (filledWidth > 0.0F) {
               Draw.drawQuad(barX, barY, barX + filledWidth, barY + this.shadowSetting.getFloat(), 0, this.showBackground.getColor(), this.bgColorSetting.getColor());
            }

            Draw.drawQuad(barX, barY, barX + totalWidth, barY + this.shadowSetting.getFloat(), this.colorSetting.getColor(), 0, 0);
         } else {
            // Background and filled part from the texture
            Gui.drawTexturedRect(barX, barY, 0.0F, 74.0F, (int)totalWidth, 5);
            Gui.drawTexturedRect(barX, barY, 0.0F, 74.0F, (int)totalWidth, 5);
            if (filledWidth > 0.0F) {
               // The filled part comes from the texture row at v 79; filledWidth is truncated to
               // whole pixels.
               Gui.drawTexturedRect(barX, barY, 0.0F, 79.0F, (int)filledWidth, 5);
            }
         }
      }

      // Resets the tint so the label text is not coloured by the bar tint set earlier.
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      if ((Boolean) this.alwaysVisible.content) {
         // Centres the text on the widget's current width, which is the size set by the previous
         // call, and draws it 10 pixels above y.
         fontRenderer.drawString(
            text,
            x + this.width / 2.0F - fontRenderer.getStringWidth(text) / 2,
            y - 10,
            this.fontSetting.getColor(),
            ((Boolean) this.hotkeyHint.content).booleanValue()
         );
      }

      // Height example: quad style, height 5, label on: 5 + 9 + 1 gap = 15. With the bar off only
      // the 9 pixel label counts.
      float barHeight = ((Boolean) this.enabledSetting.content).booleanValue()
         ? (this.labelSetting.content.equals(ElementStrings.strings[788]) ? this.shadowSetting.getFloat() : 5.0F)
         : 0.0F;
      float labelHeight = ((Boolean) this.alwaysVisible.content).booleanValue() ? 9.0F : 0.0F;
      float gap = ((Boolean) this.alwaysVisible.content).booleanValue() && ((Boolean) this.enabledSetting.content).booleanValue() ? 1.0F : 0.0F;
      // Width covers whichever is wider, label or bar; with the bar off the width is the label
      // width alone.
      this.setSize(
         ((Boolean) this.enabledSetting.content).booleanValue()
            ? (((Boolean) this.alwaysVisible.content).booleanValue() ? Math.max(fontRenderer.getStringWidth(text), totalWidth) : totalWidth)
            : fontRenderer.getStringWidth(text),
         barHeight + labelHeight + gap
      );
      // Turns off the GL state enabled at the start of drawBar, so later rendering is unaffected.
      GL11.glDisable(3042);
   }

   public HudHotbarElement() {
      super(ElementStrings.strings[782]);
      this.setAlignment(Node3.DEFAULT);
      // The widget starts disabled, so neither listener draws until it is enabled.
      this.enabled = false;
      this.alwaysVisible = new StyleNode(this, ElementStrings.strings[783]).setValue(true, true);
      this.enabledSetting = new StyleNode(this, ElementStrings.strings[784]).setValue(true, true);
      this.hotkeyHint = new StyleNode(this, Theme.strings[62]).setValue(true, true).setChild(this.alwaysVisible);
      StyleNode labelNode = new StyleNode(this, ElementStrings.strings[785]).setValue(ElementStrings.strings[786], true);
      // Four style options; the first is the default and selects the slot texture in drawBar.
      labelNode.stringValues = new String[]{ElementStrings.strings[786], SharedStrings.strings[238], ElementStrings.strings[787], ElementStrings.strings[788]};
      labelNode.parentValue = SettingCategory.ADVANCED;
      this.labelSetting = labelNode.setChild(this.enabledSetting);
      StyleNode animNode = new StyleNode(this, ElementStrings.strings[789])
         .setValue(50.0F, true)
         .setKeyAndValue(0.0F, 100.0F);
      animNode.caption = ElementStrings.strings[124];
      animNode.parentValue = SettingCategory.ADVANCED;
      // The shift setting is offered only when both the bar and the label are on, since only then
      // does drawBar use it.
      animNode.condition = () -> {
         if (this.enabledSetting.isEnabled() && this.alwaysVisible.isEnabled()) {
            return true;
         } else {
            return false;
         }
      };
      this.animSpeed = animNode;
      StyleNode widthNode = new StyleNode(this, ElementStrings.strings[790])
         .setValue(182.0F, true)
         .setKeyAndValue(100.0F, 200.0F);
      widthNode.caption = Theme.strings[49];
      widthNode.parentValue = SettingCategory.ADVANCED;
      // Width applies only to the quad style, matching the check that computes totalWidth in
      // drawBar.
      widthNode.condition = () -> {
         if (this.labelSetting.content.equals(ElementStrings.strings[788])) {
            return true;
         } else {
            return false;
         }
      };
      this.barWidth = widthNode.setChild(this.enabledSetting);
      StyleNode heightNode = new StyleNode(this, ElementStrings.strings[791])
         .setValue(5.0F, true)
         .setKeyAndValue(3.0F, 24.0F);
      heightNode.caption = Theme.strings[49];
      heightNode.parentValue = SettingCategory.ADVANCED;
      heightNode.condition = () -> {
         if (this.labelSetting.content.equals(ElementStrings.strings[788])) {
            return true;
         } else {
            return false;
         }
      };
      this.shadowSetting = heightNode.setChild(this.enabledSetting);
      StyleNode fontNode = new StyleNode(this, Theme.strings[79])
         .setValue(-1, true)
         .setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
      fontNode.parentValue = SettingCategory.ADVANCED;
      this.fontSetting = fontNode.setChild(this.alwaysVisible);
      StyleNode borderNode = new StyleNode(this, ElementStrings.strings[792])
         .setValue(-65337, true)
         .setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
      borderNode.parentValue = SettingCategory.ADVANCED;
      // The tint colour applies only to the loaded-texture styles; the slot texture is drawn
      // untinted and the quad style ignores the tint.
      borderNode.condition = () -> {
         if (!this.labelSetting.content.equals(ElementStrings.strings[786]) && !this.labelSetting.content.equals(ElementStrings.strings[788])) {
            return true;
         } else {
            return false;
         }
      };
      this.borderSetting = borderNode.setChild(this.enabledSetting);
      StyleNode backgroundNode = new StyleNode(this, ElementStrings.strings[793])
         .setValue(-1310536, true)
         .setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
      backgroundNode.parentValue = SettingCategory.ADVANCED;
      backgroundNode.condition = () -> {
         if (this.labelSetting.content.equals(ElementStrings.strings[788])) {
            return true;
         } else {
            return false;
         }
      };
      this.showBackground = backgroundNode.setChild(this.enabledSetting);
      StyleNode bgColorNode = new StyleNode(this, ElementStrings.strings[794])
         .setValue(-7602067, true)
         .setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
      bgColorNode.parentValue = SettingCategory.ADVANCED;
      bgColorNode.condition = () -> {
         if (this.labelSetting.content.equals(ElementStrings.strings[788])) {
            return true;
         } else {
            return false;
         }
      };
      this.bgColorSetting = bgColorNode.setChild(this.enabledSetting);
      StyleNode colorNode = new StyleNode(this, ElementStrings.strings[795])
         .setValue(-11927494, true)
         .setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE);
      colorNode.parentValue = SettingCategory.ADVANCED;
      colorNode.condition = () -> {
         if (this.labelSetting.content.equals(ElementStrings.strings[788])) {
            return true;
         } else {
            return false;
         }
      };
      this.colorSetting = colorNode.setChild(this.enabledSetting);
      // Initial bounds are 106 by 5; drawBar replaces the size on every draw.
      this.setBounds(new ResourceLocation(ElementStrings.strings[796]), 106, 5);
      this.pages = ElementStrings.strings[797];
      // Both listeners are registered; the check at the top of each decides which one draws in a
      // frame.
      this.addListener(ValueHolder.class, this::onPostRender);
      this.addListener(ScreenOverlayEvent.class, this::onRender);
      this.setVisible(true);
   }
}
