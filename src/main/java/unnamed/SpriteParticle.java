/*
 * A small particle that takes its texture from an item's icon for a given index and draws a
 * camera-facing quad using a quarter of that sprite. The constructors delegate down to the one
 * that sets the icon, a white colour, gravity and half the inherited scale. The longest
 * constructor also scales the starting motion and adds the given velocity.
 */
package unnamed;

public final class SpriteParticle extends Particle2 {
   @Override
   public final int getParticleScale() {
      return 2;
   }

   private DraggableWidget widget;
   private ParticleContext context;

   /**
    * The motion set by the base constructor is cut to a tenth and the given velocity is then
    * added, so a base motion of 0.2 with velX 0.05 gives 0.02 + 0.05 = 0.07.
    */
   public SpriteParticle(World world, double x, double y, double z, double velX, double velY, double velZ, Actor item, int index) {
      this(world, x, y, z, item, index);
      motionX *= 0.10000000149011612D;
      motionY *= 0.10000000149011612D;
      motionZ *= 0.10000000149011612D;
      motionX += velX;
      motionY += velY;
      motionZ += velZ;
   }

   @Override
   public final void renderParticle(Tessellator tessellator, float partialTicks, float axisX, float axisY, float axisZ, float cornerX, float cornerZ) {
      // texture cell coordinates, replaced by the sprite's bounds when a sprite is set
      float minU = (this.textureIndexX + this.textureJitterX / 4.0F) / 16.0F;
      float maxU = minU + 0.015609375F;
      float minV = (this.textureIndexY + this.textureJitterY / 4.0F) / 16.0F;
      float maxV = minV + 0.015609375F;
      // Half-size of the quad in world units, taken from the particle scale that the constructor
      // has already halved.
      float scale = 0.1F * this.particleScale;
      // With a sprite, textureJitterX and textureJitterY pick the quarter; textureJitterX 2 maps U to
      // getU(8) through getU(12) on the sprite's 0 to 16 range.
      if(this.icon != null) {
         minU = this.icon.getU(this.textureJitterX / 4.0F * 16.0F);
         maxU = this.icon.getU((this.textureJitterX + 1.0F) / 4.0F * 16.0F);
         minV = this.icon.getV(this.textureJitterY / 4.0F * 16.0F);
         maxV = this.icon.getV((this.textureJitterY + 1.0F) / 4.0F * 16.0F);
      }

      // Position is interpolated between ticks and made relative to the camera offset: prevPosX
      // 10, posX 11 and partialTicks 0.5 give 10.5 minus interpPosX.
      float x = (float)(this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
      float y = (float)(this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
      float z = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);
      tessellator.setColor(this.red, this.green, this.blue);
      // The four corners are emitted in a fixed order around the quad, each paired with the
      // matching corner of the texture rectangle.
      tessellator.addVertex(x - axisX * scale - cornerX * scale, y - axisY * scale, z - axisZ * scale - cornerZ * scale, minU, maxV);
      tessellator.addVertex(x - axisX * scale + cornerX * scale, y + axisY * scale, z - axisZ * scale + cornerZ * scale, minU, minV);
      tessellator.addVertex(x + axisX * scale + cornerX * scale, y + axisY * scale, z + axisZ * scale + cornerZ * scale, maxU, minV);
      tessellator.addVertex(x + axisX * scale - cornerX * scale, y - axisY * scale, z + axisZ * scale - cornerZ * scale, maxU, maxV);
   }

   public SpriteParticle(World world, double x, double y, double z, Actor item, int index) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      // The icon comes from the item for the given index; renderParticle uses its bounds instead
      // of the cell grid whenever it is set.
      this.setIcon(item.getIconForMeta(index));
      this.blue = 1.0F;
      this.red = this.green = 1.0F;
      // Gravity is copied from the default block's lightOpacity value.
      this.gravity = Blocks.defaultBlock.lightOpacity;
      // Halves whatever particle scale the base constructor set.
      this.particleScale /= 2.0F;
   }

   /**
    * Uses icon index 0.
    */
   public SpriteParticle(World world, double x, double y, double z, Actor item) {
      this(world, x, y, z, item, 0);
   }
}
