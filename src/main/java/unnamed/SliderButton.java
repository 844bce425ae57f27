/*
 * A menu button that acts as a volume slider for one sound category. A press inside the button
 * maps the mouse x to a value in 0 to 1, stores it in the client settings, saves, refreshes the
 * label and starts a drag. While dragging, mouseDragged repeats that update on each call and draws
 * the knob at the current value. mouseReleased ends the drag and plays a sound. isMouseOver must
 * succeed first, because mouseDragged only changes the value while dragging is set.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class SliderButton extends MenuButton {
   private EntityModelRenderer setting;
   private String labelPrefix;
   private boolean dragging;
   private SoundSettingsScreen parent;
   private WindowCloser renderer;
   private ItemListSlots settingsWriter;
   /**
    * Holds a fraction in 0 to 1. The constructor replaces the 1.0 default with the screen's
    * current volume.
    */
   private float sliderValue = 1.0F;
   private SoundCategory settingKind;

   @Override
   public final void mouseDragged(GameClient client, int mouseX, int mouseY) {
      if(this.visible) {
         if(this.dragging) {
            // The 4-pixel insets keep the knob inside the track. With xPosition 10, width 150 and
            // mouseX 85, the value is (85 - 14) / 142 = 0.5.
            this.sliderValue = (float)(mouseX - (this.xPosition + 4)) / (float)(this.width - 8);
            if(this.sliderValue < 0.0F) {
               this.sliderValue = 0.0F;
            }

            if(this.sliderValue > 1.0F) {
               this.sliderValue = 1.0F;
            }

            // Each drag step writes the volume and calls update, so the setting changes
            // continuously rather than only on release.
            client.settings.setCategoryVolume(this.settingKind, this.sliderValue);
            client.settings.update();
            this.displayString = this.labelPrefix + StringTable2.strings[98] + this.parent.formatValue(this.settingKind);
         }

         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         // The 8-pixel knob is drawn as two 4-pixel halves taken from texture offsets 0 and 196 at
         // height 66. It starts at xPosition + value × (width - 8), so a value of 1 puts its right
         // edge on the button's right edge.
         this.drawTexturedModalRect(this.xPosition + (int)(this.sliderValue * (float)(this.width - 8)), this.yPosition, 0.0F, 66.0F, 4, 20);
         this.drawTexturedModalRect(this.xPosition + (int)(this.sliderValue * (float)(this.width - 8)) + 4, this.yPosition, 196.0F, 66.0F, 4, 20);
      }
   }

   @Override
   public final boolean isMouseOver(GameClient client, int mouseX, int mouseY) {
      if(super.isMouseOver(client, mouseX, mouseY)) {
         this.sliderValue = (float)(mouseX - (this.xPosition + 4)) / (float)(this.width - 8);
         if(this.sliderValue < 0.0F) {
            this.sliderValue = 0.0F;
         }

         if(this.sliderValue > 1.0F) {
            this.sliderValue = 1.0F;
         }

         // A press sets the volume straight away, even before any drag.
         client.settings.setCategoryVolume(this.settingKind, this.sliderValue);
         client.settings.update();
         this.displayString = this.labelPrefix + StringTable2.strings[98] + this.parent.formatValue(this.settingKind);
         this.dragging = true;
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void mouseReleased(int mouseX, int mouseY) {
      if(this.dragging) {
         if(this.settingKind != SoundCategory.NONE) {
            SoundSettingsScreen.bridgeFor(this.parent).getCategoryVolume(this.settingKind);
         }
         
         GameClient client = this.parent.game;
         // The release sound stands in for the press click, which playPressSound suppresses.
         client.blockPos.playSound(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));
      }

      // Cleared even when no drag was active, so a stray release cannot leave the slider dragging.
      this.dragging = false;
   }
   
	@Override
	public final void playPressSound(SoundHandler handler) {
	}
	@Override
	public final int getHoverState(boolean mouseOver) {
		// A constant 0 keeps the button drawn in one state whether or not the mouse is over it.
		return 0;
	}
   
   public SliderButton(SoundSettingsScreen screen, int buttonID, int xPosition, int yPosition, SoundCategory kind, boolean inWorld) {
      // In-world screens get a 310-pixel-wide slider, others 150. The height is 20, which matches
      // the knob texture height.
      super(buttonID, xPosition, yPosition, inWorld?310:150, 20, StringTable2.strings[29]);
      this.parent = screen;
      this.settingKind = kind;
      StringBuilder builder = (new StringBuilder()).append(StringTable2.strings[579]);
      SoundCategory category = kind;
      this.labelPrefix = UpdateInfo.translate(builder.append(kind.name).toString(), new Object[0]);
      this.displayString = this.labelPrefix + StringTable2.strings[98] + screen.formatValue(kind);
      // Loaded after the label is set, so the knob opens at the category's stored volume.
      this.sliderValue = SoundSettingsScreen.bridgeFor(screen).getCategoryVolume(kind);
   }
}
