/*
 * A short-lived spark particle that plays a 16-frame animation over a lifetime of 6 to 9 ticks.
 * The constructor sets the lifetime, a random grey shade and a size. tick() advances sparkAge and
 * kills the particle when it reaches sparkLifetime. renderParticle reads the same two fields, plus
 * the partial tick, to choose the frame, then draws a camera-facing quad with that frame's texture
 * cell.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class SparkParticle2 extends Particle2 {
   private BiomeGenerator biomeGenerator;
   /**
    * Total ticks the spark lives, set once in the constructor.
    */
   private int sparkLifetime;
   /**
    * Ticks lived so far, starting at 0 and raised by one in each tick().
    */
   private int sparkAge;
   private AnimationHandler animationHandler;
   private float sizeFactor;
   private static ResourceLocation texture = new ResourceLocation(fetchDecryptedStrings.strings[73]);
   private ScaledModelRenderer scaledModel;

   @Override
   public final int getFXLayer() {
      return 3;
   }

   @Override
   public final int getBrightnessForRender(float partialTicks) {
      return 61680;
   }

   @Override
   public final void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
      int frame;
      // Picks one of 16 frames from a 4x4 sheet as the particle ages
      if((frame = (int)(((float)this.sparkAge + partialTicks) * 15.0F / (float)this.sparkLifetime)) <= 15) {
         this.animationHandler.bindTexture(texture);
         // Frames run row by row, four per row. Example: lifetime 8, age 3 and partialTicks 0.5
         // give 3.5 * 15 / 8 = 6.56, so frame 6, uMin = 0.5 and vMin = 0.25.
         float uMin = (float)(frame % 4) / 4.0F;
         float vMin = (float)(frame / 4) / 4.0F;
         // Slightly under a quarter, so each quad samples just inside its own cell.
         float uMax = uMin + 0.24975F;
         float vMax = vMin + 0.24975F;
         // Each corner sits quadSize along both camera axes from the centre, so the quad's side is
         // 4 * sizeFactor.
         float quadSize = 2.0F * this.sizeFactor;
         // Blends the previous and current positions by partialTicks, then subtracts interpPos so
         // the coordinates are relative to the view.
         float renderX = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - interpPosX);
         float renderY = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - interpPosY);
         float renderZ = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - interpPosZ);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         GL11.glDisable(2896);
         LightingSetup.disableLighting();
         Tessellator sameTessellator = tessellator;
         tessellator.startDrawingQuads(7);
         tessellator.setColorRGBA_F(this.red, this.green, this.blue, 1.0F);
         tessellator.setNormal(0.0F, 1.0F, 0.0F);
         tessellator.setBrightness(240);
         // Each corner adds or subtracts the two rotation vectors, so the quad always faces the
         // camera.
         tessellator.addVertexWithUV(renderX - rotationX * quadSize - rotationXY * quadSize, renderY - rotationZ * quadSize, renderZ - rotationYZ * quadSize - rotationXZ * quadSize, uMax, vMax);
         tessellator.addVertexWithUV(renderX - rotationX * quadSize + rotationXY * quadSize, renderY + rotationZ * quadSize, renderZ - rotationYZ * quadSize + rotationXZ * quadSize, uMax, vMin);
         tessellator.addVertexWithUV(renderX + rotationX * quadSize + rotationXY * quadSize, renderY + rotationZ * quadSize, renderZ + rotationYZ * quadSize + rotationXZ * quadSize, uMin, vMin);
         tessellator.addVertexWithUV(renderX + rotationX * quadSize - rotationXY * quadSize, renderY - rotationZ * quadSize, renderZ + rotationYZ * quadSize - rotationXZ * quadSize, uMin, vMax);
         tessellator.draw();
         GL11.glPolygonOffset(0.0F, 0.0F);
         GL11.glEnable(2896);
      }

   }

   public SparkParticle2(AnimationHandler animationHandler, World world, double x, double y, double z, double scale, double ignoredY, double ignoredZ) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.animationHandler = animationHandler;
      // nextInt(4) yields 0 to 3, so the lifetime is 6 to 9 ticks.
      this.sparkLifetime = 6 + this.rand.nextInt(4);
      float shade = this.rand.nextFloat() * 0.6F + 0.4F;
      this.blue = this.green = this.red = shade;
      // A scale of 0 gives full size 1.0, and a scale of 1 gives 0.5. The last two constructor
      // arguments are never read.
      this.sizeFactor = 1.0F - (float)scale * 0.5F;
   }

   @Override
   public final void tick() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      ++this.sparkAge;
      // sparkAge starts at 0 and grows by exactly one, so the equality test is reached.
      if(this.sparkAge == this.sparkLifetime) {
         this.setDead();
      }

   }
}
