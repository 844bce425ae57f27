/*
 * Draws one timed, item-based notification: an item icon, a countdown ring whose style is picked
 * by a style node's text, and the remaining time in seconds centred under the ring. The
 * constructor stamps the start time, and render and isExpired both measure elapsed time against it
 * and against the duration, in milliseconds from System.currentTimeMillis. Callers can use
 * isExpired to drop the notification once its time has run out.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class Notification2 {
   private FurnaceMenu furnaceMenu;
   private NotificationListener listener;
   private BoundedBuffer buffer;
   public int slot;
   private ItemStack2 icon;
   /**
    * Wall-clock milliseconds at construction; render and isExpired subtract it from the current
    * time to get elapsed time.
    */
   public long startTime;
   public String displayName;
   private GameClient client = GameClient.getInstance();
   /**
    * Lifetime in milliseconds; it also sets the arc parameters passed to Draw.drawArc in render.
    */
   public long duration;

   /**
    * The icon is drawn on every call, even after the time has run out; the ring and text are drawn
    * only while time remains.
    */
   public final void render(StyleNode mode, float x, float y, int color) {
      GL11.glPushMatrix();
      // Holds the renderer's zLevel, not a scale, so that it can be restored after the icon is
      // drawn and the -50 does not carry over into later item rendering.
      float savedScale = StatusEffectHud.itemRenderer.zLevel;
      StatusEffectHud.itemRenderer.zLevel = -50.0F;
      GL11.glTranslatef(-0.5F, -1.0F, 0.0F);
      GL11.glScalef(1.35F, 1.35F, 1.35F);
      LightingSetup.enableLighting();
      // The coordinates are divided by 1.35 to undo the glScalef, so the icon lands near x + 8, y
      // + 8 in unscaled space, offset by the earlier translate.
      StatusEffectHud.itemRenderer.renderItemIntoGui(this.client.fontRenderer, this.client.handler, this.icon, (int)((x + 8.0F) / 1.35F), (int)((y + 8.0F) / 1.35F));
      LightingSetup.disableLighting();
      GL11.glPopMatrix();
      StatusEffectHud.itemRenderer.zLevel = savedScale;
      double remaining;
      // remaining is the duration minus the elapsed time; with a duration of 3000 and 1000 ms
      // elapsed it is 2000, and at zero or below the method returns before drawing the ring or
      // text.
      if((remaining = this.duration - (System.currentTimeMillis() - this.startTime)) <= 0.0D) {
         return;
      } else {
         StyleNode current = mode;
         // The style text is compared case-insensitively against three table entries; if none
         // matches, no ring is drawn but the countdown text still is. Each branch draws a faint
         // fill sized by remaining, then a full ring at the whole duration, then a second ring at
         // remaining on top of it, so the overlay shrinks as time passes.
         if(((String)current.content).equalsIgnoreCase(AttributeStrings.strings[680])) {
            GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.2F);
            Draw.drawArc(x + 17.0F, y + 17.0F, 17.0D, 0.0D, this.duration / 3.95F, (int)this.duration, remaining);
            GL11.glColor4f(0.9F, 0.9F, 0.9F, 1.0F);
            Draw.drawArc(x + 17.0F, y + 17.0F, 17.100000381469727D, 15.0D, this.duration / 3.95F, (int)this.duration, this.duration);
            GL11.glColor4f(0.35F, 0.35F, 0.35F, 0.6F);
            Draw.drawArc(x + 17.0F, y + 17.0F, 17.100000381469727D, 15.0D, this.duration / 3.95F, (int)this.duration, remaining);
         } else {
            current = mode;
            if(((String)current.content).equalsIgnoreCase(AttributeStrings.strings[681])) {
               GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.2F);
               Draw.drawCircle(x + 17.0F, y + 17.0F, 17.0D);
               GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.2F);
               Draw.drawArc(x + 17.0F, y + 17.0F, 17.0D, 0.0D, this.duration / 3.95F, (int)this.duration, remaining);
               GL11.glColor4f(0.0F, 0.9F, 0.0F, 1.0F);
               Draw.drawArc(x + 17.0F, y + 17.0F, 17.100000381469727D, 15.0D, this.duration / 3.95F, (int)this.duration, this.duration);
               GL11.glColor4f(0.0F, 0.5F, 0.0F, 1.0F);
               Draw.drawArc(x + 17.0F, y + 17.0F, 17.100000381469727D, 15.0D, this.duration / 3.95F, (int)this.duration, remaining);
            } else {
               current = mode;
               if(((String)current.content).equalsIgnoreCase(AttributeStrings.strings[682])) {
                  // color is packed as ARGB
                  float alpha = (color >>> 24) / 255.0F;
                  float red = (color >> 16 & 255) / 255.0F;
                  float green = (color >> 8 & 255) / 255.0F;
                  float blue = (color & 255) / 255.0F;
                  GL11.glColor4f(red, green, blue, 0.15F * alpha);
                  Draw.drawCircle(x + 17.0F, y + 17.0F, 17.0D);
                  GL11.glColor4f(red, green, blue, 0.25F * alpha);
                  Draw.drawArc(x + 17.0F, y + 17.0F, 17.0D, 0.0D, this.duration / 3.95F, (int)this.duration, remaining);
                  GL11.glColor4f(red, green, blue, alpha);
                  Draw.drawArc(x + 17.0F, y + 17.0F, 17.100000381469727D, 15.0D, this.duration / 3.95F, (int)this.duration, this.duration);
                  GL11.glColor4f(red, green, blue, 0.15F * alpha);
                  Draw.drawArc(x + 17.0F, y + 17.0F, 17.100000381469727D, 15.0D, this.duration / 3.95F, (int)this.duration, remaining);
               }
            }
         }

         Launcher launcher;
         StyleNode hudMode;
         // The seconds value passed to the format is remaining / 1000, so 2000 ms remaining
         // becomes 2.0.
         String text = String.format(AttributeStrings.strings[683] + (hudMode = (launcher = Launcher.getInstance()).modules.ServiceRegistry2.sliderButton).content + StringTable5.strings[100], remaining / 1000.0D);
         FontRenderer4 font = Launcher.getInstance().fontRenderer;
         // Subtracting half the text width centres the text on x + 17, the same horizontal centre
         // as the ring.
         double textX = x + 17.0F - Launcher.getInstance().fontRenderer.getWidth(text) / 2.0F;
         // translucent black shadow, then white text
         int shadowColor = 1862270976;
         int textColor = -1;
         double textY = y + 8.0F + 4.0F;
         double left = textX;
         // The shadow is drawn first, one unit right and down, so the white text drawn next covers
         // all of it except the offset edge.
         float shadowEnd = font.drawString(text, left + 1.0D, textY + 1.0D, shadowColor, false);
         Math.max(shadowEnd, font.drawString(text, left, textY, textColor, false));
      }
   }

   /**
    * Expired only when elapsed time is strictly greater than the duration, so exactly at the
    * duration this still returns false, although render has already stopped drawing the ring.
    */
   public final boolean isExpired() {
      long start = this.startTime;
      long now = System.currentTimeMillis();
      long length = this.duration;
      return start < now - length;
   }

   public Notification2(String displayName, int slot, long duration) {
      this.displayName = displayName;
      this.slot = slot;
      this.duration = duration;
      this.startTime = System.currentTimeMillis();
      // The icon stack is built from the slot value through Actor.forCapacity.
      this.icon = new ItemStack2(Actor.forCapacity(slot));
   }
}
