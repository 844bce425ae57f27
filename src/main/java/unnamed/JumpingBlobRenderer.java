/*
 * Renders JumpingBlob entities with one fixed texture location. After the main model it can draw
 * an extra pass with target, a second model, under GL state that is set up in pass 0 and reset in
 * pass 1. The model is scaled by the blob's size and a squish value interpolated between ticks.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class JumpingBlobRenderer extends EntityRenderer2 {
   private AbstractView target;
   private EventDispatcher source;
   private static ResourceLocation blendState = new ResourceLocation(StringTable4.strings[762]);

   /**
    * one goes to the superclass as the main model; two is kept as target for the extra pass.
    */
   public JumpingBlobRenderer(AbstractView one, AbstractView two, float three) {
      super(one, three);
      this.target = two;
   }

   @Override
   public final ResourceLocation getBlendState(Entity entity) {
      return blendState;
   }

   @Override
   public final int shouldRenderPass(LivingEntity entity, int pass, float partialTicks) {
      JumpingBlob slime = (JumpingBlob)entity;
      // With flag 5 set no extra pass is drawn.
      if (slime.getFlag(5)) {
         return 0;
      } else if (pass == 0) {
         // Pass 0 swaps in the second model and turns on GL state that pass 1 must undo.
         this.renderPassModel = this.target;
         GL11.glEnable(2977);
         GL11.glEnable(3042);
         GL11.glBlendFunc(770, 771);
         return 1;
      } else if (pass == 1) {
         // Turns off the capability enabled with 3042 in pass 0 and resets the colour to opaque
         // white.
         GL11.glDisable(3042);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         return -1;
      } else {
         return -1;
      }
   }

   @Override
   public final void scaleModel(LivingEntity entity, float partialTicks) {
      JumpingBlob slime = (JumpingBlob)entity;
      float size = slime.getSlimeSize();
      float squish = slime.prevSquish + (slime.squish - slime.prevSquish) * partialTicks;
      // Squish 0 gives scale 1 and a uniform size. With size 2 and squish 1, scale is 1 / (1/2 +
      // 1) ≈ 0.667, so x and z become about 1.33 and y becomes 3.0.
      float scale = 1.0F / (squish / (size * 0.5F + 1.0F) + 1.0F);
      GL11.glScalef(scale * size, 1.0F / scale * size, scale * size);
   }
}
