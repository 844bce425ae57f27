package unnamed;

/**
 * A piece of a broken block (ParticleRenderer.addBlockParticles): a quarter-cell fragment of the
 * block's texture for its metadata, drawn from the block atlas, greyed and falling with the
 * block's particle gravity (the lightOpacity field SpriteParticle reads the same way). The item
 * counterpart is SpriteParticle.
 */
public final class DiggingParticle extends Particle2 {
   private final Block block;

   public DiggingParticle(World world, double x, double y, double z, double velX, double velY, double velZ, Block block, int metadata) {
      super(world, x, y, z, velX, velY, velZ);
      this.block = block;
      this.setIcon(block.getIcon(0, metadata));
      this.gravity = block.lightOpacity;
      this.red = this.green = this.blue = 0.6F;
      // Halves the drawn quad, as SpriteParticle does.
      this.particleScale /= 2.0F;
   }

   /** Tints the fragment by the block's colour at the block's position; returns this particle. */
   public final DiggingParticle applyBlockPos(int x, int y, int z) {
      int color = this.block.getBlockColor(this.world, x, y, z);
      this.red *= (float)(color >> 16 & 255) / 255.0F;
      this.green *= (float)(color >> 8 & 255) / 255.0F;
      this.blue *= (float)(color & 255) / 255.0F;
      return this;
   }

   /** Drawn from the block atlas. */
   @Override
   public final int getParticleScale() {
      return 1;
   }

   @Override
   public final void renderParticle(Tessellator tessellator, float partialTicks, float axisX, float axisY, float axisZ, float cornerX, float cornerZ) {
      // The jitter picks which quarter of the icon, as in SpriteParticle.
      float minU = this.icon.getU(this.textureJitterX / 4.0F * 16.0F);
      float maxU = this.icon.getU((this.textureJitterX + 1.0F) / 4.0F * 16.0F);
      float minV = this.icon.getV(this.textureJitterY / 4.0F * 16.0F);
      float maxV = this.icon.getV((this.textureJitterY + 1.0F) / 4.0F * 16.0F);
      float scale = 0.1F * this.particleScale;
      float x = (float)(this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
      float y = (float)(this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
      float z = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);
      tessellator.setColor(this.red, this.green, this.blue);
      tessellator.addVertex(x - axisX * scale - cornerX * scale, y - axisY * scale, z - axisZ * scale - cornerZ * scale, minU, maxV);
      tessellator.addVertex(x - axisX * scale + cornerX * scale, y + axisY * scale, z - axisZ * scale + cornerZ * scale, minU, minV);
      tessellator.addVertex(x + axisX * scale + cornerX * scale, y + axisY * scale, z + axisZ * scale + cornerZ * scale, maxU, minV);
      tessellator.addVertex(x + axisX * scale - cornerX * scale, y - axisY * scale, z + axisZ * scale - cornerZ * scale, maxU, maxV);
   }
}
