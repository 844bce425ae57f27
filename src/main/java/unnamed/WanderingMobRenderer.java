/*
 * Renders a humanoid mob and then draws a stone block item at its head, using a single fixed
 * texture for every entity.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class WanderingMobRenderer extends EntityRenderer2 {

   private Block2 renderLayer;
   private RenderState renderState;
   /**
    * This initializer runs after the superclass constructor has returned, so it reads the model
    * the superclass stored in modelRef.
    */
   private HumanoidModel3 entityModel = (HumanoidModel3)this.modelRef;
   private net.minecraft.client.main.llIlIlIIlIIIllIlllIIlIIIl modelHolder;
   private FrustumPlanesFactory shadowShape;
   private Timer2 model;
   private RenderOptions clientSettings;
   private static ResourceLocation defaultTexture = new ResourceLocation(TextTable.values[765]);

   @Override
   public final void render(LivingEntity entity, float partialTicks) {
      WanderingMob mob = (WanderingMob)entity;
      super.render(mob, partialTicks);
      // The held stack is always a new single stone block, whatever the mob carries.
      ItemStack2 stack = new ItemStack2(Blocks.stone, 1);
      ItemStack2 heldStack = stack;
      if(stack.item instanceof BlockItem) {
         // Push and pop keep the head transform away from anything drawn after this method.
         GL11.glPushMatrix();
         // Moves drawing into the head's frame; 0.0625 is one sixteenth.
         this.entityModel.head.postRender(0.0625F);
         if(RegionBuilder.isRenderedIn3D(Block.getBlock(heldStack.item).getRenderType())) {
            // For 3D render types, the block is lowered by 0.34375, turned 90 degrees about Y, and
            // scaled to 0.625 with Y flipped.
            GL11.glTranslatef(0.0F, -0.34375F, 0.0F);
            GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
            GL11.glScalef(0.625F, -0.625F, 0.625F);
         }

         this.renderContext.heldItemRenderer.renderItem(mob, heldStack, 0);
         GL11.glPopMatrix();
      }

   }

   @Override
   public final ResourceLocation getEntityTexture(Entity entity) {
      return defaultTexture;
   }

   public WanderingMobRenderer() {
      super(new HumanoidModel3(), 0.5F);
      // The pass model is set to the same model object as entityModel.
      HumanoidModel3 humanoid = this.entityModel;
      this.passModel = humanoid;
   }
}
