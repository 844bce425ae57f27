/*
 * Draws a block's top face as sixteen stacked quads at y + 0.75, each with generated texture
 * coordinates and its own scrolling, rotated texture transform. Layer 0 is white on cloudTexture,
 * later layers are tinted from cloudRandom on cloudOverlayTexture, and each layer shifts by its
 * depth against MouseRayCaster's picked values.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.Random;

import org.lwjgl.opengl.GL11;

public final class CloudRenderer extends TileEntityRendererBase {

	/**
	 * Scratch buffer reused by toFloatBuffer; each glTexGen call reads it before the next call
	 * overwrites it.
	 */
	private FloatBuffer floatBuffer = BufferUtil.createFloatBuffer(16);
	private static ResourceLocation cloudTexture = new ResourceLocation(CommonStrings.literals[644]);
	private static ResourceLocation cloudOverlayTexture = new ResourceLocation(CommonStrings.literals[645]);
	/**
	 * Reseeded to 31100 on each render, so every frame draws the same per-layer colours.
	 */
	private static Random cloudRandom = new Random(31100L);

	@Override
	   public final void render(BlockEntity blockEntity, double x, double y, double z, float partialTicks) {
		EndPortalBlockEntity worldGenSettings = (EndPortalBlockEntity) blockEntity;
		float partialTicks2 = partialTicks;
		double z2 = z;
		double y2 = y;
		double x2 = x;
		EndPortalBlockEntity worldGenSettings2 = worldGenSettings;
		CloudRenderer cloudRenderer = this;
		float yPos;
		// The body is skipped only when fancy clouds are on and drawHighlight returns true.
		if(!Config2.isFancyClouds()||!OverlayRenderer2.drawHighlight(x2, y2, z2, 0.75F))
		{
			// Axes are crossed here: posX holds the manager's posZ, posZ its posY and posY its
			// posX.
			float posX = (float) cloudRenderer.renderManager.posZ;
			float posZ = (float) cloudRenderer.renderManager.posY;
			float posY = (float) cloudRenderer.renderManager.posX;
			float relY = (float) (-(y2+0.75D));
			
			GL11.glDisable(2896);
			cloudRandom.setSeed(31100L);
			for(int layer = 0; layer < 16; ++layer)
			{
				GL11.glPushMatrix();
				float layerDepth = (16-layer);
				float texScale = 0.0625F;
				// Deeper layers are fainter: layer 2 gives depth 14 and alpha 1/15, layer 15 gives
				// depth 1 and alpha 0.5.
				float layerAlpha = (1.0F/(layerDepth+1.0F));
				if(layer==0)
				{
					cloudRenderer.bindTexture(cloudTexture);
					layerAlpha = 0.1F;
					layerDepth = 65F;
					texScale = 0.125F;
					GL11.glEnable(3042);
					GL11.glBlendFunc(770, 771);
				}
				if(layer==1)
				{
					// No later layer rebinds, so layers 2 to 15 also draw with
					// cloudOverlayTexture.
					cloudRenderer.bindTexture(cloudOverlayTexture);
					GL11.glEnable(3042);
					GL11.glBlendFunc(1, 1);
					texScale = 0.5F;
				}
				
				yPos = (relY+MouseRayCaster.pickedY)/((relY+layerDepth)+MouseRayCaster.pickedY);
				GL11.glTranslatef(posX, yPos + (float) (y2 + 0.75D), posY);
				GL11.glTexGeni(8192, 9472, 9217);
				GL11.glTexGeni(8193, 9472, 9217);
				GL11.glTexGeni(8194, 9472, 9217);
				GL11.glTexGeni(8195, 9472, 9216);
				GL11.glTexGen(8192, 9473, toFloatBuffer(1.0F, 0.0F, 0.0F, 0.0F));
				GL11.glTexGen(8193, 9473, toFloatBuffer(0.0F, 0.0F, 1.0F, 0.0F));
				GL11.glTexGen(8194, 9473, toFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
				GL11.glTexGen(8195, 9474, toFloatBuffer(0.0F, 1.0F, 0.0F, 0.0F));
				GL11.glEnable(3168);
				GL11.glEnable(3169);
				GL11.glEnable(3170);
				GL11.glEnable(3171);
				GL11.glPopMatrix();
				GL11.glMatrixMode(5890);
				GL11.glPushMatrix();
				GL11.glLoadIdentity();
				// The scroll offset runs from 0 to just under 1 over 700 seconds; 350000 ms into a
				// cycle it is 0.5.
				GL11.glTranslatef(0.0F, (GameClient.getSystemTimeMillis() % 700000L) / 700000.0F, 0.0F);
				GL11.glScalef(texScale, texScale, texScale);
				GL11.glTranslatef(0.5F, 0.5F, 0.0F);
				// Fixed angle per layer: layer 0 gets 0 degrees, layer 1 gets (4321 + 9) * 2 =
				// 8660.
				GL11.glRotatef((layer * layer * 4321 + layer * 9) * 2.0F, 0.0F, 0.0F, 1.0F);
				GL11.glTranslatef(-0.5F, -0.5F, 0.0F);
				GL11.glTranslatef(-posX, -posY, -posZ);
				
				yPos = relY+MouseRayCaster.pickedY;
				
				// shift the texture of this layer in proportion to its depth
				GL11.glTranslatef((layerDepth*MouseRayCaster.pickedX)/yPos, (layerDepth*MouseRayCaster.pickedZ)/yPos, -posZ);
				
				Tessellator tessellator2 = Tessellator.instance;
				Tessellator tessellator3 = tessellator2;
				Tessellator tessellator4 = tessellator2;
				tessellator3.startDrawing(7);
				
				// Three draws on every layer, including layer 0 whose colour is then forced to
				// white, keep the random sequence the same each frame; red spans 0.1 to 0.6, green
				// 0.4 to 0.9, blue 0.5 to 1.0.
				float red = cloudRandom.nextFloat() * 0.5F + 0.1F;
				float green = cloudRandom.nextFloat() * 0.5F + 0.4F;
				float blue = cloudRandom.nextFloat() * 0.5F + 0.5F;

				if(layer==0)
				{
					red = green = blue = 1.0F;
				}
				// The colour is scaled by layerAlpha while alpha stays 1, so deeper layers come
				// out darker.
				tessellator3.setColorRGBA_F(red*layerAlpha, green*layerAlpha, blue*layerAlpha, 1.0F);
				
				tessellator3.addVertex(x, y2+0.75D, z);
					tessellator3.addVertex(x, y2+0.75D, z+1.0D);
					tessellator3.addVertex(x+1.0D, y2+0.75D, z+1.0D);
				tessellator3.addVertex(x+1.0D, y2+0.75D, z);
							
				tessellator3.draw();
				GL11.glPopMatrix();
				GL11.glMatrixMode(5888);
			}
			
			GL11.glDisable(3042);
			GL11.glDisable(3168);
			GL11.glDisable(3169);
			GL11.glDisable(3170);
			GL11.glDisable(3171);
			GL11.glEnable(2896);
		}
	}

	/**
	 * Fills the shared buffer with four values and flips it so it can be read from the start.
	 */
	private FloatBuffer toFloatBuffer(float a, float b, float c, float d)
	{
		floatBuffer.clear();
		floatBuffer.put(a).put(b).put(c).put(d);
		floatBuffer.flip();
		
		return floatBuffer;
	}
}
