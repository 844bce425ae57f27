package unnamed;

import org.lwjgl.opengl.GL11;

public final class RenderFishHook extends FontRendererBase
{
	private static ResourceLocation arrowTexture = new ResourceLocation(CommonStrings.literals[992]);

	@Override
	public final ResourceLocation getTextureFor(Entity entity)
    {
        return arrowTexture;
    }

	@Override
	public final void drawQuad(Entity entity, double x, double y, double z, float rotation, float partialTicks)
    {
		FishingHook actor = (FishingHook) entity;
		
        // The push is paired with the pop below, so the translate, scale and rotations stay local
        // to the quad.
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y, (float)z);
        GL11.glEnable(32826);
        GL11.glScalef(0.5F, 0.5F, 0.5F);
        this.bindTextureFor(actor);
        Tessellator renderContext = Tessellator.instance;
        // These use the renderer's renderContext field, not the local Tessellator of the same
        // name.
        GL11.glRotatef(180.0F - this.renderContext.renderYaw, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-this.renderContext.renderPitch, 1.0F, 0.0F, 0.0F);
        renderContext.startDrawing(7);
        renderContext.setNormal(0.0F, 1.0F, 0.0F);
        // The UVs select one cell of the texture, with u from 0.0625 to 0.125 and v from 0.125 to
        // 0.1875.
        renderContext.addVertexWithUV(-0.5D, -0.5D, 0.0D, 0.0625D, 0.1875D);
        renderContext.addVertexWithUV(0.5D, -0.5D, 0.0D, 0.125D, 0.1875D);
        renderContext.addVertexWithUV(0.5D, 0.5D, 0.0D, 0.125D, 0.125D);
        renderContext.addVertexWithUV(-0.5D, 0.5D, 0.0D, 0.0625D, 0.125D);
        renderContext.draw();
        GL11.glDisable(32826);
        GL11.glPopMatrix();
        
        // Without a shooter only the quad is drawn, because the line needs the shooter's position.
        if(actor.angler == null)
        {
            return;
        }
        
    	float swingProgress = actor.angler.getSwingAngle(partialTicks);
        // sin(sqrt(p)·π) is 0 at p = 0 and at p = 1, and peaks at 1 when p = 0.25.
        float sinSwing = MathHelper.fastSinRaw(MathHelper.sqrtOfFloat(swingProgress) * (float)Math.PI);
        Vec3 look = Vec3.of(-0.5D, 0.03D, 0.8D);
        look.rotateX(-(actor.angler.prevRotationPitch + (actor.angler.rotationPitch - actor.angler.prevRotationPitch) * partialTicks) * (float)Math.PI / 180.0F);
        look.rotateY(-(actor.angler.prevRotationYaw + (actor.angler.rotationYaw - actor.angler.prevRotationYaw) * partialTicks) * (float)Math.PI / 180.0F);
        look.rotateY(sinSwing * 0.5F);
        look.rotateX(-sinSwing * 0.7F);
        // prev + (cur − prev)·partialTicks interpolates between ticks. partialTicks 0.5 gives the
        // midpoint.
        double renderX = actor.angler.prevPosX + (actor.angler.posX - actor.angler.prevPosX) * partialTicks + look.x;
        double renderY = actor.angler.prevPosY + (actor.angler.posY - actor.angler.prevPosY) * partialTicks + look.y;
        double renderZ = actor.angler.prevPosZ + (actor.angler.posZ - actor.angler.prevPosZ) * partialTicks + look.z;
        double eyeHeight = actor.angler == GameClient.getInstance().renderer ? 0.0D : actor.angler.getEyeHeight();
        
        // This replaces the look-based point with one offset from the shooter's interpolated
        // angle.
        if(this.renderContext.options.thirdPersonView > 0 || actor.angler != GameClient.getInstance().renderer)
        {
            float swingYaw = (actor.angler.prevRenderYawOffset + (actor.angler.renderYawOffset - actor.angler.prevRenderYawOffset) * partialTicks) * (float)Math.PI / 180.0F;
            double swingX = MathHelper.fastSinRaw(swingYaw);
            double swingZ = MathHelper.cos(swingYaw);
            renderX = actor.angler.prevPosX + (actor.angler.posX - actor.angler.prevPosX) * partialTicks - swingZ * 0.35D - swingX * 0.85D;
            renderY = actor.angler.prevPosY + eyeHeight + (actor.angler.posY - actor.angler.prevPosY) * partialTicks - 0.45D;
            renderZ = actor.angler.prevPosZ + (actor.angler.posZ - actor.angler.prevPosZ) * partialTicks - swingX * 0.35D + swingZ * 0.85D;
        }
        
        double dx = actor.prevPosX + (actor.posX - actor.prevPosX) * partialTicks;
        double dy = actor.prevPosY + (actor.posY - actor.prevPosY) * partialTicks + 0.25D;
        double dz = actor.prevPosZ + (actor.posZ - actor.prevPosZ) * partialTicks;
        // The offsets are cast through float, so they lose double precision.
        double arrowX = (float)(renderX - dx);
        double arrowY = (float)(renderY - dy);
        double arrowZ = (float)(renderZ - dz);
        // Both states are disabled for the line and re-enabled unconditionally afterwards.
        GL11.glDisable(3553);
        GL11.glDisable(2896);
        renderContext.startDrawing(3);
        renderContext.setColorOpaque(0);
        
        // There are 17 vertices for t = 0 to 1. Y follows (t² + t)/2, so t = 0.5 gives 0.375 and
        // the line sags, while X and Z stay linear.
        for(int arrowLength = 0; arrowLength <= 16; ++arrowLength)
        {
            float arrowStep = (float)arrowLength / 16.0F;
            renderContext.addVertex(x + arrowX * arrowStep, y + arrowY * (arrowStep * arrowStep + arrowStep) * 0.5D + 0.25D, z + arrowZ * arrowStep);
        }
        
        renderContext.draw();
        GL11.glEnable(2896);
        GL11.glEnable(3553);
    }
}
