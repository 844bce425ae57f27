package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class RenderEnderman extends EntityRenderer2
{
	private static ResourceLocation fallbackTexture;
	private Random random = new Random();
	private LongLegModel 		model;
	private static ResourceLocation entityTexture;
	private ScrollSelectList itemRenderer;

	@Override
	public final ResourceLocation getEntityTexture(Entity par1Entity)
	{
		return entityTexture;
	}

	@Override
	public final void doRender(LivingEntity par1Entity, double par2, double par4, double par6, float par8, float par9)
	{
		renderEntity((EndermanEntity)par1Entity, par2, par4, par6, par8, par9);
	}

	@Override
	public final void doRender(CreatureEntity par1Entity, double par2, double par4, double par6, float par8, float par9)
	{
		renderEntity((EndermanEntity)par1Entity, par2, par4, par6, par8, par9);
	}

	public RenderEnderman()
	{
		super(new LongLegModel(), 0.5F);
		this.model = (LongLegModel) aggressive;
		renderPassModel = this.model;
	}

	private void renderEntity(EndermanEntity par1Entity, double par2, double par4, double par6, float par8, float par9)
	{
		// The same material test decides whether renderEquippedItems draws the carried item.
		this.model.flying = par1Entity.getDataItem().mapColor != Block2.noMaterial;
		this.model.sneaking = par1Entity.isChargingAttack();

		if (par1Entity.isChargingAttack())
		{
			// While charging, X and Z jitter by a Gaussian offset with a standard deviation of
			// 0.02; Y is left alone.
			par2 += this.random.nextGaussian() * 0.02;
			par6 += this.random.nextGaussian() * 0.02;
		}

		super.doRender(par1Entity, par2, par4, par6, par8, par9);
	}

	@Override
	public final void renderEquippedItems(LivingEntity par1EntityLivingBase, float par2)
	{
		super.renderEquippedItems((EndermanEntity)par1EntityLivingBase, par2);

		if (((EndermanEntity)par1EntityLivingBase).getDataItem().mapColor != Block2.noMaterial)
		{
			// Rescaling normals keeps lighting correct under the 0.5 scale below; it is disabled
			// again after the pop.
			GL11.glEnable(GL12.GL_RESCALE_NORMAL);
			GL11.glPushMatrix();
			GL11.glTranslatef(0.0F, 0.6875F, -0.75F);
			GL11.glRotatef(20.0F, 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
			// The negative X and Y factors mirror the item as well as halving it.
			GL11.glScalef(-0.5F, -0.5F, 0.5F);
			int var3 = ((EndermanEntity)par1EntityLivingBase).getBrightnessForRender(par2);
			// The packed brightness splits into two 16-bit halves, e.g. 15728880 gives 240 (low)
			// and 240 (high).
			int var4 = var3 % 65536;
			int var5 = var3 / 65536;
			GlStateManager.setLightmapCoords(GlStateManager.textureUnit1, var4, var5);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			this.bindTexture(TextureMap.missingLocation);
			this.tessellator.renderBlock(((EndermanEntity)par1EntityLivingBase).getDataItem(),((EndermanEntity)par1EntityLivingBase).getVariant(), 1.0F);
			GL11.glPopMatrix();
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		}
	}

	/**
	 * Every overload casts to EndermanEntity, so any other entity type throws ClassCastException.
	 */
	@Override
	public final void doRender(Entity par1Entity, double par2, double par4, double par6, float par8, float par9)
	{
		renderEntity((EndermanEntity)par1Entity, par2, par4, par6, par8, par9);
	}

	@Override
	public final int shouldRenderPass(LivingEntity par1EntityLivingBase, int par2, float par3)
	{
		EndermanEntity var4 = (EndermanEntity)par1EntityLivingBase;

		// Only pass 0 draws the overlay; -1 tells the caller to skip any other pass.
		if (par2 != 0)
		{
			return -1;
		}
		else
		{
			this.bindTexture(fallbackTexture);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_ALPHA_TEST);
			GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
			GL11.glDisable(GL11.GL_LIGHTING);
			EndermanEntity var8 = var4;

			// Depth writes are turned off while flag 5 is set.
			GL11.glDepthMask(!((EndermanEntity)par1EntityLivingBase).getFlag(5));

			// full-bright lightmap coordinates
			GlStateManager.setLightmapCoords(GlStateManager.textureUnit1, 61680.0F, 0.0F);
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

	        if (Config2.hasNvFogDistance())
	        {
	                  GlStateHelper.resetState();
	        }
			return 1;
		}
	}

	static
	{
		fallbackTexture = new ResourceLocation(FallbackStrings.stringTable[1006]);
		entityTexture = new ResourceLocation(FallbackStrings.stringTable[1007]);
	}
}
