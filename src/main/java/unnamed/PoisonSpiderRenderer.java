/*
 * Draws spiders at 70% size, using one fixed texture whichever overload is called.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class PoisonSpiderRenderer extends SpiderRenderer
{

   private TickScheduler renderer;
   private ErrorReport renderState;
   private static ResourceLocation defaultLocation = new ResourceLocation(CommonStrings.strings[862]);

   @Override
   public final ResourceLocation getTexture(Entity entity)
   {
      return defaultLocation;
   }

   @Override
   public final ResourceLocation getTexture(SpiderEntity tile)
   {
      return defaultLocation;
   }

   public PoisonSpiderRenderer()
   {
      // Matches the 0.7 model scale below, so the shadow shrinks with the body.
      this.shadowSize *= 0.7F;
   }

   @Override
   public final void preRenderCallback(LivingEntity entity, float partialTicks)
   {
      // Scales the model on all three axes before it is drawn.
      GL11.glScalef(0.7F, 0.7F, 0.7F);
   }
}
