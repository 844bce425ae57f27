/*
 * Renders spider entities with one fixed texture plus an extra first pass that draws a second
 * texture additively over the model.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SpiderRenderer extends EntityRenderer2 {
   private static ResourceLocation blurTexture = new ResourceLocation(CommandMessages.stringTable[843]);
   private static ResourceLocation defaultTexture = new ResourceLocation(ElementStrings.stringTable[768]);
   private ConsoleStreams overlayState;

   @Override
   public ResourceLocation getTexture(Entity entity) {
      return this.getTexture((SpiderEntity)entity);
   }

   @Override
   public final int renderBackground(LivingEntity entity, int pass, float partialTicks) {
      SpiderEntity creature = (SpiderEntity)entity;
      // Only pass 0 sets up the overlay and returns 1; every other pass returns -1 without
      // changing GL state.
      if (pass == 0) {
         this.bindTexture(blurTexture);
         GL11.glEnable(3042);
         GL11.glDisable(3008);
         // GL_ONE, GL_ONE blending adds the overlay colour onto what is already drawn.
         GL11.glBlendFunc(1, 1);
         SpiderEntity target = (SpiderEntity)entity;
         // Depth writes are turned off while the entity's flag 5 is set.
         GL11.glDepthMask(!target.getFlag(5));
         GlStateManager.multiTexCoord2f(GlStateManager.textureUnit1, 61680.0F, 0.0F);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         if (ConfigFlags.glNvFogDistance()) {
            GlStateHelper.restoreState();
         }

         return 1;
      } else {
         return -1;
      }
   }

   @Override
   public final float getOverlayAngle(LivingEntity entity) {
      // The angle is 180 for every entity.
      return 180.0F;
   }

   public SpiderRenderer() {
      super(new SpiderModel(), 1.0F);
      // displayListCache gets its own SpiderModel, separate from the one given to the superclass.
      this.displayListCache = new SpiderModel();
   }

   public ResourceLocation getTexture(SpiderEntity creature) {
      return defaultTexture;
   }
}
