/*
 * Draws a half-scale quad that faces the camera, at an entity's position, using the icon the model
 * returns for the stored index. When that icon matches one particular named potion icon, a second
 * named icon is drawn first, tinted by a color looked up from the entity's amplifier. The base
 * icon is then drawn untinted on top of it.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ShieldRenderer extends FontRendererBase{

	public ShieldRenderer(Actor model){
		// The index defaults to 0.
		this(model, 0);
	}

	public ShieldRenderer(Actor model, int index){
		this.model = model;
		this.index = index;
	}

	@Override
	public final void drawQuad(Entity entity, double x, double y, double z, float yaw, float partialTicks){
		FloatStatsProvider icon = this.model.getSlot(this.index);
		
		if(icon != null){
			GL11.glPushMatrix();
			GL11.glTranslatef((float)x, (float)y, (float)z);
			// This capability is disabled again just before the outer matrix is popped.
			GL11.glEnable(32826);
			GL11.glScalef(0.5F, 0.5F, 0.5F);
			this.bindTextureFor(entity);
			Tessellator tessellator = Tessellator.instance;

			if(icon == PotionItem.byName(StringPool.strings[31])){
				// This cast relies on any entity whose icon matches here being a
				// ProximityEffectEntity.
				ProximityEffectEntity mob = (ProximityEffectEntity)entity;
				int color = ItemStatTable.lookupValue(mob.getAmplifier(), false);
				
				float r = (float)((color >> 16) & 255) / 255.0F;
				float g = (float)((color >> 8) & 255) / 255.0F;
				float b = (float)((color) & 255) / 255.0F;
				GL11.glColor3f(r, g, b);
				// The inner push and pop undo renderFace's rotations, so the base icon's face
				// starts again from the translated and scaled matrix.
				GL11.glPushMatrix();
				
				// Tinted overlay drawn under the base icon
				this.renderFace(tessellator, PotionItem.byName(StringTable2.strings[490]));
				GL11.glPopMatrix();
				// The color is reset to white so the base icon is drawn without the tint.
				GL11.glColor3f(1.0F, 1.0F, 1.0F);
			}

			this.renderFace(tessellator, icon);
			GL11.glDisable(32826);
			GL11.glPopMatrix();
		}
	}

	private void renderFace(Tessellator tessellator, FloatStatsProvider icon){
		float minU = icon.getWidth2();
		float maxU = icon.getScale();
		float minV = icon.getHeight2();
		float maxV = icon.getOffset();
		// Turning by 180 minus the view yaw, then tilting by the negative pitch, keeps the quad
		// facing the viewer.
		GL11.glRotatef(180.0F - this.renderContext.renderYaw, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-this.renderContext.renderPitch, 1.0F, 0.0F, 0.0F);
		tessellator.begin(7);
		tessellator.setNormal(0.0F, 1.0F, 0.0F);
		// The quad spans x from -0.5 to 0.5 and y from -0.25 to 0.75. The bottom vertices take
		// maxV and the top ones minV, so the texture appears upright.
		tessellator.addVertex(-0.5D, -0.25D, 0.0D, minU, maxV);
		tessellator.addVertex(0.5D, -0.25D, 0.0D, maxU, maxV);
		tessellator.addVertex(0.5D, 0.75D, 0.0D, maxU, minV);
		tessellator.addVertex(-0.5D, 0.75D, 0.0D, minU, minV);
		tessellator.draw();
	}

	@Override
	public final ResourceLocation getTextureFor(Entity entity){
		return TextureMap.emptyLocation;
	}

	private Actor model;
	private int index;
}
