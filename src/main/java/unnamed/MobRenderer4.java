/*
 * Draws a boat entity with one fixed texture and the model created in the constructor. drawQuad
 * moves to the entity position, turns by 180 minus yaw, adds a roll around X while the hit timer
 * is positive, flips X and Y, then renders the model at 1/16 scale.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class MobRenderer4 extends FontRendererBase {
	private AbstractView modelRenderer;
	private static ResourceLocation texture = new ResourceLocation(CommandMessages.stringTable[625]);
	private BoatRenderHelper helper;

	@Override
	public final ResourceLocation getTextureFor(Entity entity) {
		return texture;
	}

	public MobRenderer4() {
		// Set to 0.5 for every instance.
		this.colorCode = 0.5F;
		this.modelRenderer = new ChairModel();
	}

	@Override
	public final void drawQuad(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		BoatEntity boat = (BoatEntity)entity;
		float ticks = partialTicks;
		float rotationYaw = yaw;
		double posZ = z;
		double posY = y;
		double posX = x;
		BoatEntity boatEntity = boat;
		MobRenderer4 renderer = this;
		GL11.glPushMatrix();
		GL11.glTranslatef((float)posX, (float)posY, (float)posZ);
		GL11.glRotatef(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
		float hitTime = boatEntity.getTimeSinceHit() - ticks;
		// Damage is clamped at zero, so a negative value never reverses the roll.
		float damage = boatEntity.getDamageTaken() - ticks;
		if(damage < 0.0F) {
			damage = 0.0F;
		}

		if(hitTime > 0.0F) {
			// Roll is fastSinRaw(hitTime) * hitTime * damage / 10 times the direction; hitTime 5
			// with damage 4 gives fastSinRaw(5) * 2.
			GL11.glRotatef(MathHelper.fastSinRaw(hitTime) * hitTime * damage / 10.0F * (float)boatEntity.getForwardDirection(), 1.0F, 0.0F, 0.0F);
		}

		float scale = 0.75F;
		GL11.glScalef(scale, scale, scale);
		// The two scalings cancel, leaving the matrix unscaled.
		GL11.glScalef(1.0F / scale, 1.0F / scale, 1.0F / scale);
		renderer.bindTextureFor(boatEntity);
		GL11.glScalef(-1.0F, -1.0F, 1.0F);
		renderer.modelRenderer.renderItem(boatEntity, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}
}
