/*
 * Builds and animates a model made of one 16-unit cube body with nine thin legs under it. The legs
 * form three rows of three, and their lengths come from a fixed-seed random source, so every
 * instance gets the same shape. renderItem first sets each leg's swing from the age value. It then
 * draws the body and legs inside one pushed matrix that is raised by 0.6.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public final class AnimatedLegModel extends AbstractView {
   /**
    * For each of the nine legs, i % 3 picks its column and i / 3 picks its row.
    */
   private ModelPart2[] legs = new ModelPart2[9];
     private SmoothDamper head;
     private ModelPart2 body;
     private NettyServerManager aggressive;
     private TextList textList;

   public AnimatedLegModel() {
      this.body = new ModelPart2(this, 0, 0);
      this.body.addCube(-8.0F, -8.0F, -8.0F, 16, 16, 16);
      this.body.rotationPointY += 8.0F;
      // With the fixed seed, the leg heights are the same on every construction and every run.
      Random random = new Random(1660L);

      for(int i = 0; i < this.legs.length; ++i) {
         this.legs[i] = new ModelPart2(this, 0, 0);
         // The / 2.0F * 2.0F cancels out. The middle row (i / 3 % 2 == 1) moves back half a
         // column. For example, i = 0 gives (0.25 - 1) * 5 = -3.75, and i = 3 gives (-0.25 - 1) *
         // 5 = -6.25.
         float xPosition = ((i % 3 - i / 3 % 2 * 0.5F + 0.25F) / 2.0F * 2.0F - 1.0F) * 5.0F;
         // i / 3 is integer division, so rows 0, 1 and 2 map to z = -5, 0 and 5.
         float zPosition = (i / 3 / 2.0F * 2.0F - 1.0F) * 5.0F;

         // nextInt(7) gives 0 to 6, so the leg heights run from 8 to 14.
         int height = random.nextInt(7) + 8;
         this.legs[i].addCube(-1.0F, 0.0F, -1.0F, 2, height, 2);
         this.legs[i].rotationPointX = xPosition;
         this.legs[i].rotationPointZ = zPosition;
         this.legs[i].rotationPointY = 15.0F;
      }

   }

   @Override
   public final void setRotationAngles(float swing, float swingAmount, float age, float yaw, float pitch, float scale, Entity entity) {
      for(int i = 0; i < this.legs.length; ++i) {
         // The index is added inside the sine, so each leg sways out of step with its neighbours
         // around a rest angle of 0.4.
         this.legs[i].rotateAngleX = 0.2F * MathHelper.fastSinRaw(age * 0.3F + i) + 0.4F;
      }

   }

   @Override
   public final void renderItem(Entity entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale) {
      this.setRotationAngles(swing, swingAmount, age, yaw, pitch, scale, entity);
      // The push and pop keep the 0.6 lift from affecting anything drawn after this model.
      GL11.glPushMatrix();
      GL11.glTranslatef(0.0F, 0.6F, 0.0F);
      this.body.render(scale);
      ModelPart2[] parts;
      int count = (parts = this.legs).length;

      for(int i = 0; i < count; ++i) {
         ModelPart2 leg = parts[i];
         leg.render(scale);
      }

      GL11.glPopMatrix();
   }
}
